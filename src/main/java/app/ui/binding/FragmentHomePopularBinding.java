/*
 * Binds the fragment_home_popular layout: a RelativeLayout root holding a SwipeRefreshLayout, a
 * RecyclerView and a ProgressBar. inflate creates the tree and calls bind. bind finds the three
 * children by ID, in the order mList, pb_load, refresh_layout, and throws for the first one that
 * is missing, so every field is non-null once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class FragmentHomePopularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This field is bound to the view with ID mList. The field name and the layout ID differ, so a
   * rename on either side must be matched by hand in bind.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * This field is bound to the view with ID pb_load.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentHomePopularBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = rootView;
    this.recyclerList = recyclerList;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that the returned root is the layout's own root. Attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_home_popular, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularBinding bind(@NonNull View rootView) {
    int id;
    // The views are found anywhere among the root's descendants, so the RecyclerView may sit
    // inside the SwipeRefreshLayout and still resolve.
    missingId: {
      id = R.id.mList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The top element must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHomePopularBinding((RelativeLayout) rootView, recyclerList, progressBar,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
