/*
 * Binds the empty_view layout, rooted at a RelativeLayout, to typed references to its ImageView
 * and TextView. inflate creates the tree, and bind looks up both children in order and throws on
 * the first one missing.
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

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmptyType;

  @NonNull
  public final TextView tvEmptyText;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmptyType,
      @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.imgEmptyType = imgEmptyType;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done separately, so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run image first, then text, so if both are missing the message names img_empty_type.
    // id is read after the block only on failure.
    missingId: {
      id = R.id.img_empty_type;
      ImageView imgEmptyType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyType == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout.
      return new EmptyViewBinding((RelativeLayout) rootView, imgEmptyType, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
