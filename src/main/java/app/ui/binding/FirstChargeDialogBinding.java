/*
 * Binds the dialag_first_charge layout, a RelativeLayout root holding a close ImageView and seven
 * TextViews for discount, name, ordinary price, discounted price, a recharge action, time and
 * title. The inflate overloads and direct callers all go through bind. bind resolves the eight
 * children one by one and returns a fully populated binding or throws naming the first absent ID.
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

public final class FirstChargeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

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

  private FirstChargeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvDiscount, @NonNull TextView tvName, @NonNull TextView tvOrdinaryPrice,
      @NonNull TextView tvPriceDiscount, @NonNull TextView tvRechargeNow,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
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
  public static FirstChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to derive layout params for the root. Attachment is done by
    // the explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialag_first_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstChargeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: img_close, tv_discount, tv_name, tv_ordinary_price,
      // tv_price_discount, tv_recharge_now, tv_time, tv_title. id is rewritten before each one. If
      // tv_price_discount were missing, the break would leave id at R.id.tv_price_discount and the
      // last three would not be searched.
      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_price_discount;
      TextView tvPriceDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_now;
      TextView tvRechargeNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views are non-null at this point. The root is cast rather than looked up, so a
      // root of another type raises ClassCastException.
      return new FirstChargeDialogBinding((RelativeLayout) rootView, imgClose, tvDiscount, tvName,
          tvOrdinaryPrice, tvPriceDiscount, tvRechargeNow, tvTime, tvTitle);
    }
    // getResourceName maps the stored ID to a package:type/name string, giving a message that
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
