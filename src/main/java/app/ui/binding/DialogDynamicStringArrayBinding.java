/*
 * Binds the dialog_dynamic_string_array layout, keeping its LinearLayout root, a TextView with id
 * btn_cancel and a LinearLayout with id container. Both inflate overloads go through bind. bind
 * looks up the two ids in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it did not find.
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

public final class DialogDynamicStringArrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout container;

  private DialogDynamicStringArrayBinding(@NonNull LinearLayout rootView,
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
  public static DialogDynamicStringArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicStringArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters for the root without attaching it. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_dynamic_string_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicStringArrayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only once btn_cancel has been found. If container is missing, id still equals
      // R.id.container, so the message names it.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new DialogDynamicStringArrayBinding((LinearLayout) rootView, cancelButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
