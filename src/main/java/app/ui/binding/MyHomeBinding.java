/*
 * Gives typed access to the fragment_my_home layout, a LinearLayout root with twenty-six required
 * children: image views (one of them a RoundedImageView), nested LinearLayouts and
 * RelativeLayouts, and TextViews. Callers inflate through either inflate overload or pass an
 * existing tree to bind. Both paths end in the private constructor, which bind reaches only after
 * every child has been found. Most fields are named apart from their ids, so searching the layout
 * by field name will not find them. A missing child raises NullPointerException naming its
 * resource, and a root that is not a LinearLayout fails bind's final cast.
 */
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

public final class MyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.img_avatar. Because it is typed as RoundedImageView, a view of another class
   * under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Bound to R.id.img_avatar_frame.
   */
  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIcon01;

  @NonNull
  public final ImageView imgIcon02;

  @NonNull
  public final ImageView imgIcon03;

  /**
   * Bound to R.id.img_modify.
   */
  @NonNull
  public final ImageView modifyIcon;

  /**
   * Bound to R.id.lr_followers; followingLayout below is bound to R.id.lr_following.
   */
  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final LinearLayout lrHerd;

  /**
   * Bound to R.id.lr_view.
   */
  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Bound to R.id.lr_vip_time.
   */
  @NonNull
  public final LinearLayout vipTimeLayout;

  /**
   * This and the next four RelativeLayouts are bound, in field order, to rl_about_us,
   * rl_block_list, rl_feedback, rl_get_coin and rl_vip.
   */
  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final RelativeLayout blockListLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout getCoinLayout;

  @NonNull
  public final RelativeLayout vipLayout;

  /**
   * The nine TextViews are bound, in field order, to tv_address, tv_age, tv_coin_number,
   * tv_followers_number, tv_following_number, tv_id, tv_name, tv_subscribe_vip and tv_vip_time.
   * userIdText and userNameText map to the short ids tv_id and tv_name.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView coinNumberText;

  @NonNull
  public final TextView followersNumberText;

  @NonNull
  public final TextView followingNumberText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView subscribeVipText;

  @NonNull
  public final TextView vipTimeText;

  /**
   * Parameters share types in long runs: six ImageViews, five child LinearLayouts, five
   * RelativeLayouts and nine TextViews. Reordering them here or in bind's call still compiles but
   * attaches views to the wrong fields, so keep both in field order.
   */
  private MyHomeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView avatarFrame, @NonNull ImageView imgIcon, @NonNull ImageView imgIcon01,
      @NonNull ImageView imgIcon02, @NonNull ImageView imgIcon03, @NonNull ImageView modifyIcon,
      @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
      @NonNull LinearLayout lrHerd, @NonNull LinearLayout viewLayout,
      @NonNull LinearLayout vipTimeLayout, @NonNull RelativeLayout aboutUsLayout,
      @NonNull RelativeLayout blockListLayout, @NonNull RelativeLayout feedbackLayout,
      @NonNull RelativeLayout getCoinLayout, @NonNull RelativeLayout vipLayout, @NonNull TextView addressText,
      @NonNull TextView ageText, @NonNull TextView coinNumberText,
      @NonNull TextView followersNumberText, @NonNull TextView followingNumberText,
      @NonNull TextView userIdText, @NonNull TextView userNameText, @NonNull TextView subscribeVipText,
      @NonNull TextView vipTimeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.imgIcon = imgIcon;
    this.imgIcon01 = imgIcon01;
    this.imgIcon02 = imgIcon02;
    this.imgIcon03 = imgIcon03;
    this.modifyIcon = modifyIcon;
    this.followersLayout = followersLayout;
    this.followingLayout = followingLayout;
    this.lrHerd = lrHerd;
    this.viewLayout = viewLayout;
    this.vipTimeLayout = vipTimeLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.blockListLayout = blockListLayout;
    this.feedbackLayout = feedbackLayout;
    this.getCoinLayout = getCoinLayout;
    this.vipLayout = vipLayout;
    this.addressText = addressText;
    this.ageText = ageText;
    this.coinNumberText = coinNumberText;
    this.followersNumberText = followersNumberText;
    this.followingNumberText = followingNumberText;
    this.userIdText = userIdText;
    this.userNameText = userNameText;
    this.subscribeVipText = subscribeVipText;
    this.vipTimeText = vipTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets its root rather than parent.
    // Attachment follows only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the alphabetical order of the id names, from img_avatar to tv_vip_time. When
    // several children are missing, the one earliest in that order is reported: missing both
    // tv_age and tv_name yields a message for tv_age.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      // imgIcon and the three numbered icons keep names close to their ids: img_icon, img_icon_01,
      // img_icon_02 and img_icon_03.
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
      ImageView modifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.lr_followers;
      LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.lr_following;
      LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.lr_herd;
      LinearLayout lrHerd = ViewBindings.findChildViewById(rootView, id);
      if (lrHerd == null) {
        break missingId;
      }

      id = R.id.lr_view;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.lr_vip_time;
      LinearLayout vipTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.rl_block_list;
      RelativeLayout blockListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockListLayout == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.rl_get_coin;
      RelativeLayout getCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (getCoinLayout == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_coin_number;
      TextView coinNumberText = ViewBindings.findChildViewById(rootView, id);
      if (coinNumberText == null) {
        break missingId;
      }

      id = R.id.tv_followers_number;
      TextView followersNumberText = ViewBindings.findChildViewById(rootView, id);
      if (followersNumberText == null) {
        break missingId;
      }

      id = R.id.tv_following_number;
      TextView followingNumberText = ViewBindings.findChildViewById(rootView, id);
      if (followingNumberText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_vip;
      TextView subscribeVipText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeVipText == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The root cast is last, so a
      // wrong root type surfaces only after every id check passes.
      return new MyHomeBinding((LinearLayout) rootView, avatar, avatarFrame, imgIcon, imgIcon01,
          imgIcon02, imgIcon03, modifyIcon, followersLayout, followingLayout, lrHerd, viewLayout, vipTimeLayout,
          aboutUsLayout, blockListLayout, feedbackLayout, getCoinLayout, vipLayout, addressText, ageText, coinNumberText,
          followersNumberText, followingNumberText, userIdText, userNameText, subscribeVipText, vipTimeText);
    }
    // getResourceName gives the package:id/name form of the id left by the failing step, for
    // example ending in :id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
