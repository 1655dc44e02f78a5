/*
 * Binds the dialog_vip_popular_details layout to seven typed child fields under a RelativeLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind fetches each
 * child by id in a fixed order and builds the binding only when all seven are present. Otherwise
 * it throws a NullPointerException naming the first absent id.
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

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVipPopularDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lrText;

  /**
   * A RecyclerView found under recycler_icon. Setting up its adapter is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerIcon;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvText;

  /**
   * Field and id share the spelling tvVipIfo / tv_vip_ifo, so keep that spelling when referring to
   * either.
   */
  @NonNull
  public final TextView tvVipIfo;

  @NonNull
  public final TextView tvVipPrice;

  private DialogVipPopularDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lrText,
      @NonNull RecyclerView recyclerIcon, @NonNull TextView tvSubscribe, @NonNull TextView tvText,
      @NonNull TextView tvVipIfo, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lrText = lrText;
    this.recyclerIcon = recyclerIcon;
    this.tvSubscribe = tvSubscribe;
    this.tvText = tvText;
    this.tvVipIfo = tvVipIfo;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPopularDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPopularDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root rather than the parent. Attachment
    // follows below.
    View root = inflater.inflate(R.layout.dialog_vip_popular_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPopularDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // A break leaves id on the first missing view. With img_icon and lr_text present but
    // recycler_icon absent, the message names recycler_icon.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lr_text;
      LinearLayout lrText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrText == null) {
        break missingId;
      }

      id = R.id.recycler_icon;
      RecyclerView recyclerIcon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerIcon == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_vip_ifo;
      TextView tvVipIfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipIfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogVipPopularDetailsBinding((RelativeLayout) rootView, imgIcon, lrText,
          recyclerIcon, tvSubscribe, tvText, tvVipIfo, tvVipPrice);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
