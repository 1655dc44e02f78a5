package com.drametor.groove.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.drametor.groove.activity.match.CallUpActivity;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.GiftsBean;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.provider.CallUpMessageContent;
import io.rong.imkit.conversation.messgelist.provider.GiftMessageContent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sends the app's own IM messages (call control and gifts) as private messages, and pins
 * conversations.
 */
public class SendImMessageUtils {

    private static final String TAG = "SendImMessageUtils";

    /**
     * Pins the private conversation with targetId to the top of the conversation list.
     */
    public static void setMsgTop(String targetId) {
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, true, false, null);
    }

    /**
     * Sends an "app:call_up" message: type "1000" invites (content is the CallContentBean JSON),
     * "1001" cancels or refuses, "1002" hangs up. Once an invitation is sent, the caller's call
     * screen opens with type 1 and the bean.
     */
    public static void sendCallUpMsg(String targetId, final String type, String content, final CallContentBean bean,
                                     final Context context, RxErrorHandler errorHandler) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, CallUpMessageContent.obtain(type, content));
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.d(TAG, "sendCallUpMsg onAttached: " + message);
            }

            @Override
            public void onSuccess(Message message) {
                Log.d(TAG, "sendCallUpMsg onSuccess: " + message);
                if (type.equals("1000")) {
                    Intent intent = new Intent(context, CallUpActivity.class).putExtra("data", bean).putExtra("type", 1);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "sendCallUpMsg onError: " + message + "    " + errorCode);
            }
        });
    }

    /**
     * Sends an "app:gift" message with the gift's name (pelasgian) and image (bowfin).
     */
    public static void sendGiftMsg(String targetId, GiftsBean.CountingBean.RodsterBean gift) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, GiftMessageContent.obtain(gift.pelasgian, gift.bowfin));
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.d(TAG, "sendGiftMsg onAttached: " + message);
            }

            @Override
            public void onSuccess(Message message) {
                Log.d(TAG, "sendGiftMsg onSuccess: " + message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "sendGiftMsg onError: " + message + "    " + errorCode);
            }
        });
    }
}
