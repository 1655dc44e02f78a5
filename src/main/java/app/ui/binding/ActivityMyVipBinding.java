/*
 * Binds the activity_my_vip layout to typed fields so callers reach its nine child views directly.
 * inflate inflates the layout without attaching, optionally adds the root to a parent, then calls
 * bind. bind finds each child under the given root in a fixed order and only then calls the
 * private constructor. A missing child ends bind with a NullPointerException naming the id, so a
 * partly filled binding never exists.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lrVipTime;

  /**
   * The RecyclerView found under id recycler is not configured here, so setting its adapter and
   * layout manager is the caller's job.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipServiceText;

  @NonNull
  public final TextView tvVipText;

  @NonNull
  public final TextView tvVipTime;

  private ActivityMyVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBreak,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lrVipTime,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlVip, @NonNull TextView tvTitle,
      @NonNull TextView tvVipServiceText, @NonNull TextView tvVipText,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.imgBreak = imgBreak;
    this.imgIcon = imgIcon;
    this.lrVipTime = lrVipTime;
    this.recycler = recycler;
    this.rlVip = rlVip;
    this.tvTitle = tvTitle;
    this.tvVipServiceText = tvVipServiceText;
    this.tvVipText = tvVipText;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because otherwise the inflater would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_my_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // Every lookup first stores its id, so a break carries the id of the first missing child to
    // the throw below. Later ids are never checked, so only one missing view is reported per call.
    missingId: {
      id = R.id.img_break;
      ImageView imgBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lr_vip_time;
      // Each cast assumes the layout declares that view type. A view of a different type under
      // this id throws ClassCastException instead of the missing-view error.
      LinearLayout lrVipTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrVipTime == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_service_text;
      TextView tvVipServiceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipServiceText == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      TextView tvVipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipText == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new ActivityMyVipBinding((RelativeLayout) rootView, imgBreak, imgIcon, lrVipTime,
          recycler, rlVip, tvTitle, tvVipServiceText, tvVipText, tvVipTime);
    }
    // Reached only through a break. getResourceName gives the readable name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
