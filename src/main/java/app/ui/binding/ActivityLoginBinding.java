/*
 * Wraps the view tree inflated from the activity_login layout and holds typed references to four
 * of its children: an ImageView, two RelativeLayouts and a TextView. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a binding that is returned has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final RelativeLayout googleLoginLayout;

  @NonNull
  public final RelativeLayout visitorLoginLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Private, so instances come only from bind, and only after all four lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chooseImage,
      @NonNull RelativeLayout googleLoginLayout, @NonNull RelativeLayout visitorLoginLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.chooseImage = chooseImage;
    this.googleLoginLayout = googleLoginLayout;
    this.visitorLoginLayout = visitorLoginLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when a parent is given, so the parent can
    // supply layout parameters without the inflater adding the root. Attaching is left to the
    // branch below, and there parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_choose;
      ImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.rl_google_login;
      RelativeLayout googleLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginLayout == null) {
        break missingId;
      }

      id = R.id.rl_visitor_login;
      RelativeLayout visitorLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLoginLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityLoginBinding((RelativeLayout) rootView, chooseImage, googleLoginLayout,
          visitorLoginLayout, contentText);
    }
    // id still holds the value set just before the failed lookup. For example, if rl_google_login
    // is missing, the checks stop there and the message names that resource, not tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
