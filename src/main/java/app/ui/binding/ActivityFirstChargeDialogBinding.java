/*
 * Binds the views of the activity_first_charge_dialog layout to typed, final fields so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or hands an already inflated root straight to
 * bind. bind fetches each required child by id and stops at the first one that is absent, throwing
 * a NullPointerException that names it. Otherwise it builds a holder whose root is a
 * RelativeLayout.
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

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFirstChargeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Not looked up by id: bind fills it with the root itself cast to RelativeLayout, so it and
   * getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdinaryPrice;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvRechargeNow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityFirstChargeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvDiscount, @NonNull TextView tvName,
      @NonNull TextView tvOrdinaryPrice, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvRechargeNow, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlBg = rlBg;
    this.rootLayout = rootLayout;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvOrdinaryPrice = tvOrdinaryPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvRechargeNow = tvRechargeNow;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater returns the parent rather
    // than the layout root, and bind needs the layout root; passing parent still lets the inflater
    // build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_first_charge_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstChargeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, and the
    // block returns on success, so the code after it runs only on a miss. For example, if
    // img_close is found but rl_bg is not, id equals R.id.rl_bg and the exception names rl_bg.
    missingId: {
      id = R.id.img_close;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // a ClassCastException at this assignment instead of returning null.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root that is not a RelativeLayout fails
      // with a ClassCastException only once img_close and rl_bg have been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ordinary_price;
      TextView tvOrdinaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinaryPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_now;
      TextView tvRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFirstChargeDialogBinding((RelativeLayout) rootView, imgClose, rlBg,
          rootLayout, tvDiscount, tvName, tvOrdinaryPrice, tvPriceDiscount, tvRechargeNow, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric id into its qualified package:type/name form, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
