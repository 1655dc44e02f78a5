/*
 * Gives typed access to the views of the activity_message layout through public final fields.
 * Either inflate overload inflates that layout and hands its root to bind. bind looks up nine
 * child views by id in a fixed order and passes them to the private constructor, so bind is the
 * only way to get an instance. If any child is absent, bind throws before construction, so every
 * field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Filled from the view with id img_break. Field names and ids differ in several places in this
   * class, so map them by the bind code rather than by name.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView ivOnlineStatus;

  /**
   * Filled from the view with id img_video.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final TextView tvName;

  /**
   * Filled from tv_type, while ivOnlineStatus above comes from img_type.
   */
  @NonNull
  public final TextView tvOnlineStatus;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView btnBack, @NonNull ImageView btnGift, @NonNull ImageView btnMore,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView btnCall, @NonNull TextView tvName,
      @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.btnBack = btnBack;
    this.btnGift = btnGift;
    this.btnMore = btnMore;
    this.ivOnlineStatus = ivOnlineStatus;
    this.btnCall = btnCall;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root rather than the parent. Attaching is
    // done by hand next, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it naming the first missing
    // view. For example, if container is found but img_avatar is not, id equals R.id.img_avatar
    // when control reaches the throw.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.img_break;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView btnGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView btnMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView ivOnlineStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView btnCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvOnlineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Otherwise this cast throws ClassCastException, and it
      // does so only after all nine children were found.
      return new ActivityMessageBinding((RelativeLayout) rootView, container, ivAvatar, btnBack,
          btnGift, btnMore, ivOnlineStatus, btnCall, tvName, tvOnlineStatus);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
