/*
 * Gives typed access to the pop_photo_vp layout, a LinearLayout root holding a TextView and a
 * ViewPager. Both inflate overloads end in bind, which finds the two children by id and builds the
 * binding only when both exist. Otherwise it throws NullPointerException with the missing id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPhotoVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is a TextView, bound to R.id.img_num_iv.
   */
  @NonNull
  public final TextView imgNumIv;

  @NonNull
  public final ViewPager imgVp;

  private PopPhotoVpBinding(@NonNull LinearLayout rootView, @NonNull TextView imgNumIv,
      @NonNull ViewPager imgVp) {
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
  public static PopPhotoVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhotoVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind sees the layout root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_photo_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhotoVpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // img_num_iv is checked before img_vp, so it is the one reported when both are absent.
    missingId: {
      id = R.id.img_num_iv;
      TextView imgNumIv = ViewBindings.findChildViewById(rootView, id);
      if (imgNumIv == null) {
        break missingId;
      }

      id = R.id.img_vp;
      ViewPager imgVp = ViewBindings.findChildViewById(rootView, id);
      if (imgVp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though both
      // lookups succeeded.
      return new PopPhotoVpBinding((LinearLayout) rootView, imgNumIv, imgVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
