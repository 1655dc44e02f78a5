/*
 * Gives typed access to the four required children of the activity_coin_history layout. Both
 * inflate overloads end in bind, and bind can also be called directly on a tree that was inflated
 * elsewhere. The private constructor is reached only from bind, after every lookup has returned a
 * view, so a built instance never holds a null reference. A missing child instead raises
 * NullPointerException naming that child's id.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of activity_coin_history, rooted at a RelativeLayout. The field
 * breakImage is bound to R.id.img_break, so a search by the field name will not find its id.
 */
public final class CoinHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView breakImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private CoinHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView breakImage,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.breakImage = breakImage;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the new
    // layout's own root, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_coin_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it still names the child that failed.
    // With no R.id.recycler present, the second step breaks and the message reports recycler.
    missingId: {
      id = R.id.img_break;
      ImageView breakImage = ViewBindings.findChildViewById(rootView, id);
      if (breakImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type passes every lookup and then fails
      // here with ClassCastException.
      return new CoinHistoryBinding((RelativeLayout) rootView, breakImage, recycler, refreshLayout, tvTitle);
    }
    // getResourceName gives the package:id/name form of the id left by the failing step, so the
    // message ends in, for example, :id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
