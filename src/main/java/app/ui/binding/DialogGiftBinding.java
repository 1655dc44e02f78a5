/*
 * Binds the dialog_gift layout: a LinearLayout root with a HorizontalGridView, an ImageView, a
 * LinearLayout and a TextView. inflate creates the tree and passes it to bind, which fetches the
 * four children by id in order and builds the binding only when all are present. The first missing
 * id ends the lookups and is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;
import com.drametor.groove.utils.HorizontalGridView;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView gridView;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final TextView moneyText;

  private DialogGiftBinding(@NonNull LinearLayout rootView, @NonNull HorizontalGridView gridView,
      @NonNull ImageView sendImage, @NonNull LinearLayout rechargeLayout,
      @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.sendImage = sendImage;
    this.rechargeLayout = rechargeLayout;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs the root's layout parameters here; adding the root to
    // it depends on attachToParent, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.grid_view;
      // The result is assigned to the declared type, so a view with id grid_view of some other
      // class throws ClassCastException here instead of taking the missing-view path.
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.lr_recharge;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      return new DialogGiftBinding((LinearLayout) rootView, gridView, sendImage, rechargeLayout,
          moneyText);
    }
    // id keeps the value of the last lookup tried: img_send, for instance, when grid_view was
    // found but img_send was not. getResourceName turns it into the package:type/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
