/*
 * Hosts a one-to-one chat. It reads the peer id from the "targetId" extra, puts a RongIM
 * ConversationFragment into the container and adds a header for calling, blocking, reporting and
 * gifting. On start it fires three independent requests (peer info, gift list, chat status), and
 * it keeps their results in fields that the header clicks and the IM hooks read later. A global
 * message interceptor blocks ordinary outgoing messages while the chat status forbids chatting and
 * offers to buy access, after which the status is fetched again. EventBus events drive gift
 * sending, recharge and closing the call loading dialog, and leaving the screen posts MessageEvent
 * 30.
 */
package com.drametor.groove.activity.msg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.ReportActivity;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.CheckChatBean;
import com.drametor.groove.bean.GiftsBean;
import com.drametor.groove.bean.ImUserIfoBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.TranslateBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.DialogUitl;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.SendImMessageUtils;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.CustomerServiceIfoDialog;
import com.drametor.groove.utils.dialog.GiftDialogFragment;
import com.drametor.groove.utils.dialog.PublicTitleImgHintDialog;

import app.ui.binding.ActivityMessageBinding;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.BusEvent;
import event.MessageEvent;

import app.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseArmActivity {
    /**
     * Peer id of the conversation, taken from the intent in initData. The value "1" hides the call
     * and more buttons and sends avatar taps to the customer service dialog; any other value is
     * parsed as an integer when opening the profile.
     */
    protected String mTargetId;
    /**
     * Call loading dialog. It is created only when null, so repeated call taps show a single
     * dialog, and it is cleared by a MessageEvent of type 26.
     */
    private Loading loading;
    /**
     * True between onResume and onPause. A type 5 gift event is acted on only while this is true,
     * so a paused instance that also receives the broadcast sends nothing.
     */
    private boolean isShow=true;

    private ActivityMessageBinding binding;
    /**
     * Chat status from getCheckChat. It stays null until that request succeeds, and while it is
     * null the interceptor lets every outgoing message through.
     */
    private CheckChatBean.CountingBean checkChatBean;
    /**
     * Cached gift catalog. The gift button opens the dialog from it directly, or fetches it first
     * while it is still null.
     */
    private GiftsBean.CountingBean giftBean;
    private List<GiftsBean.CountingBean.RodsterBean> list=new ArrayList<>();
    /**
     * Gift from the latest type 5 event. sendGift's success callback reads this field, not a
     * parameter, to build the gift IM message.
     */
    private GiftsBean.CountingBean.RodsterBean gift;
    /**
     * Peer info from getImUserIfo. Its fashioner flag picks the unblock or the block entry in the
     * more menu, and block flips it on success.
     */
    private ImUserIfoBean.CountingBean bean;

    /**
     * Injected in setupActivityComponent and used by block, getImUserIfo and sendGift; the other
     * requests call static CommonModel methods instead.
     */
    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a fresh CommonModule and injects commonModel into this
        // activity.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public View initView() {
        // initData, setData and the click listeners all read the binding, so it must be inflated
        // before any of them run.
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Both permissions must be granted before the call button starts a call.
     */
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            mTargetId = getIntent().getStringExtra("targetId");
            getIntent().getStringExtra("ConversationType");
            Log.e("消息", "initData: " + mTargetId);
        }

        // commit only schedules the replacement, so the fragment attaches after initData returns.
        ConversationFragment fragment = new ConversationFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
        // Peer "1" gets no call or more button, so it can't be called, blocked or reported from
        // the header.
        if (mTargetId.equals("1")){
            binding.btnCall.setVisibility(View.GONE);
            binding.btnMore.setVisibility(View.GONE);
        }
        binding.btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Posts MessageEvent 30 before finishing; onKeyDown does the same for the hardware
                // back key, so subscribers see both exits alike.
                EventBus.getDefault().post(new MessageEvent(30));
                finish();
            }
        });
        binding.btnMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // When the peer is already marked blocked, the menu offers removed_block,
                // otherwise block. Before the peer info arrives, bean is null and block is
                // offered.
                if (bean!=null && bean.fashioner){
                    dialogShow(R.string.removed_block);
                }else {
                    dialogShow(R.string.block);

                }
            }
        });
        binding.btnCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void showPermissionGranted(@Nullable String alertTip) {
                        if (loading==null){
                            loading = new Loading(mContext, R.style.CustomDialog);
                            loading.show();
                        }
                        // The loading dialog stays up until a type 26 event dismisses it in
                        // receiveMsg.
                        CallUtils.call(mTargetId,"1","true","call_chat",mContext,mErrorHandler);
                    }
                }, REQUESTED_PERMISSIONS);
            }
        });
        binding.ivAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (mTargetId.equals("1")){
                    showCustomerServiceIfoDialog();
                }else {
                    // parseInt needs a numeric target id. The profile opens with type 1.
                    ArmsUtils.startActivity(new Intent(mContext, NewPopularDetailsActivity.class).putExtra("userId",Integer.parseInt(mTargetId)).putExtra("type",1));
                }
            }
        });
        binding.btnGift.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Uses the cached catalog when present. Otherwise getGifts with type 2 fetches it
                // and opens the dialog on success.
                if (giftBean!=null){
                    giftDialogFragment(giftBean);
                }else {
                    getGifts("1",2);
                }
            }
        });
        // Nothing waits for these three requests; each fills its own field when it returns, and
        // until then the handlers work with nulls.
        getImUserIfo(mTargetId);
        //获取礼物数据
        getGifts("1",1);
        getCheckChat(mTargetId);
        // 设置会话界面操作的监听器。
        IMCenter.setConversationClickListener(new ConversationClickListener() {

            /**
             * 当点击消息时执行。
             *
             * @param context 上下文。
             * @param view 触发点击的 View。
             * @param message 被点击的消息。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Returning false leaves message taps to the default handling.
                return false;
            }

            /**
             * 当长按消息时执行。
             *
             * @param context 上下文。
             * @param view    触发长按的 View。
             * @param message 被长按的消息。
             * @return 如果用户自己处理了长按后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                //消息长按点击事件回调
                String content = message.getContent().toString();
                // Call record and gift messages are recognised by their class name in the
                // content's toString. Returning true consumes the long press, so those two kinds
                // get no default menu while others do.
                if (content.indexOf("CallRecordMessageContent")!=-1 ||content.indexOf("GiftMessageContent")!=-1){
                    return true;
                }
                return false;
            }

            /**
             * 当点击快速回复选项时执行
             *
             * @param context 上下文
             * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onQuickReplyClick(Context context) {
                // Keeps the interface's default behaviour.
                return ConversationClickListener.super.onQuickReplyClick(context);
            }

            /**
             * 当点击头像时执行。
             *
             * @param context          上下文。
             * @param conversationType 会话类型。
             * @param user             被点击的用户的信息。
             * @param targetId         会话 id。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                // Customer service ("1") opens its dialog and the peer opens the profile; any
                // other user, such as the current one, does nothing. Returning true in every case
                // stops the default portrait handling.
                if (user.getUserId().equals("1")){
                    showCustomerServiceIfoDialog();
                }else if (user.getUserId().equals(mTargetId)){
                    ArmsUtils.startActivity(new Intent(mContext, NewPopularDetailsActivity.class).putExtra("userId",Integer.valueOf(mTargetId)).putExtra("type",1));
                }
                return true;
            }

            /**
             * 当长按头像时执行。
             *
             * @param context          上下文。
             * @param conversationType 会话类型。
             * @param user             被点击的用户的信息。
             * @param targetId         会话 id。
             * @return 如果用户自己处理了点击后的逻辑，则返回 true, 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            /**
             * 当点击翻译消息时执行。
             *
             * @param context   上下文。
             * @param content   翻译内容
             * @param uiMessage 消息控制器，用于控制翻译状态
             * @return 如果用户自己处理了翻译过程，则返回 true, 否则返回 false, false 走融云默认处理方式。
             */
            @Override
            public boolean onMessageTranslateClick(Context context, TextMessage content, UiMessage uiMessage) {
                // Sets translate status 2 and refreshes the message before the request so the list
                // shows the change while waiting. getTranslate later sets 5 with the result, or 0
                // on failure, using BaseApplication.language as the target.
                uiMessage.setTranslateStatus(2);
                IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
                //消息翻译事件回调
                getTranslate(BaseApplication.language,content.getContent().toString(),uiMessage);
                return true;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link, Message message) {
                // Links go to jumpUrl instead of the default handling.
                jumpUrl(link,mContext);
                return true;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
        IMCenter.getInstance().setMessageInterceptor(new MessageInterceptor() {
            @Override
            public boolean interceptReceivedMessage(Message message, int left, boolean hasPkg, boolean offline) {
                // Incoming messages are never intercepted.
                return false;
            }

            // Returning true stops the send. Gift and call-up messages always pass. Other messages
            // are stopped only when the chat status is loaded and inside is false; then the limit
            // dialog puts disgraceful between the two limit strings, e.g. 10 gives "<text1> 10
            // <text2>".
            @Override
            public boolean interceptOnSendMessage(Message message) {
                //发出消息拦截
                if (!message.getContent().toString().contains("GiftMessageContent") && !message.getContent().toString().contains("CallUpMessageContent")){
                    if (checkChatBean!=null){
                        if (!checkChatBean.inside){
                            showLimitDialog(mContext.getString(R.string.chat_limit_text1)+" "+checkChatBean.disgraceful+" "+mContext.getString(R.string.chat_limit_text2));
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                return false;
            }

            // Applies the same rule to messages inserted locally as outgoing, but FastClickUtil
            // throttles the dialog so a quick burst shows it once, while every insert is still
            // blocked.
            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime) {
                if (!content.toString().contains("GiftMessageContent") && !content.toString().contains("CallUpMessageContent")){
                    if (checkChatBean!=null){
                        if (!checkChatBean.inside){
                            if (!FastClickUtil.isFastDoubleClick()){
                                showLimitDialog(mContext.getString(R.string.chat_limit_text1)+" "+checkChatBean.disgraceful+" "+mContext.getString(R.string.chat_limit_text2));
                            }
                            return true;
                        }
                    }
                }
                return false;
            }

            // This overload, which takes a callback, keeps the interface default and applies no
            // chat limit.
            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime, RongIMClient.ResultCallback callback) {
                return MessageInterceptor.super.interceptOnInsertOutgoingMessage(conversationType,targetId,sentStatus,content,sentTime,callback);
            }

            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String targetId, String senderId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime) {
                return false;
            }
        });
    }

    //拉黑用户 1拉黑2取消拉黑
    public void  block (String userId, int type){
        // commonModel.block(userId) is called for both types; type only decides the local flag. On
        // status 0, type 1 marks the peer blocked and type 2 unblocked. The server text unworthily
        // is shown in either outcome.
        RxUtils.loading(commonModel.block(userId)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String tag, PublicBean data) {
                if (data.louisianian==0){
                    ToastUtil.showToast(mContext,data.unworthily);
                    if (type==1){
                        bean.fashioner=true;
                    }else if (type==2){
                        bean.fashioner=false;
                    }
                }else {
                    ToastUtil.showToast(mContext,data.unworthily);
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
            }
        });
    }

    //获取聊天状态
    public void getCheckChat(String toUser){
        // Stores counting only on status 0. Any other outcome keeps the previous value, so a
        // failed refresh after purchaseChat leaves the old limit in force.
        RxUtils.loading(CommonModel.getCheckChat(toUser)).subscribe(new newErrorHandleSubscriber<CheckChatBean>(mErrorHandler) {
            @Override
            public void success(String tag, CheckChatBean data) {
                if (data.louisianian==0){
                    checkChatBean = data.counting;
                }else {
                    ToastUtil.showToast(mContext,data.unworthily);
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
            }
        });
    }

    //获取礼物
    public void getGifts(String giftType,int type){
        // Replaces list with the returned rodster entries and caches counting. Type 2 means the
        // user tapped the gift button and is waiting, so the dialog opens at once; type 1 only
        // preloads.
        RxUtils.loading(CommonModel.getGifts(giftType)).subscribe(new newErrorHandleSubscriber<GiftsBean>(mErrorHandler) {
            @Override
            public void success(String tag, GiftsBean data) {
                if (data.louisianian==0){
                    list.clear();
                    list.addAll(data.counting.rodster);
                    giftBean=data.counting;
                    if (type==2){
                        giftDialogFragment(giftBean);
                    }

                }else {
                    ToastUtil.showToast(mContext,data.unworthily);
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
            }
        });
    }

    //获取聊天对象信息
    public void getImUserIfo(String toUser){
        // On status 0 stores the peer info and binds it to the header through setData.
        RxUtils.loading(commonModel.getImUserIfo(toUser)).subscribe(new newErrorHandleSubscriber<ImUserIfoBean>(mErrorHandler) {
            @Override
            public void success(String tag, ImUserIfoBean data) {
                if (data.louisianian==0){
                    bean = data.counting;
                    setData(bean);

                }else {
                    ToastUtil.showToast(mContext,data.unworthily);
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
            }
        });
    }

    private void giftDialogFragment(GiftsBean.CountingBean bean){
        // The dialog receives the catalog as a Serializable under "data" plus type 1, and is shown
        // with the tag "giftDialogFragment".
        GiftDialogFragment bottomdialog=new GiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("type", 1);
        bottomdialog.setArguments(bundle);
        bottomdialog.show(getSupportFragmentManager(), "giftDialogFragment");
    }


    private void dialogShow(Integer blockTextId){
        // The menu lists report plus the given block or unblock entry. The callback's position is
        // compared with those same resource ids, and block is called with type 1 or 2 to match the
        // chosen entry.
        DialogUitl.showIosStringArrayDialog(this, new Integer[]{R.string.report, blockTextId}, new DialogUitl.StringArrayDialogCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(String text, int position) {
                if (position == R.string.report) {
                    ArmsUtils.startActivity(new Intent(mContext, ReportActivity.class));
                } else if (position == R.string.block) {
                    block(mTargetId,1);
                } else if (position == R.string.removed_block) {
                    block(mTargetId,2);
                }

            }
        });
    }
    private void jumpUrl(String url,Context context){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The link is handed to whatever app handles ACTION_VIEW for its URI.
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
    private void setData(ImUserIfoBean.CountingBean countingBean){
        try {
            // The default image is shown both while the avatar loads and when loading fails.
            Glide.with(mContext).load(countingBean.plotty).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivAvatar);
            binding.tvName.setText(countingBean.bosie);
            // depose true shows the online dot and text, false the offline ones.
            if (countingBean.depose){
                binding.ivOnlineStatus.setImageResource(R.drawable.bg_circle_online_msg);
                binding.tvOnlineStatus.setText(R.string.Online);
            }else {
                binding.ivOnlineStatus.setImageResource(R.drawable.bg_circle_offline_msg);
                binding.tvOnlineStatus.setText(R.string.Offline);
            }
            // Pushes the peer's id (astragali), name and avatar into RongIM's user cache so the
            // conversation shows them on that user's messages.
            UserInfo userInfo = new UserInfo(countingBean.astragali + "",countingBean.bosie, Uri.parse(countingBean.plotty));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }catch (Exception e){

        }
    }
    private void showCustomerServiceIfoDialog(){
        // The close callback is empty, so closing this dialog triggers nothing in the activity.
        new CustomerServiceIfoDialog(mContext, R.style.dialog, mErrorHandler, new CustomerServiceIfoDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {

            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent){
        // Type 5 sends the event's gift to the peer, but only while this screen is resumed. Type 6
        // opens recharge with type 1, and type 26 closes the call loading dialog. Other types are
        // ignored.
        switch (messageEvent.getType()) {
            case 5: //赠送礼物
                if (isShow){
                    gift = messageEvent.getGift();
                    // The gift is stored before the request because sendGift's callback reads the
                    // field; its id is astragali converted to a string.
                    sendGift(mTargetId,gift.astragali+"");
                }
                break;
            case 6://充值
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type",1));
                break;
            case 26://关闭加载框
                if (loading!=null){
                    loading.dismiss();
                    loading=null;
                }
                break;
        }
    }
    public void getTranslate(String key,String content,UiMessage uiMessage){
        // On status 0 the translation pean is stored as the message extra, both through
        // RongIMClient with no callback and on the in-memory message. Status 5 and the translated
        // text are then set before refreshing. A non-zero status or a failed request resets the
        // status to 0 and refreshes, so the message leaves the pending state.
        RxUtils.loading(CommonModel.getTranslate(key, content)).subscribe(new newErrorHandleSubscriber<TranslateBean>(mErrorHandler) {
            @Override
            public void success(String tag, TranslateBean data) {
                if (data.louisianian == 0) {
                    RongIMClient.getInstance().setMessageExtra(uiMessage.getMessageId(), data.counting.pean, null);
                    uiMessage.setTranslateStatus(5);
                    uiMessage.setTranslatedContent(data.counting.pean);
                    uiMessage.getMessage().setExtra(data.counting.pean);
                    IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
                }else {
                    ToastUtil.showToast(mContext,data.unworthily);
                    uiMessage.setTranslateStatus(0);
                    IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
                uiMessage.setTranslateStatus(0);
                IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
            }
        });
    }
    private void showLimitDialog(String msg){
        new PublicTitleImgHintDialog(mContext, R.style.dialog, msg, new PublicTitleImgHintDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirm buys chat access; either button then dismisses the dialog.
                if (confirm){
                    purchaseChat("");
                }
                dialog.dismiss();
            }
        }).show();
    }
    //购买聊天
    public void purchaseChat(String userId){
        // On status 0 the chat status is fetched again, so the interceptor stops blocking once
        // inside becomes true. Status 3 opens recharge with type 2, and any other status shows the
        // server text.
        RxUtils.loading(CommonModel.purchaseChat(userId)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String tag, PublicBean data) {
                if (data.louisianian==0){
                    ToastUtil.showToast(mContext,getString(R.string.Success));
                    getCheckChat(mTargetId);
                }else if (data.louisianian==3){
                    ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type",2));
                } else {
                    ToastUtil.showToast(mContext,data.unworthily);
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
            }
        });
    }
    //赠送礼物
    public void sendGift(String toUser,String giftId){
        // On status 0 it copies the returned computation into the cached catalog and posts it as
        // MessageEvent 16. It then sends the gift IM message for the stored gift and shows a
        // toast. Status 3 opens recharge with type 2, as in purchaseChat.
        RxUtils.loading(commonModel.sendGift(toUser,giftId)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String tag, PublicBean data) {
                if (data.louisianian==0){
                    giftBean.computation = data.counting.computation;
                    EventBus.getDefault().post(new MessageEvent(16,data.counting.computation+""));
                    //发送礼物im消息
                    SendImMessageUtils.sendGiftMsg(mTargetId, gift);
                    ToastUtil.showToast(mContext,getString(R.string.Success));
                }else if (data.louisianian==3){
                    ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type",2));
                } else {
                    ToastUtil.showToast(mContext,data.unworthily);
                }
            }

            @Override
            public void fail(int status, String msg, String errorBody) {
                ToastUtil.showToast(mContext,msg);
            }
        });
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent busEvent){
        // Base bus events are handled by the event object itself.
        busEvent.handle();
    }
    @Override
    protected void onResume() {
        super.onResume();
        isShow=true;

    }
    @Override
    protected void onPause() {
        super.onPause();
        // From here on, type 5 gift events are ignored until onResume sets the flag again.
        isShow=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, posting MessageEvent 30 and finishing just like the header
        // back button. Every other key goes to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            EventBus.getDefault().post(new MessageEvent(30));
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }


}
