/*
 * Binds the activity_matching layout, a RelativeLayout root holding image, SVGA animation, video,
 * text and container views, to one public final field per child so screen code needs no lookups of
 * its own. inflate creates the tree and passes the root to bind. bind resolves every child by ID
 * in a fixed order and stops at the first one absent; otherwise it hands all of them to the
 * private constructor in that same order. A missing child shows up as a NullPointerException
 * naming its resource, and a root that is not a RelativeLayout as a ClassCastException.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.drametor.groove.R;
import com.drametor.groove.view.RoundRadiusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import xyz.doikki.videoplayer.player.VideoView;

public final class MatchingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View because bind stores the lookup result without a cast, so any view class
   * may carry the anim_view ID.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final RoundedImageView imgAvatarNoVideo;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final RoundedImageView imgMatchingSuccessAvatarBg;

  @NonNull
  public final ImageView imgMatchingSuccessBreak;

  @NonNull
  public final RoundedImageView imgMatchingSuccessMyAvatar;

  @NonNull
  public final ImageView imgMatchingType;

  @NonNull
  public final ImageView imgReport;

  /**
   * The two SVGA fields are separate views found under separate IDs; the layout must supply both
   * or bind fails.
   */
  @NonNull
  public final SVGAImageView imgSvgaNotTapHeart;

  @NonNull
  public final SVGAImageView imgSvgaTapHeart;

  /**
   * Declared as RoundRadiusLayout, so the view under local_video_view_container must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final RoundRadiusLayout localVideoViewContainer;

  @NonNull
  public final LinearLayout lrHerd;

  @NonNull
  public final LinearLayout lrMatching;

  @NonNull
  public final LinearLayout lrMatchingGuide;

  @NonNull
  public final LinearLayout lrPrivateVideoChat;

  @NonNull
  public final LinearLayout lrSayHello;

  @NonNull
  public final LinearLayout lrSkip;

  @NonNull
  public final LinearLayout lrSkipSuccess;

  @NonNull
  public final LinearLayout lrSuccess;

  @NonNull
  public final RelativeLayout rlDataView;

  @NonNull
  public final RelativeLayout rlHintView;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlMatching;

  @NonNull
  public final RelativeLayout rlMatchingSuccess;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as the player library's VideoView from the imports rather than the platform class, so
   * the layout must use that class under this ID.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private so instances come only from bind, which checks every argument for null first; the
   * parameter order mirrors both the field order and the lookup order in bind.
   */
  private MatchingActivityBinding(@NonNull RelativeLayout rootView, @NonNull View animView,
      @NonNull RoundedImageView imgAvatar, @NonNull RoundedImageView imgAvatarNoVideo,
      @NonNull ImageView imgBreak, @NonNull RoundedImageView imgMatchingSuccessAvatarBg,
      @NonNull ImageView imgMatchingSuccessBreak,
      @NonNull RoundedImageView imgMatchingSuccessMyAvatar, @NonNull ImageView imgMatchingType,
      @NonNull ImageView imgReport, @NonNull SVGAImageView imgSvgaNotTapHeart,
      @NonNull SVGAImageView imgSvgaTapHeart, @NonNull RoundRadiusLayout localVideoViewContainer,
      @NonNull LinearLayout lrHerd, @NonNull LinearLayout lrMatching,
      @NonNull LinearLayout lrMatchingGuide, @NonNull LinearLayout lrPrivateVideoChat,
      @NonNull LinearLayout lrSayHello, @NonNull LinearLayout lrSkip,
      @NonNull LinearLayout lrSkipSuccess, @NonNull LinearLayout lrSuccess,
      @NonNull RelativeLayout rlDataView, @NonNull RelativeLayout rlHintView,
      @NonNull RelativeLayout rlLike, @NonNull RelativeLayout rlMatching,
      @NonNull RelativeLayout rlMatchingSuccess, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animView = animView;
    this.imgAvatar = imgAvatar;
    this.imgAvatarNoVideo = imgAvatarNoVideo;
    this.imgBreak = imgBreak;
    this.imgMatchingSuccessAvatarBg = imgMatchingSuccessAvatarBg;
    this.imgMatchingSuccessBreak = imgMatchingSuccessBreak;
    this.imgMatchingSuccessMyAvatar = imgMatchingSuccessMyAvatar;
    this.imgMatchingType = imgMatchingType;
    this.imgReport = imgReport;
    this.imgSvgaNotTapHeart = imgSvgaNotTapHeart;
    this.imgSvgaTapHeart = imgSvgaTapHeart;
    this.localVideoViewContainer = localVideoViewContainer;
    this.lrHerd = lrHerd;
    this.lrMatching = lrMatching;
    this.lrMatchingGuide = lrMatchingGuide;
    this.lrPrivateVideoChat = lrPrivateVideoChat;
    this.lrSayHello = lrSayHello;
    this.lrSkip = lrSkip;
    this.lrSkipSuccess = lrSkipSuccess;
    this.lrSuccess = lrSuccess;
    this.rlDataView = rlDataView;
    this.rlHintView = rlHintView;
    this.rlLike = rlLike;
    this.rlMatching = rlMatching;
    this.rlMatchingSuccess = rlMatchingSuccess;
    this.rlVideo = rlVideo;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.videoView = videoView;
  }

  /**
   * Returns the same root bind received, so showing it displays exactly the views these fields
   * point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; when attachToParent is true,
    // addView attaches the root afterwards, and bind sees the same view in both cases.
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingActivityBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress; after a break it names the first absent
    // child, which is why each step assigns it before searching.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: with both
      // img_report and tv_name absent, the break at img_report fires first and tv_name is never
      // searched.
      id = R.id.anim_view;
      // No cast is needed because the field is a plain View; a null result still counts as
      // missing.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // Each cast like this one assumes the view under that ID has the declared class; a wrong
      // class throws ClassCastException at the cast, before the null check runs.
      RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_no_video;
      RoundedImageView imgAvatarNoVideo = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarNoVideo == null) {
        break missingId;
      }

      id = R.id.img_break;
      ImageView imgBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.img_matching_success_avatar_bg;
      RoundedImageView imgMatchingSuccessAvatarBg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMatchingSuccessAvatarBg == null) {
        break missingId;
      }

      id = R.id.img_matching_success_break;
      ImageView imgMatchingSuccessBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMatchingSuccessBreak == null) {
        break missingId;
      }

      id = R.id.img_matching_success_my_avatar;
      RoundedImageView imgMatchingSuccessMyAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMatchingSuccessMyAvatar == null) {
        break missingId;
      }

      id = R.id.img_matching_type;
      ImageView imgMatchingType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMatchingType == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_svga_not_tap_heart;
      // The two SVGA lookups are independent; finding one says nothing about the other.
      SVGAImageView imgSvgaNotTapHeart = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSvgaNotTapHeart == null) {
        break missingId;
      }

      id = R.id.img_svga_tap_heart;
      SVGAImageView imgSvgaTapHeart = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSvgaTapHeart == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      RoundRadiusLayout localVideoViewContainer = (RoundRadiusLayout) ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      // The lr_ lookups all expect LinearLayout and the rl_ lookups after them expect
      // RelativeLayout; changing a container's class in the layout means changing its cast and
      // field type here too.
      id = R.id.lr_herd;
      LinearLayout lrHerd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrHerd == null) {
        break missingId;
      }

      id = R.id.lr_matching;
      LinearLayout lrMatching = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrMatching == null) {
        break missingId;
      }

      id = R.id.lr_matching_guide;
      LinearLayout lrMatchingGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrMatchingGuide == null) {
        break missingId;
      }

      id = R.id.lr_private_video_chat;
      LinearLayout lrPrivateVideoChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrPrivateVideoChat == null) {
        break missingId;
      }

      id = R.id.lr_say_hello;
      LinearLayout lrSayHello = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrSayHello == null) {
        break missingId;
      }

      id = R.id.lr_skip;
      LinearLayout lrSkip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrSkip == null) {
        break missingId;
      }

      id = R.id.lr_skip_success;
      LinearLayout lrSkipSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrSkipSuccess == null) {
        break missingId;
      }

      id = R.id.lr_success;
      LinearLayout lrSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrSuccess == null) {
        break missingId;
      }

      id = R.id.rl_data_view;
      RelativeLayout rlDataView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDataView == null) {
        break missingId;
      }

      id = R.id.rl_hint_view;
      RelativeLayout rlHintView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHintView == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_matching;
      RelativeLayout rlMatching = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMatching == null) {
        break missingId;
      }

      id = R.id.rl_matching_success;
      RelativeLayout rlMatchingSuccess = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMatchingSuccess == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the snake_case IDs above, this one is videoView, and the layout must use that exact
      // spelling.
      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast comes last, so a missing child is
      // reported before a wrong root type would be.
      return new MatchingActivityBinding((RelativeLayout) rootView, animView, imgAvatar,
          imgAvatarNoVideo, imgBreak, imgMatchingSuccessAvatarBg, imgMatchingSuccessBreak,
          imgMatchingSuccessMyAvatar, imgMatchingType, imgReport, imgSvgaNotTapHeart,
          imgSvgaTapHeart, localVideoViewContainer, lrHerd, lrMatching, lrMatchingGuide,
          lrPrivateVideoChat, lrSayHello, lrSkip, lrSkipSuccess, lrSuccess, rlDataView, rlHintView,
          rlLike, rlMatching, rlMatchingSuccess, rlVideo, tvAddress, tvName, videoView);
    }
    // Runs only after a break; getResourceName expands id into the full package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
