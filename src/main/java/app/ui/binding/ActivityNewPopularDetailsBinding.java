/*
 * Holds typed references to the 25 child views of the activity_new_popular_details layout, among
 * them a player VideoView, a ViewPager, two RecyclerViews and a ProgressBar. inflate inflates the
 * layout, attaches it to a parent only on request and then calls bind, which looks up every child
 * by id in a fixed order under the root. Only when all 25 are found does bind call the private
 * constructor, so each public field of a returned binding is set and final. The first missing id
 * instead ends bind with a NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drametor.groove.R;

import xyz.doikki.videoplayer.player.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewPopularDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBreak;

  /**
   * Filled from id img_default_img, not img_default.
   */
  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout lrCall;

  @NonNull
  public final LinearLayout lrSexBg;

  /**
   * Looked up as a ProgressBar only. Its visibility and progress stay as the layout sets them.
   */
  @NonNull
  public final ProgressBar pbLoad;

  /**
   * recycler and recyclerIcon are separate lists, found under ids recycler and recycler_icon.
   * Neither gets an adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerIcon;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVipPrice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdinaryPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * This is the VideoView from the imported xyz.doikki player library, not
   * android.widget.VideoView. Nothing here starts, sets up or releases it.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * This is the androidx ViewPager, found under id viewPager. No adapter is set on it here.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after every lookup has succeeded. It stores the references as given and
   * does not alter the views.
   */
  private ActivityNewPopularDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBreak, @NonNull ImageView imgDefault, @NonNull ImageView imgFollow,
      @NonNull ImageView imgMore, @NonNull ImageView imgMsg, @NonNull ImageView imgSex,
      @NonNull RelativeLayout layHeader, @NonNull LinearLayout lrCall,
      @NonNull LinearLayout lrSexBg, @NonNull ProgressBar pbLoad, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerIcon, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVipPrice, @NonNull TextView tvAddress,
      @NonNull TextView tvAge, @NonNull TextView tvBtnText, @NonNull TextView tvId,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvOrdinaryPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvVipPrice, @NonNull VideoView videoView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBreak = imgBreak;
    this.imgDefault = imgDefault;
    this.imgFollow = imgFollow;
    this.imgMore = imgMore;
    this.imgMsg = imgMsg;
    this.imgSex = imgSex;
    this.layHeader = layHeader;
    this.lrCall = lrCall;
    this.lrSexBg = lrSexBg;
    this.pbLoad = pbLoad;
    this.recycler = recycler;
    this.recyclerIcon = recyclerIcon;
    this.rlVideo = rlVideo;
    this.rlVipPrice = rlVipPrice;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvBtnText = tvBtnText;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOrdinaryPrice = tvOrdinaryPrice;
    this.tvTitle = tvTitle;
    this.tvVipPrice = tvVipPrice;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPopularDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller has to add the returned root to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPopularDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is the view bind
    // expects. When attaching, the addView below does the work.
    View root = inflater.inflate(R.layout.activity_new_popular_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPopularDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id always
    // holds the id just tried: if every view up to lr_sex_bg exists and pb_load does not, id is
    // R.id.pb_load on exit.
    missingId: {
      id = R.id.img_break;
      ImageView imgBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.img_default_img;
      ImageView imgDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_msg;
      ImageView imgMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.lay_header;
      RelativeLayout layHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lr_call;
      LinearLayout lrCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrCall == null) {
        break missingId;
      }

      id = R.id.lr_sex_bg;
      LinearLayout lrSexBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrSexBg == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_icon;
      RecyclerView recyclerIcon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcon == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_vip_price;
      RelativeLayout rlVipPrice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_price;
      TextView tvOrdinaryPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Like every cast here, this assumes the layout declares exactly this class under the id. A
      // different class throws ClassCastException rather than the missing-view error.
      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout. A layout whose root is another type passes all 25
      // lookups and then fails here with ClassCastException.
      return new ActivityNewPopularDetailsBinding((RelativeLayout) rootView, imgBreak, imgDefault,
          imgFollow, imgMore, imgMsg, imgSex, layHeader, lrCall, lrSexBg, pbLoad, recycler,
          recyclerIcon, rlVideo, rlVipPrice, tvAddress, tvAge, tvBtnText, tvId, tvInfo, tvName,
          tvOrdinaryPrice, tvTitle, tvVipPrice, videoView, viewPager);
    }
    // Reached only through a break. getResourceName maps the numeric id to its package:id/name
    // form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
