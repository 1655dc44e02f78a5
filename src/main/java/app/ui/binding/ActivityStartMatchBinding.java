/*
 * Binds the activity_start_match layout, a RelativeLayout tree of video containers, chat, gift and
 * control views, to 37 typed fields. The inflate overloads pass the inflated root to bind. bind
 * looks up every field's view by id, in the order the fields are declared, and throws on the first
 * absent id. Several fields carry names unlike their ids, so the id each one is bound to is given
 * with the field.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.drametor.groove.R;
import com.drametor.groove.view.CirclePercentView;

public final class ActivityStartMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to id circle_per; typed as the app's own CirclePercentView, so the layout element must
     * be that class.
     */
    @NonNull
    public final CirclePercentView askGiftProgress;

    /**
     * Bound to id edit_msg.
     */
    @NonNull
    public final AppCompatEditText etMessage;

    /**
     * Bound to id fl_msg.
     */
    @NonNull
    public final FrameLayout functionLayout;

    @NonNull
    public final ImageView ivAskGift;

    /**
     * Bound to id img_avatar_gift; a RoundedImageView from the makeramen library.
     */
    @NonNull
    public final RoundedImageView ivGiftUserAvatar;

    /**
     * Bound to id img_avatars.
     */
    @NonNull
    public final RoundedImageView ivPeerAvatar;

    /**
     * Bound to id img_change.
     */
    @NonNull
    public final ImageView btnSwitchCamera;

    /**
     * Bound to id img_finish.
     */
    @NonNull
    public final ImageView btnHangUp;

    @NonNull
    public final ImageView btnFollow;

    /**
     * Bound to id img_gift. A separate view, ivGiftIcon, comes from img_send_gift.
     */
    @NonNull
    public final ImageView btnGift;

    @NonNull
    public final ImageView btnReport;

    /**
     * Bound to id img_send_gift.
     */
    @NonNull
    public final ImageView ivGiftIcon;

    /**
     * Bound to id img_svga; an SVGAImageView from the svgaplayer library.
     */
    @NonNull
    public final SVGAImageView heartView;

    @NonNull
    public final FrameLayout localVideoViewContainer;

    @NonNull
    public final LinearLayout lrAskForGift;

    @NonNull
    public final LinearLayout lrCallChat;

    /**
     * Bound to id lr_countdown, not to a recharge id. The countdown text itself is tvCountdown,
     * from tv_countdown.
     */
    @NonNull
    public final LinearLayout rechargeLayout;

    @NonNull
    public final LinearLayout lrHerd;

    /**
     * Bound to id lr_remote_video; remoteVideoViewContainer, from remote_video_view_container, is
     * a different view.
     */
    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final LinearLayout lrSendGift;

    /**
     * Bound to id pb_load.
     */
    @NonNull
    public final ProgressBar remoteLoadingView;

    /**
     * Bound to id recycler_chat.
     */
    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final FrameLayout remoteVideoViewContainer;

    /**
     * Bound to id rl_ask_for_gift, while lrAskForGift comes from lr_ask_for_gift; the two prefixes
     * mark different views.
     */
    @NonNull
    public final RelativeLayout askGiftLayout;

    /**
     * Bound to id rl_break. Its type is RelativeLayout, so callers get the container rather than
     * an image.
     */
    @NonNull
    public final RelativeLayout btnClose;

    /**
     * Bound to id rl_call_function_view.
     */
    @NonNull
    public final RelativeLayout touchLayout;

    /**
     * Bound to id rl_function_view.
     */
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * This matchingLayout (id rl_search_view) is a RelativeLayout, while the search screen's view of that id is a
     * LinearLayout. Each binding's field type follows its own layout, not the id.
     */
    @NonNull
    public final RelativeLayout matchingLayout;

    /**
     * Bound to id rl_send_gift; lrSendGift is the view with id lr_send_gift.
     */
    @NonNull
    public final RelativeLayout giftBannerLayout;

    /**
     * Bound to id tv_addresss, spelled that way in the layout ids.
     */
    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvCallTime;

    @NonNull
    public final TextView tvCountdown;

    /**
     * Bound to id tv_name_gift.
     */
    @NonNull
    public final TextView tvGiftNickname;

    /**
     * Bound to id tv_names.
     */
    @NonNull
    public final TextView tvNickname;

    /**
     * Bound to id tv_recharge; a TextView despite the btn prefix.
     */
    @NonNull
    public final TextView btnRecharge;

    /**
     * Bound to id tv_send.
     */
    @NonNull
    public final TextView btnSendAskGift;

    /**
     * Bound to id tv_send_gift_number.
     */
    @NonNull
    public final TextView tvGiftCount;

    /**
     * Many parameters share a type: six ImageViews, eight TextViews and seven RelativeLayouts. A
     * swapped argument still compiles but binds a field to the wrong view, so the order here must
     * stay in step with the call in bind.
     */
    private ActivityStartMatchBinding(@NonNull RelativeLayout rootView,
            @NonNull CirclePercentView askGiftProgress, @NonNull AppCompatEditText etMessage,
            @NonNull FrameLayout functionLayout, @NonNull ImageView ivAskGift,
            @NonNull RoundedImageView ivGiftUserAvatar, @NonNull RoundedImageView ivPeerAvatar,
            @NonNull ImageView btnSwitchCamera, @NonNull ImageView btnHangUp,
            @NonNull ImageView btnFollow, @NonNull ImageView btnGift, @NonNull ImageView btnReport,
            @NonNull ImageView ivGiftIcon, @NonNull SVGAImageView heartView,
            @NonNull FrameLayout localVideoViewContainer, @NonNull LinearLayout lrAskForGift,
            @NonNull LinearLayout lrCallChat, @NonNull LinearLayout rechargeLayout,
            @NonNull LinearLayout lrHerd, @NonNull LinearLayout videoLayout,
            @NonNull LinearLayout lrSendGift, @NonNull ProgressBar remoteLoadingView,
            @NonNull RecyclerView rvChat, @NonNull FrameLayout remoteVideoViewContainer,
            @NonNull RelativeLayout askGiftLayout, @NonNull RelativeLayout btnClose,
            @NonNull RelativeLayout touchLayout, @NonNull RelativeLayout topLayout,
            @NonNull RelativeLayout matchingLayout, @NonNull RelativeLayout giftBannerLayout,
            @NonNull TextView tvCountry, @NonNull TextView tvCallTime,
            @NonNull TextView tvCountdown, @NonNull TextView tvGiftNickname,
            @NonNull TextView tvNickname, @NonNull TextView btnRecharge, @NonNull TextView btnSendAskGift,
            @NonNull TextView tvGiftCount) {
        this.rootView = rootView;
        this.askGiftProgress = askGiftProgress;
        this.etMessage = etMessage;
        this.functionLayout = functionLayout;
        this.ivAskGift = ivAskGift;
        this.ivGiftUserAvatar = ivGiftUserAvatar;
        this.ivPeerAvatar = ivPeerAvatar;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnHangUp = btnHangUp;
        this.btnFollow = btnFollow;
        this.btnGift = btnGift;
        this.btnReport = btnReport;
        this.ivGiftIcon = ivGiftIcon;
        this.heartView = heartView;
        this.localVideoViewContainer = localVideoViewContainer;
        this.lrAskForGift = lrAskForGift;
        this.lrCallChat = lrCallChat;
        this.rechargeLayout = rechargeLayout;
        this.lrHerd = lrHerd;
        this.videoLayout = videoLayout;
        this.lrSendGift = lrSendGift;
        this.remoteLoadingView = remoteLoadingView;
        this.rvChat = rvChat;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.askGiftLayout = askGiftLayout;
        this.btnClose = btnClose;
        this.touchLayout = touchLayout;
        this.topLayout = topLayout;
        this.matchingLayout = matchingLayout;
        this.giftBannerLayout = giftBannerLayout;
        this.tvCountry = tvCountry;
        this.tvCallTime = tvCallTime;
        this.tvCountdown = tvCountdown;
        this.tvGiftNickname = tvGiftNickname;
        this.tvNickname = tvNickname;
        this.btnRecharge = btnRecharge;
        this.btnSendAskGift = btnSendAskGift;
        this.tvGiftCount = tvGiftCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that the returned view is the layout root bind expects; the
        // parent, if any, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_start_match, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartMatchBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, which is the failing one when control
        // leaves the block by break.
        int id;
        // The 37 lookups run in the same order as the field declarations. The first missing id
        // ends the search, and later ones are not checked, so fixing one missing view can reveal
        // the next on the following run.
        missingId: {
            // The results come back typed as the assigned local. If the layout element for an id
            // has another class, a ClassCastException is thrown here instead of the missing-view
            // exception.
            id = R.id.circle_per;
            CirclePercentView askGiftProgress = ViewBindings.findChildViewById(rootView, id);
            if (askGiftProgress == null) {
                break missingId;
            }

            id = R.id.edit_msg;
            AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.fl_msg;
            FrameLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
            if (functionLayout == null) {
                break missingId;
            }

            id = R.id.img_ask_for_gift;
            ImageView ivAskGift = ViewBindings.findChildViewById(rootView, id);
            if (ivAskGift == null) {
                break missingId;
            }

            id = R.id.img_avatar_gift;
            RoundedImageView ivGiftUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftUserAvatar == null) {
                break missingId;
            }

            id = R.id.img_avatars;
            RoundedImageView ivPeerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivPeerAvatar == null) {
                break missingId;
            }

            id = R.id.img_change;
            ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchCamera == null) {
                break missingId;
            }

            id = R.id.img_finish;
            ImageView btnHangUp = ViewBindings.findChildViewById(rootView, id);
            if (btnHangUp == null) {
                break missingId;
            }

            id = R.id.img_follow;
            ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.img_gift;
            ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
            if (btnGift == null) {
                break missingId;
            }

            id = R.id.img_report;
            ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.img_send_gift;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.img_svga;
            SVGAImageView heartView = ViewBindings.findChildViewById(rootView, id);
            if (heartView == null) {
                break missingId;
            }

            id = R.id.local_video_view_container;
            FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (localVideoViewContainer == null) {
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

            // The local takes the field's name, so the mismatch between lr_countdown and
            // rechargeLayout is carried straight into the constructor.
            id = R.id.lr_countdown;
            LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rechargeLayout == null) {
                break missingId;
            }

            id = R.id.lr_herd;
            LinearLayout lrHerd = ViewBindings.findChildViewById(rootView, id);
            if (lrHerd == null) {
                break missingId;
            }

            id = R.id.lr_remote_video;
            LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.lr_send_gift;
            LinearLayout lrSendGift = ViewBindings.findChildViewById(rootView, id);
            if (lrSendGift == null) {
                break missingId;
            }

            id = R.id.pb_load;
            ProgressBar remoteLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (remoteLoadingView == null) {
                break missingId;
            }

            id = R.id.recycler_chat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.remote_video_view_container;
            FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (remoteVideoViewContainer == null) {
                break missingId;
            }

            id = R.id.rl_ask_for_gift;
            RelativeLayout askGiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (askGiftLayout == null) {
                break missingId;
            }

            id = R.id.rl_break;
            RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.rl_call_function_view;
            RelativeLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
            if (touchLayout == null) {
                break missingId;
            }

            id = R.id.rl_function_view;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The id rl_search_view is looked up in this tree, so the search screen's LinearLayout
            // with the same id does not affect this lookup.
            id = R.id.rl_search_view;
            RelativeLayout matchingLayout = ViewBindings.findChildViewById(rootView, id);
            if (matchingLayout == null) {
                break missingId;
            }

            id = R.id.rl_send_gift;
            RelativeLayout giftBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftBannerLayout == null) {
                break missingId;
            }

            // Looked up under the id tv_addresss; renaming the id in the layout requires changing
            // it here as well.
            id = R.id.tv_addresss;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_call_time;
            TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTime == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_name_gift;
            TextView tvGiftNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNickname == null) {
                break missingId;
            }

            id = R.id.tv_names;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView btnSendAskGift = ViewBindings.findChildViewById(rootView, id);
            if (btnSendAskGift == null) {
                break missingId;
            }

            id = R.id.tv_send_gift_number;
            TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout whose root has another type fails here
            // after all the child lookups have passed.
            return new ActivityStartMatchBinding((RelativeLayout) rootView, askGiftProgress, etMessage,
                    functionLayout, ivAskGift, ivGiftUserAvatar, ivPeerAvatar, btnSwitchCamera, btnHangUp,
                    btnFollow, btnGift, btnReport, ivGiftIcon, heartView, localVideoViewContainer,
                    lrAskForGift, lrCallChat, rechargeLayout, lrHerd, videoLayout, lrSendGift,
                    remoteLoadingView, rvChat, remoteVideoViewContainer, askGiftLayout, btnClose,
                    touchLayout, topLayout, matchingLayout, giftBannerLayout, tvCountry,
                    tvCallTime, tvCountdown, tvGiftNickname, tvNickname, btnRecharge, btnSendAskGift, tvGiftCount);
        }
        // Example: if only img_svga were absent, the first eleven lookups succeed, id equals
        // R.id.img_svga, and the exception message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
