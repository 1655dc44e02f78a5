/*
 * Inflates or wraps the call report layout and resolves its four required children into fields.
 * Both inflate overloads go through bind, which looks up each id in turn and either builds the
 * binding or throws, naming the first id it could not find.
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
 * Typed views of activity_call_report, laid out like activity_report. Every field is non-null
 * because only bind reaches the constructor.
 */
public final class CallReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private CallReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBreak,
      @NonNull RecyclerView recycler, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.imgBreak = imgBreak;
    this.recycler = recycler;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand, so the method returns
    // the layout's own root rather than parent. Passing true also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // missing view. For example, if img_break is found and recycler is absent, the error names
    // R.id.recycler.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CallReportBinding((RelativeLayout) rootView, imgBreak, recycler, tvConfirm,
          tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
