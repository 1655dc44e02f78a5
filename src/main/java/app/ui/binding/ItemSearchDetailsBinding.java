/*
 * Binds the item_search_details layout. Unlike the other bindings in this package, its root is a
 * LinearLayout. It exposes a RoundedImageView avatar and two text views. inflate builds the tree
 * and calls bind. bind resolves img_avatar, tv_id and tv_name in that order and throws for the
 * first one that is absent, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

public final class ItemSearchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The view with ID img_avatar must be a RoundedImageView, or a subclass of it. A plain ImageView
   * with that ID causes a ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private ItemSearchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAvatar, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.root = rootView;
    this.imgAvatar = imgAvatar;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break always reports the view that failed.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type. A layout whose top
      // element is another ViewGroup fails here.
      return new ItemSearchDetailsBinding((LinearLayout) rootView, imgAvatar, tvId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
