/*
 * Binds the dialag_full_img layout: a LinearLayout root with a TextView held as imgNumIv and a
 * MyViewPager held as imgVp. inflate builds the view and passes it to bind. bind finds both
 * children by ID and returns the binding, or throws naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;
import com.drametor.groove.utils.MyViewPager;

public final class FullImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgNumIv;

  @NonNull
  public final MyViewPager imgVp;

  private FullImageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView imgNumIv,
      @NonNull MyViewPager imgVp) {
    this.rootView = rootView;
    this.imgNumIv = imgNumIv;
    this.imgVp = imgVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. attachToParent true adds the root with addView
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.dialag_full_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullImageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_num_iv;
      TextView imgNumIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgNumIv == null) {
        break missingId;
      }

      id = R.id.img_vp;
      // A view found under img_vp that is not a MyViewPager throws ClassCastException here, unlike
      // a missing view, which leads to the NullPointerException below.
      MyViewPager imgVp = (MyViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imgVp == null) {
        break missingId;
      }

      return new FullImageDialogBinding((LinearLayout) rootView, imgNumIv, imgVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
