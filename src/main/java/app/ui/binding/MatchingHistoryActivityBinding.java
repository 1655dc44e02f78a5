/*
 * Binds the activity_matching_history layout to an image view, a RecyclerView, a
 * SmartRefreshLayout and a title text view under a RelativeLayout root. inflate produces the tree,
 * and bind looks up each child by ID in turn. It builds the binding only when all four exist;
 * otherwise it throws a NullPointerException with the missing ID's resource name.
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

public final class MatchingHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the refresh layout as its library type, so bind's cast requires the view under
   * smartRefresh to be that class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  private MatchingHistoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBreak, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBreak = imgBreak;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchingHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value on the layout root; addView then attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.activity_matching_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchingHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id left at that lookup's ID; e.g. if recyclerView is absent,
    // smartRefresh and tv_title are never searched and the message names recyclerView.
    missingId: {
      id = R.id.img_break;
      ImageView imgBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      // This ID and smartRefresh below are camelCase while the others are snake_case; each must
      // match the layout exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups, so a missing child is reported
      // before a wrong root type.
      return new MatchingHistoryActivityBinding((RelativeLayout) rootView, imgBreak, recyclerView,
          smartRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
