/*
 * Binds the item_follow_details layout: a LinearLayout root with a RoundedImageView from the
 * roundedimageview library and two TextViews. bind resolves img_avatar, tv_id and tv_name in order
 * and returns a binding with all three set, or throws a NullPointerException naming the first one
 * it cannot find. inflate creates the tree and calls bind, and bind can also be called directly on
 * an existing view built from this layout.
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

public final class ItemFollowDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  /**
   * Both TextView parameters share a type, so idText and nameText must be passed in this order,
   * which is the order bind uses.
   */
  private ItemFollowDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView idText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.idText = idText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout parameters during inflation.
    // Attaching depends on attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // The assignment requires the img_avatar view to be a RoundedImageView; a plain ImageView
      // with that id would throw ClassCastException rather than report a missing view.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemFollowDetailsBinding((LinearLayout) rootView, avatarImage, idText, nameText);
    }
    // For example, a tree with img_avatar and tv_id but no tv_name reaches here with id equal to
    // R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
