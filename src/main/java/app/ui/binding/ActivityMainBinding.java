/*
 * Binds the activity_main layout: a RelativeLayout root holding a FrameLayout, a LinearLayout,
 * four ImageViews with radio_* ids, an unread-background ImageView, a RelativeLayout and TextView
 * for a message number, a plain View and one more RelativeLayout. inflate builds the tree and
 * hands it to bind, which resolves all eleven ids in declaration order. bind calls the constructor
 * only after every id resolves, so no field of a returned instance is null. A missing id aborts
 * the sequence with a NullPointerException whose message carries that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llActMain;

  @NonNull
  public final ImageView radioCenter;

  @NonNull
  public final ImageView radioHomePage;

  @NonNull
  public final ImageView radioMatching;

  @NonNull
  public final ImageView radioMessage;

  @NonNull
  public final ImageView unreadBackground;

  @NonNull
  public final RelativeLayout msgNumberLayout;

  @NonNull
  public final TextView msgNumberText;

  /**
   * Typed as plain View, so any widget class carrying the id v_line satisfies the lookup, but
   * callers get no subclass-specific methods through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout viewNeedOffset;

  /**
   * Takes the eleven children in the same order bind resolves them. Several parameters share a
   * type, so swapping two ImageViews would compile but put the wrong views in the fields.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llActMain,
      @NonNull ImageView radioCenter, @NonNull ImageView radioHomePage,
      @NonNull ImageView radioMatching, @NonNull ImageView radioMessage,
      @NonNull ImageView unreadBackground, @NonNull RelativeLayout msgNumberLayout,
      @NonNull TextView msgNumberText, @NonNull View line, @NonNull RelativeLayout viewNeedOffset) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llActMain = llActMain;
    this.radioCenter = radioCenter;
    this.radioHomePage = radioHomePage;
    this.radioMatching = radioMatching;
    this.radioMessage = radioMessage;
    this.unreadBackground = unreadBackground;
    this.msgNumberLayout = msgNumberLayout;
    this.msgNumberText = msgNumberText;
    this.line = line;
    this.viewNeedOffset = viewNeedOffset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // parameters. Attaching happens separately below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Each step overwrites id before its lookup, so when a lookup returns null and the block is
    // left, id names exactly that view. For example, a layout lacking tv_msg_number passes the
    // first eight checks, and tv_msg_number is the id reported.
    missingId: {
      id = R.id.frameLayout_main;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_act_main;
      LinearLayout llActMain = ViewBindings.findChildViewById(rootView, id);
      if (llActMain == null) {
        break missingId;
      }

      id = R.id.radio_center;
      ImageView radioCenter = ViewBindings.findChildViewById(rootView, id);
      if (radioCenter == null) {
        break missingId;
      }

      id = R.id.radio_home_page;
      ImageView radioHomePage = ViewBindings.findChildViewById(rootView, id);
      if (radioHomePage == null) {
        break missingId;
      }

      id = R.id.radio_matching;
      ImageView radioMatching = ViewBindings.findChildViewById(rootView, id);
      if (radioMatching == null) {
        break missingId;
      }

      id = R.id.radio_message;
      ImageView radioMessage = ViewBindings.findChildViewById(rootView, id);
      if (radioMessage == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      ImageView unreadBackground = ViewBindings.findChildViewById(rootView, id);
      if (unreadBackground == null) {
        break missingId;
      }

      id = R.id.rl_msg_number;
      RelativeLayout msgNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg_number;
      TextView msgNumberText = ViewBindings.findChildViewById(rootView, id);
      if (msgNumberText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_need_offset;
      RelativeLayout viewNeedOffset = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedOffset == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityMainBinding((RelativeLayout) rootView, frameLayout, llActMain, radioCenter,
          radioHomePage, radioMatching, radioMessage, unreadBackground, msgNumberLayout,
          msgNumberText, line, viewNeedOffset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
