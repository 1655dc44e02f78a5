/*
 * Holds typed references to the views of the activity_call_up layout, so callers can reach them
 * without repeated lookups. Instances come only from the static factories. inflate builds the view
 * tree and hands its root to bind. bind resolves every required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. Once built, every field is final and
 * non-null, and getRoot returns the RelativeLayout that all of them sit under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.view.CirclePercentView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so a caller cannot assemble an instance from arbitrary views and bypass the checks in
 * bind.
 */
public final class CallUpBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after its cast to RelativeLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.circle_per, the first ID bind checks; if the layout lacks it, no other
   * lookup runs.
   */
  @NonNull
  public final CirclePercentView circlePercent;

  @NonNull
  public final AppCompatEditText editMsg;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final ImageView imgAskForGift;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final RoundedImageView imgAvatarGift;

  @NonNull
  public final RoundedImageView imgAvatars;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCallAnswer;

  @NonNull
  public final ImageView imgCallHangUp;

  @NonNull
  public final ImageView imgCallParty;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgSendGift;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final LinearLayout lrAnswerParty;

  @NonNull
  public final LinearLayout lrAskForGift;

  @NonNull
  public final LinearLayout lrCallChat;

  @NonNull
  public final LinearLayout lrCallFunction;

  @NonNull
  public final LinearLayout lrCountdown;

  @NonNull
  public final LinearLayout lrHerd;

  @NonNull
  public final LinearLayout lrRemoteVideo;

  @NonNull
  public final LinearLayout lrSendGift;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final RelativeLayout rlAskForGift;

  @NonNull
  public final RelativeLayout rlCallFunctionView;

  @NonNull
  public final RelativeLayout rlCallUpView;

  @NonNull
  public final RelativeLayout rlFunctionView;

  @NonNull
  public final RelativeLayout rlSendGift;

  @NonNull
  public final TextView tvAddress;

  /**
   * Bound to R.id.tv_addresss, not tv_address, so searching the layout for this field's name will
   * not find its entry.
   */
  @NonNull
  public final TextView tvAddressAlt;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameGift;

  /**
   * Bound to R.id.tv_names, a different ID from tv_name used by tvName.
   */
  @NonNull
  public final TextView tvNameAlt;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendGiftNumber;

  /**
   * Parameters are positional, and many share a type, such as ten ImageView arguments from imgBg
   * to imgSendGift and eleven TextView arguments at the end. Reordering them here without the
   * matching change in bind still compiles but wires fields to the wrong views.
   */
  private CallUpBinding(@NonNull RelativeLayout rootView, @NonNull CirclePercentView circlePercent,
      @NonNull AppCompatEditText editMsg, @NonNull FrameLayout flMsg,
      @NonNull ImageView imgAskForGift, @NonNull RoundedImageView imgAvatar,
      @NonNull RoundedImageView imgAvatarGift, @NonNull RoundedImageView imgAvatars,
      @NonNull ImageView imgBg, @NonNull ImageView imgCallAnswer, @NonNull ImageView imgCallHangUp,
      @NonNull ImageView imgCallParty, @NonNull ImageView imgChange, @NonNull ImageView imgFinish,
      @NonNull ImageView imgFollow, @NonNull ImageView imgGift, @NonNull ImageView imgReport,
      @NonNull ImageView imgSendGift, @NonNull FrameLayout localVideoViewContainer,
      @NonNull LinearLayout lrAnswerParty, @NonNull LinearLayout lrAskForGift,
      @NonNull LinearLayout lrCallChat, @NonNull LinearLayout lrCallFunction,
      @NonNull LinearLayout lrCountdown, @NonNull LinearLayout lrHerd,
      @NonNull LinearLayout lrRemoteVideo, @NonNull LinearLayout lrSendGift,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView recyclerChat,
      @NonNull FrameLayout remoteVideoViewContainer, @NonNull RelativeLayout rlAskForGift,
      @NonNull RelativeLayout rlCallFunctionView, @NonNull RelativeLayout rlCallUpView,
      @NonNull RelativeLayout rlFunctionView, @NonNull RelativeLayout rlSendGift,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressAlt, @NonNull TextView tvCallTime,
      @NonNull TextView tvCallType, @NonNull TextView tvCountdown, @NonNull TextView tvName,
      @NonNull TextView tvNameGift, @NonNull TextView tvNameAlt, @NonNull TextView tvRecharge,
      @NonNull TextView tvSend, @NonNull TextView tvSendGiftNumber) {
    // Only assigns fields and touches no view, so construction does no layout work and cannot
    // fail.
    this.rootView = rootView;
    this.circlePercent = circlePercent;
    this.editMsg = editMsg;
    this.flMsg = flMsg;
    this.imgAskForGift = imgAskForGift;
    this.imgAvatar = imgAvatar;
    this.imgAvatarGift = imgAvatarGift;
    this.imgAvatars = imgAvatars;
    this.imgBg = imgBg;
    this.imgCallAnswer = imgCallAnswer;
    this.imgCallHangUp = imgCallHangUp;
    this.imgCallParty = imgCallParty;
    this.imgChange = imgChange;
    this.imgFinish = imgFinish;
    this.imgFollow = imgFollow;
    this.imgGift = imgGift;
    this.imgReport = imgReport;
    this.imgSendGift = imgSendGift;
    this.localVideoViewContainer = localVideoViewContainer;
    this.lrAnswerParty = lrAnswerParty;
    this.lrAskForGift = lrAskForGift;
    this.lrCallChat = lrCallChat;
    this.lrCallFunction = lrCallFunction;
    this.lrCountdown = lrCountdown;
    this.lrHerd = lrHerd;
    this.lrRemoteVideo = lrRemoteVideo;
    this.lrSendGift = lrSendGift;
    this.pbLoad = pbLoad;
    this.recyclerChat = recyclerChat;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.rlAskForGift = rlAskForGift;
    this.rlCallFunctionView = rlCallFunctionView;
    this.rlCallUpView = rlCallUpView;
    this.rlFunctionView = rlFunctionView;
    this.rlSendGift = rlSendGift;
    this.tvAddress = tvAddress;
    this.tvAddressAlt = tvAddressAlt;
    this.tvCallTime = tvCallTime;
    this.tvCallType = tvCallType;
    this.tvCountdown = tvCountdown;
    this.tvName = tvName;
    this.tvNameGift = tvNameGift;
    this.tvNameAlt = tvNameAlt;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvSendGiftNumber = tvSendGiftNumber;
  }

  /**
   * Returns the same RelativeLayout on every call, and the narrowed return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes because there is
   * no container to build parameters for. Use the three-argument form when the eventual parent is
   * known.
   */
  @NonNull
  public static CallUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * makes the addView call below throw a NullPointerException.
   */
  @NonNull
  public static CallUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which bind needs. parent is still passed so that the root gets layout parameters of that
    // container's type.
    View root = inflater.inflate(R.layout.activity_call_up, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when bind throws the view is already part of parent's
      // hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is a RelativeLayout containing every ID
   * checked below.
   */
  @NonNull
  public static CallUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id is declared outside the block so that after a break it still holds the ID that failed,
    // and the message after the block can name it.
    missingId: {
      id = R.id.circle_per;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. An
      // ID placed on the root element satisfies none of these checks, and a root that is not a
      // ViewGroup fails here with circle_per named.
      CirclePercentView circlePercent = ViewBindings.findChildViewById(rootView, id);
      if (circlePercent == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      AppCompatEditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.fl_msg;
      FrameLayout flMsg = ViewBindings.findChildViewById(rootView, id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.img_ask_for_gift;
      ImageView imgAskForGift = ViewBindings.findChildViewById(rootView, id);
      if (imgAskForGift == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_gift;
      RoundedImageView imgAvatarGift = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarGift == null) {
        break missingId;
      }

      id = R.id.img_avatars;
      RoundedImageView imgAvatars = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatars == null) {
        break missingId;
      }

      // Worked case: if this returns null, the seven lookups above have succeeded and the break
      // leaves id at R.id.img_bg, so the exception names img_bg. IDs further down are never
      // checked, so a layout missing several views reports only the first one each run.
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_call_answer;
      ImageView imgCallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgCallAnswer == null) {
        break missingId;
      }

      id = R.id.img_call_hang_up;
      ImageView imgCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imgCallHangUp == null) {
        break missingId;
      }

      id = R.id.img_call_party;
      ImageView imgCallParty = ViewBindings.findChildViewById(rootView, id);
      if (imgCallParty == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_send_gift;
      ImageView imgSendGift = ViewBindings.findChildViewById(rootView, id);
      if (imgSendGift == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.lr_answer_party;
      LinearLayout lrAnswerParty = ViewBindings.findChildViewById(rootView, id);
      if (lrAnswerParty == null) {
        break missingId;
      }

      id = R.id.lr_ask_for_gift;
      LinearLayout lrAskForGift = ViewBindings.findChildViewById(rootView, id);
      if (lrAskForGift == null) {
        break missingId;
      }

      id = R.id.lr_call_chat;
      LinearLayout lrCallChat = ViewBindings.findChildViewById(rootView, id);
      if (lrCallChat == null) {
        break missingId;
      }

      id = R.id.lr_call_function;
      LinearLayout lrCallFunction = ViewBindings.findChildViewById(rootView, id);
      if (lrCallFunction == null) {
        break missingId;
      }

      id = R.id.lr_countdown;
      LinearLayout lrCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lrCountdown == null) {
        break missingId;
      }

      id = R.id.lr_herd;
      LinearLayout lrHerd = ViewBindings.findChildViewById(rootView, id);
      if (lrHerd == null) {
        break missingId;
      }

      id = R.id.lr_remote_video;
      LinearLayout lrRemoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (lrRemoteVideo == null) {
        break missingId;
      }

      id = R.id.lr_send_gift;
      LinearLayout lrSendGift = ViewBindings.findChildViewById(rootView, id);
      if (lrSendGift == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      // The RecyclerView is only located here; no adapter or layout manager is attached, so the
      // caller must set both before it shows anything.
      RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChat == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.rl_ask_for_gift;
      RelativeLayout rlAskForGift = ViewBindings.findChildViewById(rootView, id);
      if (rlAskForGift == null) {
        break missingId;
      }

      id = R.id.rl_call_function_view;
      RelativeLayout rlCallFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (rlCallFunctionView == null) {
        break missingId;
      }

      id = R.id.rl_call_up_view;
      RelativeLayout rlCallUpView = ViewBindings.findChildViewById(rootView, id);
      if (rlCallUpView == null) {
        break missingId;
      }

      id = R.id.rl_function_view;
      RelativeLayout rlFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (rlFunctionView == null) {
        break missingId;
      }

      id = R.id.rl_send_gift;
      RelativeLayout rlSendGift = ViewBindings.findChildViewById(rootView, id);
      if (rlSendGift == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // tv_addresss and tv_address above must exist as two separate views, because each has its
      // own required check.
      id = R.id.tv_addresss;
      TextView tvAddressAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAlt == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_call_type;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_gift;
      TextView tvNameGift = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGift == null) {
        break missingId;
      }

      // As with the address pair, tv_names and tv_name are distinct IDs and both are required.
      id = R.id.tv_names;
      TextView tvNameAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlt == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_number;
      TextView tvSendGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftNumber == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast runs last, so a root that is not a
      // RelativeLayout throws ClassCastException only after all children have been found.
      // Arguments must stay in the constructor's order.
      return new CallUpBinding((RelativeLayout) rootView, circlePercent, editMsg, flMsg, imgAskForGift,
          imgAvatar, imgAvatarGift, imgAvatars, imgBg, imgCallAnswer, imgCallHangUp, imgCallParty,
          imgChange, imgFinish, imgFollow, imgGift, imgReport, imgSendGift, localVideoViewContainer,
          lrAnswerParty, lrAskForGift, lrCallChat, lrCallFunction, lrCountdown, lrHerd,
          lrRemoteVideo, lrSendGift, pbLoad, recyclerChat, remoteVideoViewContainer, rlAskForGift,
          rlCallFunctionView, rlCallUpView, rlFunctionView, rlSendGift, tvAddress, tvAddressAlt,
          tvCallTime, tvCallType, tvCountdown, tvName, tvNameGift, tvNameAlt, tvRecharge, tvSend,
          tvSendGiftNumber);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message shows
    // a readable ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing null was dereferenced, so both inflate
    // overloads and bind can raise it for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
