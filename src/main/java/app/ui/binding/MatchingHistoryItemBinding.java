/*
 * Binds the item_matching_history_details layout, a RelativeLayout root with a rounded avatar, two
 * image views, a nested RelativeLayout and two text views, to public fields. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds the six children by ID in
 * declaration order and builds the binding only if none is missing. The first absent child ends
 * bind with a NullPointerException giving its resource name.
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

public final class MatchingHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundedImageView, so the view under img_avatar must be that class or bind's cast
   * throws.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgVideo;

  /**
   * A RelativeLayout found by its own ID below the root; it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout rlHerd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Its only caller is bind, which has already checked every view for null.
   */
  private MatchingHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgAvatar, @NonNull ImageView imgStatus,
      @NonNull ImageView imgVideo, @NonNull RelativeLayout rlHerd, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgStatus = imgStatus;
    this.imgVideo = imgVideo;
    this.rlHerd = rlHerd;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific LayoutParams, so its XML layout_ attributes
    // take effect only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; the optional addView below is
    // what attaches it.
    View root = inflater.inflate(R.layout.item_matching_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so the error path names the failing child; e.g. with
    // img_status missing, id is R.id.img_status and the remaining four lookups are skipped.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.rl_herd;
      RelativeLayout rlHerd = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHerd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six children are found; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new MatchingHistoryItemBinding((RelativeLayout) rootView, imgAvatar, imgStatus,
          imgVideo, rlHerd, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
