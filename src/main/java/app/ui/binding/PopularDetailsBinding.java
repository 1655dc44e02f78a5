/*
 * Binds the activity_popular_details layout to one object holding typed references to 26 views
 * under its RelativeLayout root. Among them are an AppBarLayout, a Toolbar, a tab layout, a
 * ViewPager, two RecyclerViews, a VideoView and many TextViews. inflate builds the tree and passes
 * it to bind, which looks the views up one at a time in a fixed order. The private constructor
 * receives them only when all 26 are found, so every public field is non-null for the life of the
 * binding. Otherwise bind throws, naming the first id it could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.drametor.groove.R;
import com.drametor.groove.utils.customize.CustomerTabLayout;

import xyz.doikki.videoplayer.player.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopularDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.appbar; the field name differs from the id's spelling, so search the layout
   * for appbar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final ImageView imgDefaultImg;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final RelativeLayout layHeader;

  /**
   * Typed as LinearLayout, so the cast in bind fails if the lr_call view in the layout is any
   * other class.
   */
  @NonNull
  public final LinearLayout lrCall;

  @NonNull
  public final ProgressBar pbLoad;

  /**
   * recycler and recyclerIcon are distinct lists, found under R.id.recycler and
   * R.id.recycler_icon.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerIcon;

  /**
   * rlVideo and rlVipPrice are both RelativeLayouts, like layHeader and the root, which getRoot
   * returns as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVipPrice;

  /**
   * Declared as CustomerTabLayout, so the layout's tabLayout view must be that class or a subclass
   * of it.
   */
  @NonNull
  public final CustomerTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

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
   * This is the player view from the imported videoplayer library, not android.widget.VideoView.
   * The import decides which class the cast in bind targets.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Uses the androidx.viewpager ViewPager, so the layout's viewPager must be that class rather
   * than ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the 26 views in the same order bind finds them. Being private, it is called only by
   * bind, after every argument has been checked non-null.
   */
  private PopularDetailsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView imgBreak, @NonNull ImageView imgDefaultImg, @NonNull ImageView imgFollow,
      @NonNull ImageView imgMore, @NonNull ImageView imgMsg, @NonNull RelativeLayout layHeader,
      @NonNull LinearLayout lrCall, @NonNull ProgressBar pbLoad, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerIcon, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVipPrice, @NonNull CustomerTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvAge,
      @NonNull TextView tvBtnText, @NonNull TextView tvId, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvOrdinaryPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvVipPrice, @NonNull VideoView videoView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgBreak = imgBreak;
    this.imgDefaultImg = imgDefaultImg;
    this.imgFollow = imgFollow;
    this.imgMore = imgMore;
    this.imgMsg = imgMsg;
    this.layHeader = layHeader;
    this.lrCall = lrCall;
    this.pbLoad = pbLoad;
    this.recycler = recycler;
    this.recyclerIcon = recyclerIcon;
    this.rlVideo = rlVideo;
    this.rlVipPrice = rlVipPrice;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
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

  /**
   * Inflates with no parent, so the root's layout params from the layout file are dropped and the
   * view is not attached.
   */
  @NonNull
  public static PopularDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params, since attachToRoot is false. When
    // attachToParent is true the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_popular_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The label marks the block that a failed lookup leaves. Code after it runs only on failure,
    // with id left at that lookup's id.
    missingId: {
      // Each step stores the id before looking it up, so a break always leaves the current id for
      // the message.
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_break;
      ImageView imgBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.img_default_img;
      ImageView imgDefaultImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultImg == null) {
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

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      // Both lists are required. If recycler_icon is absent but recycler is present, the message
      // names recycler_icon.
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

      // tabLayout, videoView and viewPager use camel-case ids, unlike the snake-case ids
      // elsewhere. A rename in the layout must keep the same spelling here.
      id = R.id.tabLayout;
      CustomerTabLayout tabLayout = (CustomerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast to the imported player VideoView throws ClassCastException if the layout declares
      // a different class under this id.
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

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as two TextViews, would still compile but store the wrong views.
      return new PopularDetailsBinding((RelativeLayout) rootView, appBar, imgBreak, imgDefaultImg,
          imgFollow, imgMore, imgMsg, layHeader, lrCall, pbLoad, recycler, recyclerIcon, rlVideo,
          rlVipPrice, tabLayout, toolbar, tvAddress, tvAge, tvBtnText, tvId, tvInfo, tvName,
          tvOrdinaryPrice, tvTitle, tvVipPrice, videoView, viewPager);
    }
    // For example, if only viewPager is absent, every earlier lookup succeeds, id ends as
    // R.id.viewPager and the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
