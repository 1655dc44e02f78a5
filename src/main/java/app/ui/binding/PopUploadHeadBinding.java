/*
 * Gives typed access to the pop_upload_head layout, a LinearLayout root with three child
 * LinearLayouts. Both inflate overloads end in bind, which finds each child by id and constructs
 * the binding only after all three are present. The first one missing raises NullPointerException
 * with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopUploadHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chosePic;

  @NonNull
  public final LinearLayout dismissPop;

  @NonNull
  public final LinearLayout takePhoto;

  /**
   * All three child parameters are LinearLayouts, so swapping two here or in bind's call compiles
   * but binds the wrong views. Keep the order chosePic, dismissPop, takePhoto.
   */
  private PopUploadHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chosePic,
      @NonNull LinearLayout dismissPop, @NonNull LinearLayout takePhoto) {
    this.rootView = rootView;
    this.chosePic = chosePic;
    this.dismissPop = dismissPop;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUploadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUploadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_upload_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUploadHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checks run chose_pic, dismiss_pop, take_photo, so with none present the message names
    // chose_pic.
    missingId: {
      id = R.id.chose_pic;
      LinearLayout chosePic = ViewBindings.findChildViewById(rootView, id);
      if (chosePic == null) {
        break missingId;
      }

      id = R.id.dismiss_pop;
      LinearLayout dismissPop = ViewBindings.findChildViewById(rootView, id);
      if (dismissPop == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups, so a non-LinearLayout root fails
      // with ClassCastException rather than a missing-view message.
      return new PopUploadHeadBinding((LinearLayout) rootView, chosePic, dismissPop, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
