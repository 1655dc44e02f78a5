/*
 * Binds the include_title layout, whose root is a Toolbar containing ten child views: ImageView,
 * ShapeTextView, RelativeLayout and TextView items for back, title and several right-side
 * controls. Callers inflate through inflate or bind an existing Toolbar. bind searches the
 * children in a fixed order and either returns a binding holding all of them plus the root, or
 * throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;
import com.drametor.groove.view.ShapeTextView;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imgBarRight;

  @NonNull
  public final ShapeTextView rightConfirm;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarBack;

  @NonNull
  public final RelativeLayout toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBarRight;

  @NonNull
  public final TextView tvHelpHistory;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvYuliaoquanDetaiRight;

  private IncludeTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView imgBarRight,
      @NonNull ShapeTextView rightConfirm, @NonNull TextView rightTitle,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarBack,
      @NonNull RelativeLayout toolbarRight, @NonNull TextView toolbarTitle,
      @NonNull TextView tvBarRight, @NonNull TextView tvHelpHistory, @NonNull TextView tvScreen,
      @NonNull TextView tvYuliaoquanDetaiRight) {
    this.rootView = rootView;
    this.imgBarRight = imgBarRight;
    this.rightConfirm = rightConfirm;
    this.rightTitle = rightTitle;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvBarRight = tvBarRight;
    this.tvHelpHistory = tvHelpHistory;
    this.tvScreen = tvScreen;
    this.tvYuliaoquanDetaiRight = tvYuliaoquanDetaiRight;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView attaches the
    // root and the parent must not be null.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and id is updated before each. If tv_bar_right were missing,
    // the break would leave id at R.id.tv_bar_right, and tv_help_history, tv_screen and
    // tv_yuliaoquan_detai_right would not be searched.
    missingId: {
      id = R.id.img_bar_right;
      ImageView imgBarRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBarRight == null) {
        break missingId;
      }

      id = R.id.rightConfirm;
      ShapeTextView rightConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightConfirm == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The toolbar field is the root itself, cast rather than searched for. It can never be
      // reported missing, and the toolbar field and getRoot return the same object. The cast sits
      // between lookups but does not depend on them.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_back;
      RelativeLayout toolbarBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      RelativeLayout toolbarRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bar_right;
      TextView tvBarRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tv_help_history;
      TextView tvHelpHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpHistory == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_yuliaoquan_detai_right;
      TextView tvYuliaoquanDetaiRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYuliaoquanDetaiRight == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through toolbar, as the toolbar field, so the two
      // references stay identical for the binding's life.
      return new IncludeTitleBinding((Toolbar) rootView, imgBarRight, rightConfirm, rightTitle,
          toolbar, toolbarBack, toolbarRight, toolbarTitle, tvBarRight, tvHelpHistory, tvScreen,
          tvYuliaoquanDetaiRight);
    }
    // The stored ID is turned into its package:type/name resource name, so the exception
    // identifies which of the ten children the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
