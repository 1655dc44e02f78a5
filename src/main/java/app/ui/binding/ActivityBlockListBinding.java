/*
 * Inflates or binds the activity_block_list layout and returns typed references to four of its
 * child views plus the root. Both inflate overloads end in bind, which looks up the children in a
 * fixed order. It builds the binding when all of them are present, or throws naming the first
 * missing id. The root must be a RelativeLayout, and it is cast only when the binding is built.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametor.groove.R;

public final class ActivityBlockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.img_break, so the field name does not match the id name.
   */
  @NonNull
  public final ImageView breakImage;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Found under R.id.smart, so code that searches by id must use that id, not the field name.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  private ActivityBlockListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView breakImage,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.breakImage = breakImage;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is left
    // to the addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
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

      id = R.id.smart;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a non-RelativeLayout root with
      // a missing child reports the missing id rather than a ClassCastException.
      return new ActivityBlockListBinding((RelativeLayout) rootView, breakImage, recycler,
          smartRefresh, tvTitle);
    }
    // Reads id as left by the last assignment; for example, a missing recycler leaves
    // R.id.recycler, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
