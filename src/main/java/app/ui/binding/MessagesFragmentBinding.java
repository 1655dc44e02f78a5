/*
 * Wraps an inflated fragment_messages tree in typed view references. Both inflate overloads end in
 * bind, which looks up the four child views by id and builds the binding only when all of them are
 * found. The first missing view stops the lookup and throws a NullPointerException that names its
 * resource id, so a layout change that drops or renames one of these ids fails here rather than
 * later at a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drametor.groove.R;

/**
 * Typed views of fragment_messages: the notification row with its unread badge, and the container
 * the conversation list fragment is put into.
 */
public final class MessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout lrNotify;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final RelativeLayout rlMsgNumber;

  @NonNull
  public final TextView tvMsgNumber;

  private MessagesFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lrNotify,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull RelativeLayout rlMsgNumber,
      @NonNull TextView tvMsgNumber) {
    this.root = rootView;
    this.lrNotify = lrNotify;
    this.relativeLayoutMain = relativeLayoutMain;
    this.rlMsgNumber = rlMsgNumber;
    this.tvMsgNumber = tvMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params sized for it. Attaching is done by
    // hand below, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The block itself ends in a
    // return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.lr_notify;
      LinearLayout lrNotify = ViewBindings.findChildViewById(rootView, id);
      if (lrNotify == null) {
        break missingId;
      }

      id = R.id.relativeLayout_main;
      RelativeLayout relativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.rl_msg_number;
      RelativeLayout rlMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgNumber == null) {
        break missingId;
      }

      id = R.id.tv_msg_number;
      TextView tvMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNumber == null) {
        break missingId;
      }

      // The cast assumes that fragment_messages has a LinearLayout root. Any other root type
      // throws a ClassCastException here.
      return new MessagesFragmentBinding((LinearLayout) rootView, lrNotify, relativeLayoutMain,
          rlMsgNumber, tvMsgNumber);
    }
    // The message carries the readable resource name of the missing view, not its bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
