/*
 * Inflates or binds the activity_automatic_hang_up layout and returns typed references to its
 * views. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order. It then either builds the binding or throws for the first id it cannot find. The root
 * RelativeLayout is reachable twice, through getRoot() and through the public rootView field, and
 * bind passes the same object for both. Instances never change after construction, and only the
 * static methods create them.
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

/**
 * Typed handles to the views in R.layout.activity_automatic_hang_up. Four children are looked up.
 * rootView is not one of them.
 */
public final class ActivityAutomaticHangUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Filled from the constructor's rootLayout argument, which bind sets to the root cast to
   * RelativeLayout, so this field and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityAutomaticHangUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBreak, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvCoinNumber,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.imgBreak = imgBreak;
    this.recycler = recycler;
    this.rootView = rootLayout;
    this.tvCoinNumber = tvCoinNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAutomaticHangUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticHangUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does any attaching; passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_automatic_hang_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticHangUpBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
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

      // The cast comes after the first two lookups, so a root of another type raises
      // ClassCastException only once img_break and recycler have both been found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      return new ActivityAutomaticHangUpBinding((RelativeLayout) rootView, imgBreak, recycler,
          rootView_, tvCoinNumber, tvTitle);
    }
    // id still holds the last value assigned before the break; for example, a missing tv_title
    // leaves R.id.tv_title here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
