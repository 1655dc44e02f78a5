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

/**
 * Binding for the match screen: the root plus 37 required child views. If any one is absent, bind
 * throws and no binding is returned.
 */
public final class ActivityStartMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * CirclePercentView, RoundedImageView and SVGAImageView are custom classes. The layout tags
     * must name the same classes, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CirclePercentView circlePer;

    @NonNull
    public final AppCompatEditText editMsg;

    @NonNull
    public final FrameLayout flMsg;

    @NonNull
    public final ImageView imgAskForGift;

    @NonNull
    public final RoundedImageView imgAvatarGift;

    @NonNull
    public final RoundedImageView imgAvatars;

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
    public final SVGAImageView imgSvga;

    @NonNull
    public final FrameLayout localVideoViewContainer;

    @NonNull
    public final LinearLayout lrAskForGift;

    @NonNull
    public final LinearLayout lrCallChat;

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
    public final RelativeLayout rlBreak;

    @NonNull
    public final RelativeLayout rlCallFunctionView;

    @NonNull
    public final RelativeLayout rlFunctionView;

    /**
     * This rlSearchView is a RelativeLayout, while the search screen's field of the same name is a
     * LinearLayout. Each binding's field type follows its own layout, not the id.
     */
    @NonNull
    public final RelativeLayout rlSearchView;

    @NonNull
    public final RelativeLayout rlSendGift;

    @NonNull
    public final TextView tvAddresss;

    @NonNull
    public final TextView tvCallTime;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvNameGift;

    @NonNull
    public final TextView tvNames;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSendGiftNumber;

    /**
     * Takes 38 views in a fixed order, and many share a type: seven ImageView, six LinearLayout,
     * six RelativeLayout and eight TextView. Reordering arguments at the call site therefore
     * compiles without error.
     */
    private ActivityStartMatchBinding(@NonNull RelativeLayout rootView,
            @NonNull CirclePercentView circlePer, @NonNull AppCompatEditText editMsg,
            @NonNull FrameLayout flMsg, @NonNull ImageView imgAskForGift,
            @NonNull RoundedImageView imgAvatarGift, @NonNull RoundedImageView imgAvatars,
            @NonNull ImageView imgChange, @NonNull ImageView imgFinish,
            @NonNull ImageView imgFollow, @NonNull ImageView imgGift, @NonNull ImageView imgReport,
            @NonNull ImageView imgSendGift, @NonNull SVGAImageView imgSvga,
            @NonNull FrameLayout localVideoViewContainer, @NonNull LinearLayout lrAskForGift,
            @NonNull LinearLayout lrCallChat, @NonNull LinearLayout lrCountdown,
            @NonNull LinearLayout lrHerd, @NonNull LinearLayout lrRemoteVideo,
            @NonNull LinearLayout lrSendGift, @NonNull ProgressBar pbLoad,
            @NonNull RecyclerView recyclerChat, @NonNull FrameLayout remoteVideoViewContainer,
            @NonNull RelativeLayout rlAskForGift, @NonNull RelativeLayout rlBreak,
            @NonNull RelativeLayout rlCallFunctionView, @NonNull RelativeLayout rlFunctionView,
            @NonNull RelativeLayout rlSearchView, @NonNull RelativeLayout rlSendGift,
            @NonNull TextView tvAddresss, @NonNull TextView tvCallTime,
            @NonNull TextView tvCountdown, @NonNull TextView tvNameGift,
            @NonNull TextView tvNames, @NonNull TextView tvRecharge, @NonNull TextView tvSend,
            @NonNull TextView tvSendGiftNumber) {
        this.rootView = rootView;
        this.circlePer = circlePer;
        this.editMsg = editMsg;
        this.flMsg = flMsg;
        this.imgAskForGift = imgAskForGift;
        this.imgAvatarGift = imgAvatarGift;
        this.imgAvatars = imgAvatars;
        this.imgChange = imgChange;
        this.imgFinish = imgFinish;
        this.imgFollow = imgFollow;
        this.imgGift = imgGift;
        this.imgReport = imgReport;
        this.imgSendGift = imgSendGift;
        this.imgSvga = imgSvga;
        this.localVideoViewContainer = localVideoViewContainer;
        this.lrAskForGift = lrAskForGift;
        this.lrCallChat = lrCallChat;
        this.lrCountdown = lrCountdown;
        this.lrHerd = lrHerd;
        this.lrRemoteVideo = lrRemoteVideo;
        this.lrSendGift = lrSendGift;
        this.pbLoad = pbLoad;
        this.recyclerChat = recyclerChat;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.rlAskForGift = rlAskForGift;
        this.rlBreak = rlBreak;
        this.rlCallFunctionView = rlCallFunctionView;
        this.rlFunctionView = rlFunctionView;
        this.rlSearchView = rlSearchView;
        this.rlSendGift = rlSendGift;
        this.tvAddresss = tvAddresss;
        this.tvCallTime = tvCallTime;
        this.tvCountdown = tvCountdown;
        this.tvNameGift = tvNameGift;
        this.tvNames = tvNames;
        this.tvRecharge = tvRecharge;
        this.tvSend = tvSend;
        this.tvSendGiftNumber = tvSendGiftNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied until the caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater never attaches. The parent only shapes the root's layout
        // params, and the addView below performs the optional attach.
        View root = inflater.inflate(R.layout.activity_start_match, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartMatchBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, then breaks out on null. The exception after the block
        // therefore names exactly the first of the 37 views that was missing, in the order listed
        // here.
        missingId: {
            id = R.id.circle_per;
            // findChildViewById returns a generic type, so a view whose class differs from
            // CirclePercentView throws ClassCastException on this assignment rather than yielding
            // null.
            CirclePercentView circlePer = ViewBindings.findChildViewById(rootView, id);
            if (circlePer == null) {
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

            // The class in the layout must be SVGAImageView or a subclass, or this assignment
            // throws before the null check runs.
            id = R.id.img_svga;
            SVGAImageView imgSvga = ViewBindings.findChildViewById(rootView, id);
            if (imgSvga == null) {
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
            RecyclerView recyclerChat = ViewBindings.findChildViewById(rootView, id);
            if (recyclerChat == null) {
                break missingId;
            }

            // The local and remote video containers are separate FrameLayouts looked up by their
            // own ids. Both must exist even if one stays empty.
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

            id = R.id.rl_break;
            RelativeLayout rlBreak = ViewBindings.findChildViewById(rootView, id);
            if (rlBreak == null) {
                break missingId;
            }

            id = R.id.rl_call_function_view;
            RelativeLayout rlCallFunctionView = ViewBindings.findChildViewById(rootView, id);
            if (rlCallFunctionView == null) {
                break missingId;
            }

            id = R.id.rl_function_view;
            RelativeLayout rlFunctionView = ViewBindings.findChildViewById(rootView, id);
            if (rlFunctionView == null) {
                break missingId;
            }

            id = R.id.rl_search_view;
            RelativeLayout rlSearchView = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchView == null) {
                break missingId;
            }

            id = R.id.rl_send_gift;
            RelativeLayout rlSendGift = ViewBindings.findChildViewById(rootView, id);
            if (rlSendGift == null) {
                break missingId;
            }

            id = R.id.tv_addresss;
            TextView tvAddresss = ViewBindings.findChildViewById(rootView, id);
            if (tvAddresss == null) {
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
            TextView tvNameGift = ViewBindings.findChildViewById(rootView, id);
            if (tvNameGift == null) {
                break missingId;
            }

            id = R.id.tv_names;
            TextView tvNames = ViewBindings.findChildViewById(rootView, id);
            if (tvNames == null) {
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

            // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
            // The arguments must follow the constructor's parameter order, since same-typed
            // neighbours can be swapped silently.
            return new ActivityStartMatchBinding((RelativeLayout) rootView, circlePer, editMsg,
                    flMsg, imgAskForGift, imgAvatarGift, imgAvatars, imgChange, imgFinish,
                    imgFollow, imgGift, imgReport, imgSendGift, imgSvga, localVideoViewContainer,
                    lrAskForGift, lrCallChat, lrCountdown, lrHerd, lrRemoteVideo, lrSendGift,
                    pbLoad, recyclerChat, remoteVideoViewContainer, rlAskForGift, rlBreak,
                    rlCallFunctionView, rlFunctionView, rlSearchView, rlSendGift, tvAddresss,
                    tvCallTime, tvCountdown, tvNameGift, tvNames, tvRecharge, tvSend, tvSendGiftNumber);
        }
        // The exception is unchecked, so callers need no handler. It signals a mismatch between
        // this binding and the inflated layout, not a null argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
