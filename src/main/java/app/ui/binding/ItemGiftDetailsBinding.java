/*
 * Binds the item_gift_details layout: a LinearLayout root with an ImageView, a RelativeLayout and
 * a TextView. inflate inflates the tree and delegates to bind, which resolves img_gift, rl_gift_bg
 * and tv_money in order. All three must be present for the constructor to run, and the first
 * absent one is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ItemGiftDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final RelativeLayout giftBackground;

  @NonNull
  public final TextView moneyText;

  private ItemGiftDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImage,
      @NonNull RelativeLayout giftBackground, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftBackground = giftBackground;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent can supply layout parameters. The explicit
    // addView below runs only for attachToParent true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_gift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.rl_gift_bg;
      RelativeLayout giftBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftBackground == null) {
        break missingId;
      }

      // DialogGiftBinding looks up the same id, but each search is confined to the rootView passed
      // in, so each binding finds the instance in its own tree.
      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after all three lookups passed.
      return new ItemGiftDetailsBinding((LinearLayout) rootView, giftImage, giftBackground,
          moneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
