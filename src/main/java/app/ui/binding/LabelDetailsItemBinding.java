/*
 * Binds the item_labe_details layout, whose root is a LinearLayout, to typed fields for its image,
 * its text view and the root itself. inflate builds the view tree and hands its root to bind. bind
 * looks up the two children by ID, one after the other, and throws a NullPointerException naming
 * the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drametor.groove.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHot;

  /**
   * Same object as rootView: bind casts the root into this field rather than looking up a child,
   * so it can never cause a missing-ID error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvText;

  private LabelDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHot,
      @NonNull LinearLayout container, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.container = container;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; addView does the attaching, so the
    // returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_labe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only below rootView, so this ID must sit on a child; a match on the
      // root itself would not be found.
      id = R.id.img_hot;
      ImageView imgHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LabelDetailsItemBinding((LinearLayout) rootView, imgHot, container, tvText);
    }
    // Reached only by break; id still holds R.id.img_hot or R.id.tv_text, whichever lookup failed,
    // and getResourceName expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
