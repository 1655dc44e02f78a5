/*
 * Inflates or binds the m_refresh_header layout and returns a typed reference to its single
 * required ImageView along with the root LinearLayout. Both inflate overloads end in bind, which
 * either builds the binding or throws naming iv_refresh_header.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class MRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreshHeader;

  private MRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefreshHeader) {
    this.rootView = rootView;
    this.ivRefreshHeader = ivRefreshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the addView below
    // attaches the view and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.m_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRefreshHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_refresh_header;
      ImageView ivRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the single lookup succeeds.
      return new MRefreshHeaderBinding((LinearLayout) rootView, ivRefreshHeader);
    }
    // The only id that can reach this point is iv_refresh_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
