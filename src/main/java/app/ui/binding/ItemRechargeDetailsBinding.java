/*
 * Binds the item_recharge_details layout. It exposes eighteen required child views: three images,
 * six RelativeLayout containers and nine text views, all under a RelativeLayout root. inflate
 * builds the tree and passes it to bind. bind looks up every ID in a fixed order and builds the
 * binding only if all are present; otherwise it throws, naming the first missing ID. Because every
 * view is required, each one must exist in the layout. A section that is not needed for a given
 * item can only be hidden, for example with visibility GONE, never left out.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ItemRechargeDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * All three image fields are plain ImageView lookups. A view with one of these IDs but another
   * class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgVip;

  /**
   * This field is declared as a RelativeLayout, so the view with ID lr_number must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout lrNumber;

  /**
   * lr_ordinary must likewise be a RelativeLayout, whatever its name suggests.
   */
  @NonNull
  public final RelativeLayout lrOrdinary;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlFirstRecharge;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvFirstDiscount;

  @NonNull
  public final TextView tvOrdinaryDiscount;

  @NonNull
  public final TextView tvOrdinaryNumber;

  @NonNull
  public final TextView tvOrdinaryPrice;

  /**
   * This field is bound to tv_receiver_fire_price. It is used as named; nothing here decides what
   * text it shows.
   */
  @NonNull
  public final TextView tvReceiverFirePrice;

  @NonNull
  public final TextView tvRechargePrice;

  /**
   * The ID tv_time also appears in fragment_home. R.id constants are shared across layouts, but
   * each lookup searches only this root's tree, so the two never clash.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipCoinNumber;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * This constructor is private, so an instance can be created only through bind. That guarantees
   * every field was checked for null first.
   */
  private ItemRechargeDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHot,
      @NonNull ImageView imgIcon, @NonNull ImageView imgVip, @NonNull RelativeLayout lrNumber,
      @NonNull RelativeLayout lrOrdinary, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlFirstRecharge,
      @NonNull RelativeLayout rlVip, @NonNull TextView tvFirstDiscount,
      @NonNull TextView tvOrdinaryDiscount, @NonNull TextView tvOrdinaryNumber,
      @NonNull TextView tvOrdinaryPrice, @NonNull TextView tvReceiverFirePrice,
      @NonNull TextView tvRechargePrice, @NonNull TextView tvTime, @NonNull TextView tvVipCoinNumber,
      @NonNull TextView tvVipPrice) {
    this.root = rootView;
    this.imgHot = imgHot;
    this.imgIcon = imgIcon;
    this.imgVip = imgVip;
    this.lrNumber = lrNumber;
    this.lrOrdinary = lrOrdinary;
    this.rlBg = rlBg;
    this.rlFirst = rlFirst;
    this.rlFirstRecharge = rlFirstRecharge;
    this.rlVip = rlVip;
    this.tvFirstDiscount = tvFirstDiscount;
    this.tvOrdinaryDiscount = tvOrdinaryDiscount;
    this.tvOrdinaryNumber = tvOrdinaryNumber;
    this.tvOrdinaryPrice = tvOrdinaryPrice;
    this.tvReceiverFirePrice = tvReceiverFirePrice;
    this.tvRechargePrice = tvRechargePrice;
    this.tvTime = tvTime;
    this.tvVipCoinNumber = tvVipCoinNumber;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no layout params from a container. For RecyclerView
    // rows, the three-argument overload with the RecyclerView as parent and attachToParent set to
    // false gives the root params that suit the list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent must stay false when the parent
    // is a RecyclerView, because RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.item_recharge_details, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen steps sets id before it looks up a view. Breaking out therefore leaves
    // id naming the first absent view in this order: img_hot, img_icon, img_vip, lr_number,
    // lr_ordinary, rl_bg, rl_first, rl_first_recharge, rl_vip, then the text views from
    // tv_first_discount to tv_vip_price.
    missingId: {
      id = R.id.img_hot;
      // Each call walks the root's descendants. A full bind therefore traverses the item tree
      // eighteen times, and this happens every time a row is bound this way.
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.lr_number;
      RelativeLayout lrNumber = ViewBindings.findChildViewById(rootView, id);
      if (lrNumber == null) {
        break missingId;
      }

      id = R.id.lr_ordinary;
      RelativeLayout lrOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (lrOrdinary == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      // rl_first and rl_first_recharge are separate IDs. Each lookup needs its own view, and one
      // view cannot satisfy both.
      id = R.id.rl_first_recharge;
      RelativeLayout rlFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstRecharge == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_first_discount;
      TextView tvFirstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_discount;
      TextView tvOrdinaryDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_number;
      TextView tvOrdinaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryNumber == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_price;
      TextView tvOrdinaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_receiver_fire_price;
      TextView tvReceiverFirePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFirePrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_price;
      TextView tvRechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_coin_number;
      TextView tvVipCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeed. The root must be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new ItemRechargeDetailsBinding((RelativeLayout) rootView, imgHot, imgIcon, imgVip,
          lrNumber, lrOrdinary, rlBg, rlFirst, rlFirstRecharge, rlVip, tvFirstDiscount,
          tvOrdinaryDiscount, tvOrdinaryNumber, tvOrdinaryPrice, tvReceiverFirePrice,
          tvRechargePrice, tvTime, tvVipCoinNumber, tvVipPrice);
    }
    // getResourceName gives "package:type/entry", so a missing tv_time yields "Missing required
    // view with ID: com.drametor.groove:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
