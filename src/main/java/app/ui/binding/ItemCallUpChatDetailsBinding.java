/*
 * Binds the item_call_up_chat_details layout, a LinearLayout root holding an avatar, a tap icon
 * and label, several containers and two TextViews, to typed fields. Callers use an inflate
 * overload, which inflates without attaching, optionally adds the root to a parent and then calls
 * bind, or call bind on an existing root. bind resolves each child by id in a fixed order and
 * throws a NullPointerException naming the first missing one; the root is also exposed as
 * rootLayout, so getRoot and rootLayout return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCallUpChatDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView from the roundedimageview library, so the view with id img_avatar
   * must be that class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgTap;

  @NonNull
  public final LinearLayout lrChat;

  /**
   * Not resolved by id: bind assigns the root itself, cast to LinearLayout, so changes made
   * through rootLayout affect the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout lrTranslate;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvTap;

  private ItemCallUpChatDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAvatar, @NonNull ImageView imgTap,
      @NonNull LinearLayout lrChat, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout lrTranslate, @NonNull TextView tvNameContent,
      @NonNull TextView tvPriceTips, @NonNull TextView tvTap) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTap = imgTap;
    this.lrChat = lrChat;
    this.rootLayout = rootLayout;
    this.lrTranslate = lrTranslate;
    this.tvNameContent = tvNameContent;
    this.tvPriceTips = tvPriceTips;
    this.tvTap = tvTap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallUpChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallUpChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root rather than the
    // parent; attaching is done below only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_call_up_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallUpChatDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup that returns null breaks out with id holding that lookup's id; the block returns
    // the binding if every lookup succeeds.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_tap;
      ImageView imgTap = ViewBindings.findChildViewById(rootView, id);
      if (imgTap == null) {
        break missingId;
      }

      id = R.id.lr_chat;
      LinearLayout lrChat = ViewBindings.findChildViewById(rootView, id);
      if (lrChat == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException after img_avatar, img_tap and lr_chat are found but before lr_translate
      // is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.lr_translate;
      LinearLayout lrTranslate = ViewBindings.findChildViewById(rootView, id);
      if (lrTranslate == null) {
        break missingId;
      }

      id = R.id.tv_name_content;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_tap;
      TextView tvTap = ViewBindings.findChildViewById(rootView, id);
      if (tvTap == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as rootLayout.
      return new ItemCallUpChatDetailsBinding((LinearLayout) rootView, imgAvatar, imgTap, lrChat,
          rootLayout, lrTranslate, tvNameContent, tvPriceTips, tvTap);
    }
    // Reached only through a break; getResourceName renders the first missing id as a qualified
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
