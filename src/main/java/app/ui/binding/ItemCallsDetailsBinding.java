/*
 * Gives typed access to the six required children of the item_calls_details layout, whose root is
 * a RelativeLayout: an avatar, two icons and three TextViews. Both inflate overloads inflate the
 * layout unattached, add it to a parent only when asked and then hand it to bind. bind looks up
 * each child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so every field of a returned binding is non-null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCallsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundedImageView from the roundedimageview library; a plain ImageView with id img_avatar
   * would fail bind with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgCall;

  /**
   * Bound from R.id.img_status_icon; the binding holds only the view, and choosing its image is
   * left to callers.
   */
  @NonNull
  public final ImageView imgStatusIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTime;

  private ItemCallsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgAvatar, @NonNull ImageView imgCall,
      @NonNull ImageView imgStatusIcon, @NonNull TextView tvName, @NonNull TextView tvStatusText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCall = imgCall;
    this.imgStatusIcon = imgStatusIcon;
    this.tvName = tvName;
    this.tvStatusText = tvStatusText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the root is attached below when asked, so bind always
    // gets the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calls_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallsDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run img_avatar, img_call, img_status_icon, tv_name, tv_status_text, tv_time; for
    // example, with img_call and tv_time both absent, img_call is reported because it is checked
    // first.
    missingId: {
      id = R.id.img_avatar;
      // A view with this id of a different class throws a ClassCastException here, because the
      // generic lookup casts on assignment.
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_status_icon;
      ImageView imgStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root runs only after all six children were found.
      return new ItemCallsDetailsBinding((RelativeLayout) rootView, imgAvatar, imgCall, imgStatusIcon,
          tvName, tvStatusText, tvTime);
    }
    // Reached only through a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
