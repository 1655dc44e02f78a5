/*
 * Binds the dialog_ios_string_array layout to its LinearLayout root, a TextView btn_cancel and a
 * LinearLayout container. inflate hands the new tree to bind, which checks btn_cancel and then
 * container. bind constructs the binding only if both exist; otherwise it throws a
 * NullPointerException with the missing resource name.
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

public final class DialogIosStringArrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout container;

  private DialogIosStringArrayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosStringArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosStringArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater itself; it is added below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_ios_string_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosStringArrayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogIosStringArrayBinding((LinearLayout) rootView, cancelButton, container);
    }
    // id is R.id.btn_cancel or R.id.container, whichever lookup failed first. If both are missing,
    // btn_cancel is reported, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
