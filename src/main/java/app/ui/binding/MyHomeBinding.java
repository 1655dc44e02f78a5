package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of fragment_my_home, rooted at a LinearLayout. Instances come only
 * from bind, which checks each view before building, so all 26 public fields are non-null once an
 * instance exists.
 */
public final class MyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarFrame;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIcon01;

  @NonNull
  public final ImageView imgIcon02;

  @NonNull
  public final ImageView imgIcon03;

  @NonNull
  public final ImageView imgModify;

  @NonNull
  public final LinearLayout lrFollowers;

  @NonNull
  public final LinearLayout lrFollowing;

  @NonNull
  public final LinearLayout lrHerd;

  @NonNull
  public final LinearLayout lrView;

  @NonNull
  public final LinearLayout lrVipTime;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBlockList;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlGetCoin;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvFollowersNumber;

  @NonNull
  public final TextView tvFollowingNumber;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubscribeVip;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private so that bind is the only way to build one. Every argument has already passed its null
   * check there.
   */
  private MyHomeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgAvatar,
      @NonNull ImageView imgAvatarFrame, @NonNull ImageView imgIcon, @NonNull ImageView imgIcon01,
      @NonNull ImageView imgIcon02, @NonNull ImageView imgIcon03, @NonNull ImageView imgModify,
      @NonNull LinearLayout lrFollowers, @NonNull LinearLayout lrFollowing,
      @NonNull LinearLayout lrHerd, @NonNull LinearLayout lrView,
      @NonNull LinearLayout lrVipTime, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlBlockList, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlGetCoin, @NonNull RelativeLayout rlVip, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvCoinNumber,
      @NonNull TextView tvFollowersNumber, @NonNull TextView tvFollowingNumber,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvSubscribeVip,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgAvatarFrame = imgAvatarFrame;
    this.imgIcon = imgIcon;
    this.imgIcon01 = imgIcon01;
    this.imgIcon02 = imgIcon02;
    this.imgIcon03 = imgIcon03;
    this.imgModify = imgModify;
    this.lrFollowers = lrFollowers;
    this.lrFollowing = lrFollowing;
    this.lrHerd = lrHerd;
    this.lrView = lrView;
    this.lrVipTime = lrVipTime;
    this.rlAboutUs = rlAboutUs;
    this.rlBlockList = rlBlockList;
    this.rlFeedback = rlFeedback;
    this.rlGetCoin = rlGetCoin;
    this.rlVip = rlVip;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvCoinNumber = tvCoinNumber;
    this.tvFollowersNumber = tvFollowersNumber;
    this.tvFollowingNumber = tvFollowingNumber;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSubscribeVip = tvSubscribeVip;
    this.tvVipTime = tvVipTime;
  }

  /**
   * Returns the same view that was handed to bind, not a child of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached, so the caller has to add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout root, and bind would then search and cast the wrong view. The parent is passed only
    // so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_my_home, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_my_home. All 26 ids must be found under it, and it must
   * be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static MyHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The block only ends by returning, so reaching the code after it means a break ran. At that
    // point id still holds the id whose lookup failed. Lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      ImageView imgAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarFrame == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_01;
      ImageView imgIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon01 == null) {
        break missingId;
      }

      id = R.id.img_icon_02;
      ImageView imgIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon02 == null) {
        break missingId;
      }

      id = R.id.img_icon_03;
      ImageView imgIcon03 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon03 == null) {
        break missingId;
      }

      id = R.id.img_modify;
      ImageView imgModify = ViewBindings.findChildViewById(rootView, id);
      if (imgModify == null) {
        break missingId;
      }

      id = R.id.lr_followers;
      LinearLayout lrFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lrFollowers == null) {
        break missingId;
      }

      id = R.id.lr_following;
      LinearLayout lrFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lrFollowing == null) {
        break missingId;
      }

      id = R.id.lr_herd;
      LinearLayout lrHerd = ViewBindings.findChildViewById(rootView, id);
      if (lrHerd == null) {
        break missingId;
      }

      id = R.id.lr_view;
      LinearLayout lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.lr_vip_time;
      LinearLayout lrVipTime = ViewBindings.findChildViewById(rootView, id);
      if (lrVipTime == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_block_list;
      RelativeLayout rlBlockList = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockList == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_get_coin;
      RelativeLayout rlGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlGetCoin == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_coin_number;
      TextView tvCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_followers_number;
      TextView tvFollowersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersNumber == null) {
        break missingId;
      }

      id = R.id.tv_following_number;
      TextView tvFollowingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingNumber == null) {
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

      id = R.id.tv_subscribe_vip;
      TextView tvSubscribeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing view is reported before a wrong root type
      // would be.
      return new MyHomeBinding((LinearLayout) rootView, imgAvatar, imgAvatarFrame, imgIcon, imgIcon01,
          imgIcon02, imgIcon03, imgModify, lrFollowers, lrFollowing, lrHerd, lrView, lrVipTime,
          rlAboutUs, rlBlockList, rlFeedback, rlGetCoin, rlVip, tvAddress, tvAge, tvCoinNumber,
          tvFollowersNumber, tvFollowingNumber, tvId, tvName, tvSubscribeVip, tvVipTime);
    }
    // getResourceName gives the "package:type/name" form, so the message names the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
