/*
 * Binds the item_home_popular_details layout: a RelativeLayout root with a RoundedImageView, three
 * ImageViews, a LinearLayout, an SVGAImageView from the svgaplayer library and four TextViews.
 * inflate creates the tree and passes it to bind, which resolves the ten child ids one after
 * another in a fixed order. Only when every one is found does bind call the private constructor,
 * so no field of a returned binding is null. The first missing id stops the sequence and becomes
 * the message of a NullPointerException.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.drametor.groove.R;

public final class ItemHomePopularDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout sexLayout;

  /**
   * Declared as SVGAImageView, so the view with id svg_free_call must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView freeCallView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView coinNumberText;

  @NonNull
  public final TextView nameText;

  /**
   * Of the ten child parameters, three are ImageViews and four are TextViews, so only the argument
   * order in bind keeps each view in its matching field. A swap between same-typed arguments would
   * compile unnoticed.
   */
  private ItemHomePopularDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView callImage,
      @NonNull ImageView sexImage, @NonNull ImageView statusImage,
      @NonNull LinearLayout sexLayout, @NonNull SVGAImageView freeCallView,
      @NonNull TextView addressText, @NonNull TextView ageText,
      @NonNull TextView coinNumberText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.callImage = callImage;
    this.sexImage = sexImage;
    this.statusImage = statusImage;
    this.sexLayout = sexLayout;
    this.freeCallView = freeCallView;
    this.addressText = addressText;
    this.ageText = ageText;
    this.coinNumberText = coinNumberText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePopularDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopularDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout parameters to the root during inflation without adding
    // it. Adding happens below only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_popular_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopularDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order the fields are declared. For example, if lr_sex and tv_age were
    // both missing, the four image checks pass, lr_sex fails first and is the one reported, and
    // tv_age is never looked up.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView sexImage = ViewBindings.findChildViewById(rootView, id);
      if (sexImage == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.lr_sex;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.svg_free_call;
      SVGAImageView freeCallView = ViewBindings.findChildViewById(rootView, id);
      if (freeCallView == null) {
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

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomePopularDetailsBinding((RelativeLayout) rootView, avatarImage, callImage,
          sexImage, statusImage, sexLayout, freeCallView, addressText, ageText, coinNumberText,
          nameText);
    }
    // id holds the last id assigned before the break, so the message names the single view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
