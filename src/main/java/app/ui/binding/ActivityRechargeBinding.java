/*
 * Gives typed access to the views of the activity_recharge layout, whose top element must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and either returns a binding with every field set or throws. The binding
 * holds nothing but these view references, and it never changes the views itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlCoinHistory;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBreak,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlCoinHistory,
      @NonNull TextView tvCoinNumber, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.imgBreak = imgBreak;
    this.recycler = recycler;
    this.rlCoinHistory = rlCoinHistory;
    this.tvCoinNumber = tvCoinNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search the wrong tree. The parent is still
    // passed so that the root gets layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // A true attachToParent requires a non-null parent, because the root is added to that parent
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving this labeled block leaves id holding the
    // first missing view in lookup order. For example, a layout that lacks both recycler and
    // tv_title reports only recycler.
    missingId: {
      id = R.id.img_break;
      ImageView imgBreak = ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_coin_history;
      RelativeLayout rlCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinHistory == null) {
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

      // The cast throws ClassCastException rather than the missing-view exception if the layout's
      // top element is not a RelativeLayout.
      return new ActivityRechargeBinding((RelativeLayout) rootView, imgBreak, recycler,
          rlCoinHistory, tvCoinNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
