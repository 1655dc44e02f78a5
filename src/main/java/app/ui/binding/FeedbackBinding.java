/*
 * Binds the activity_feedback layout to typed fields: a RelativeLayout root with an EditText, a
 * back image, a LinearLayout container and two TextViews. Both inflate overloads inflate the
 * layout without attaching it, attach it manually when requested and pass the root to bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The input field, bound from R.id.edit_feedback; the binding does not read or validate its
   * text.
   */
  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final ImageView imgBreak;

  /**
   * A LinearLayout bound from R.id.lr_view; a view with that id but of another class fails bind
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout lrView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText editFeedback,
      @NonNull ImageView imgBreak, @NonNull LinearLayout lrView, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editFeedback = editFeedback;
    this.imgBreak = imgBreak;
    this.lrView = lrView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class is named FeedbackBinding, but it inflates R.layout.activity_feedback; bind checks
    // ids, not the layout name, so any root with these children binds.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The checks run edit_feedback, img_break, lr_view, tv_confirm, tv_title; for example, if only
    // tv_confirm is missing, the first three succeed and the exception names tv_confirm.
    missingId: {
      id = R.id.edit_feedback;
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.img_break;
      ImageView imgBreak = ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.lr_view;
      LinearLayout lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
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

      // The RelativeLayout cast on the root runs last, after all five lookups have succeeded.
      return new FeedbackBinding((RelativeLayout) rootView, editFeedback, imgBreak, lrView,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
