/*
 * Binds the activity_full_img layout, a LinearLayout root holding a counter TextView and a
 * MyViewPager, to typed fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and delegate to bind. bind looks up both children in turn and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drametor.groove.R;
import com.drametor.groove.utils.MyViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like an image, this is a TextView bound to id img_num_iv.
   */
  @NonNull
  public final TextView imgNumIv;

  /**
   * The field name differs from its id: bind fills it from R.id.img_vp.
   */
  @NonNull
  public final MyViewPager pager;

  private ActivityFullImgBinding(@NonNull LinearLayout rootView, @NonNull TextView imgNumIv,
      @NonNull MyViewPager pager) {
    this.rootView = rootView;
    this.imgNumIv = imgNumIv;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_full_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // On a miss, id keeps the value assigned just before the failed lookup, which the code after
    // this block reports.
    missingId: {
      id = R.id.img_num_iv;
      TextView imgNumIv = ViewBindings.findChildViewById(rootView, id);
      if (imgNumIv == null) {
        break missingId;
      }

      id = R.id.img_vp;
      MyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after both lookups succeed.
      return new ActivityFullImgBinding((LinearLayout) rootView, imgNumIv, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
