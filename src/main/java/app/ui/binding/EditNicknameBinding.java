/*
 * Binds the activity_edit_nickname layout: a RelativeLayout root with an edit field, two
 * ImageViews, a LinearLayout and a title label. inflate ends in bind. bind resolves the five
 * children in declaration order and either returns a binding holding all of them or throws, so a
 * returned instance never carries a missing field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class EditNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final ImageView imgBreak;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final LinearLayout lrView;

  @NonNull
  public final TextView tvTitle;

  private EditNicknameBinding(@NonNull RelativeLayout rootView, @NonNull EditText editNickName,
      @NonNull ImageView imgBreak, @NonNull ImageView imgConfirm, @NonNull LinearLayout lrView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.imgBreak = imgBreak;
    this.imgConfirm = imgConfirm;
    this.lrView = lrView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is a separate addView
    // call, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so when a search returns null the break
    // leaves the failing ID behind. With edit_nick_name and img_break present but img_confirm
    // absent, the error names img_confirm, and lr_view and tv_title are never looked up.
    missingId: {
      id = R.id.edit_nick_name;
      EditText editNickName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.img_break;
      ImageView imgBreak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBreak == null) {
        break missingId;
      }

      id = R.id.img_confirm;
      ImageView imgConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.lr_view;
      LinearLayout lrView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new EditNicknameBinding((RelativeLayout) rootView, editNickName, imgBreak, imgConfirm,
          lrView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
