/*
 * Holds the instant-messaging conversation list, plus a notification entry that shows an unread
 * count, and customizes how the list reacts to taps. The list is placed through the host
 * activity's fragment manager, and the behaviour listener is set on the RongIM class in
 * initListeners. Unread counts arrive as type-7 EventBus messages handled in receiveMsg. Tapping
 * the notification entry hides the badge, posts a type-8 event and opens NotifyActivity. Portrait
 * taps open a customer-service dialog for target "1" and a profile for any other target, and a
 * long press asks whether to delete the chat before removing it locally and on the server.
 */
package com.drametor.groove.fragment.msg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.MessagesFragmentBinding;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.activity.msg.NotifyActivity;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.CustomerServiceIfoDialog;
import com.drametor.groove.utils.dialog.PublicHintDialog;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import javax.inject.Inject;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagesFragment extends BaseArmFragment2
{

    @Inject
    CommonModel commonModel;
    private MessagesFragmentBinding binding;
    private ConversationListFragment fragment;
    private View contentView2;


    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_messages;
    }

    @Override
    protected void initView()
    {
        // The conversation list is built when the view is set up, which needs the fragment to be
        // attached to an activity.
        initConversationList();
    }

    @Override
    protected void initListeners()
    {
        binding.lrNotify.setOnClickListener(new SafeClickListener()
        {
            @Override
            public void onSafeClick(View v)
            {
                // INVISIBLE keeps the badge's space, while a zero count in receiveMsg uses GONE.
                binding.rlMsgNumber.setVisibility(View.INVISIBLE);
                EventBus.getDefault().post(new MessageEvent(8));
                ArmsUtils.startActivity(NotifyActivity.class);
            }
        });
        // The listener is set through the static RongIM entry point rather than on the embedded
        // ConversationListFragment.
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                Log.e("111111111", "onConversationPortraitClick: " + targetId);
                // Target "1" opens the customer-service dialog; any other target is passed to
                // Integer.parseInt as the profile userId, so those targets must be numeric.
                if (targetId.equals("1")) {
                    new CustomerServiceIfoDialog(MessagesFragment.this.context, R.style.dialog, rxErrorHandler, new CustomerServiceIfoDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {

                        }
                    }).show();
                } else {
                    ArmsUtils.startActivity(new Intent(MessagesFragment.this.context, NewPopularDetailsActivity.class)
                            .putExtra("userId", Integer.parseInt(targetId)));
                }
                // Returning true marks the portrait tap as handled here.
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                // false leaves a long press on a portrait to the SDK's default handling.
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                // The long press only opens a confirmation; nothing is deleted unless the user
                // confirms.
                new PublicHintDialog(MessagesFragment.this.context, R.style.dialog, MessagesFragment.this.context.getString(R.string.del_chat), new PublicHintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // On confirm, three calls run in turn: remove the conversation from
                            // the list, delete its local messages, and clean its remote history.
                            // Each treats the target as a PRIVATE conversation.
                            IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, baseUiConversation.mCore.getTargetId(), null);
                            RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, baseUiConversation.mCore.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // Only a failure to delete local messages is reported to the
                                    // user; the remote clean's errors are ignored.
                                    ToastUtil.showToast(context, e.getMessage());
                                }
                            });

                            RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, baseUiConversation.mCore.getTargetId(), 0L, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                }
                            });
                        }
                        // The dialog is dismissed whether or not the user confirmed.
                        dialog.dismiss();
                    }
                }).show();
                return true;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {
                // false lets the SDK handle an ordinary tap on a conversation.
                return false;
            }
        });
    }

    private void initConversationList() {
        fragment = new ConversationListFragment();
        // Because the activity's fragment manager is used, the conversation list goes into
        // R.id.relativeLayout_main as a fragment of the activity, not as a child of this fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.relativeLayout_main, fragment);
        transaction.commit();
    }


    @Override
    protected void initObservers()
    {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)//固定代码在主线程执行
    public void receiveMsg(MessageEvent msgEvent)
    {
        // event type 7 carries the unread notification count
        if (msgEvent.getType() == 7)
        {
            // A positive count shows the number on the badge; zero or less hides it with GONE.
            if (msgEvent.getCount() > 0)
            {
                binding.rlMsgNumber.setVisibility(View.VISIBLE);
                binding.tvMsgNumber.setText(msgEvent.getCount() + "");
            } else
            {
                binding.rlMsgNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Injects commonModel through MessagesFragmentMembersInjector using the app-level
        // component.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected View createRootView() {
        // The binding must be set here before initListeners and receiveMsg reach rlMsgNumber and
        // tvMsgNumber.
        binding = MessagesFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
