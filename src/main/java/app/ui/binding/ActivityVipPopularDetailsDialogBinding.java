/*
 * Inflates or binds the activity_vip_popular_details_dialog layout and returns typed references to
 * ten child views plus the root. Both inflate overloads end in bind, which checks the ten ids one
 * after another. It then either builds the binding or throws for the first id that is absent. The
 * root RelativeLayout is stored twice: in the private root field behind getRoot(), and in the
 * public rootView field. Both hold the same object when built by bind. Instances are immutable
 * once built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivityVipPopularDetailsDialogBinding implements ViewBinding {
  /**
   * Backs getRoot(); filled from the constructor's first argument.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lrText;

  @NonNull
  public final RecyclerView recyclerIcon;

  /**
   * Found by id like the other children, so it is a different view from the root even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Same object as getRoot(). It is obtained by a cast, not found as a child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextService;

  @NonNull
  public final TextView tvVipIfo;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * rootView and rootLayout are separate parameters; only bind calls this constructor, and it
   * passes the same object for both.
   */
  private ActivityVipPopularDetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon, @NonNull LinearLayout lrText,
      @NonNull RecyclerView recyclerIcon, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvSubscribe, @NonNull TextView tvText,
      @NonNull TextView tvTextService, @NonNull TextView tvVipIfo, @NonNull TextView tvVipPrice) {
    this.root = rootView;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.lrText = lrText;
    this.recyclerIcon = recyclerIcon;
    this.rlBg = rlBg;
    this.rootView = rootLayout;
    this.tvSubscribe = tvSubscribe;
    this.tvText = tvText;
    this.tvTextService = tvTextService;
    this.tvVipIfo = tvVipIfo;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipPopularDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPopularDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; attaching
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_popular_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPopularDetailsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides which id the exception names; for
      // example, if both img_icon and tv_text are missing, img_icon is reported.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lr_text;
      LinearLayout lrText = ViewBindings.findChildViewById(rootView, id);
      if (lrText == null) {
        break missingId;
      }

      id = R.id.recycler_icon;
      RecyclerView recyclerIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcon == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The cast sits between the rl_bg and tv_subscribe lookups, so a root of the wrong type
      // throws ClassCastException only after the first five children are found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_service;
      TextView tvTextService = ViewBindings.findChildViewById(rootView, id);
      if (tvTextService == null) {
        break missingId;
      }

      id = R.id.tv_vip_ifo;
      TextView tvVipIfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipIfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // rootView and rootView_ refer to one object, passed for both root and the rootView field.
      return new ActivityVipPopularDetailsDialogBinding((RelativeLayout) rootView, imgClose,
          imgIcon, lrText, recyclerIcon, rlBg, rootView_, tvSubscribe, tvText, tvTextService,
          tvVipIfo, tvVipPrice);
    }
    // id holds the value set just before the failing lookup, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
