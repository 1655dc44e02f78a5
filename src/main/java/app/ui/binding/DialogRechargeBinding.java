/*
 * Gives typed access to the dialag_recharge layout, a LinearLayout root with a RecyclerView, a
 * coin-number TextView and a title TextView. An instance comes from an inflate overload, which
 * inflates unattached, adds the root to a parent when asked and then calls bind, or from bind on
 * an existing root. bind looks up each child in a fixed order and throws a NullPointerException
 * naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.recycler; the binding only holds the view, and setting an adapter or layout
   * manager is left to callers.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvTitle;

  private DialogRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView tvCoinNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCoinNumber = tvCoinNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialag_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // recycler is checked first, then tv_coin_number and tv_title; whichever is first missing is
    // the one reported after the block.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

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

      // Reached only when all three lookups returned views; the LinearLayout cast can still throw
      // a ClassCastException if the root is another type.
      return new DialogRechargeBinding((LinearLayout) rootView, recycler, tvCoinNumber, tvTitle);
    }
    // Reached only through a break; id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
