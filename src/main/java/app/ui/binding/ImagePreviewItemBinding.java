/*
 * Wraps the item_img_pv layout so callers reach its zoomable image view and progress bar as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * by ID and checks it before the private constructor stores it. A missing child ends in a
 * NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.rong.imkit.picture.photoview.PhotoView;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivImg;

  @NonNull
  public final ProgressBar pbLoad;

  private ImagePreviewItemBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivImg,
      @NonNull ProgressBar pbLoad) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value on the layout root, with the parent used only for
    // layout params; addView below attaches it, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.item_img_pv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the error path, and id still holds the last ID
    // tried; e.g. with iv_img found but pb_load absent, the message names pb_load.
    missingId: {
      id = R.id.iv_img;
      PhotoView ivImg = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      return new ImagePreviewItemBinding((FrameLayout) rootView, ivImg, pbLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
