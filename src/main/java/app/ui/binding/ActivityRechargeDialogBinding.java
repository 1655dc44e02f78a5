/*
 * Binds the activity_recharge_dialog layout in the same way as the other bindings: inflate builds
 * the tree, and bind either resolves every required child by ID or throws, naming the first ID it
 * could not find. Unlike the other bindings, this one exposes its root a second time as
 * rootLayout. That field and getRoot() therefore return the same RelativeLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivityRechargeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout lrBg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityRechargeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lrBg, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvCoinNumber,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.lrBg = lrBg;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.tvCoinNumber = tvCoinNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so that the
    // inflated root, and not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_recharge_dialog, parent, false);
    // Passing attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view that is about to be looked up, so a break here lets the code after
    // the block report exactly which ID is absent.
    missingId: {
      id = R.id.lr_bg;
      LinearLayout lrBg = ViewBindings.findChildViewById(rootView, id);
      if (lrBg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because ViewBindings.findChildViewById searches only the
      // descendants of the root and never the root itself. rootLayout therefore can never be
      // missing, and id is not updated for it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_coin_number;
      TextView tvCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // root and rootLayout receive the same object.
      return new ActivityRechargeDialogBinding((RelativeLayout) rootView, lrBg, recycler,
          rootLayout, tvCoinNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
