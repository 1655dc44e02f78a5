// Stand-in for RongCloud IMKit's IMCenter: the kit's side of IMLib. It runs the app's message
// interceptor, passes incoming messages to the kit's receive listeners and tells the kit's screens
// (chat, conversation list, unread observers) when the data changed.
package io.rong.imkit;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sits between IMLib and the kit's screens: init registers one receive listener with RongIMClient,
 * and each incoming message goes first to the app's interceptor, then, unless stopped, to every
 * registered receive listener, followed by a data change broadcast. Each change it passes on to
 * RongIMClient also broadcasts, posting all data change listeners onto the main looper so that
 * screens reload their data.
 */
public class IMCenter {
    private static final IMCenter instance = new IMCenter();
    private static ConversationClickListener conversationClickListener;

    private boolean initialized;
    private MessageInterceptor messageInterceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> dataChangeListeners = new CopyOnWriteArrayList<>();

    private final RongIMClient.OnReceiveMessageWrapperListener libListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (messageInterceptor != null && messageInterceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
                return true;
            }
            for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, left, hasPackage, offline);
            }
            notifyDataChanged();
            return false;
        }
    };

    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return instance;
    }

    public static void init(Application application, String appKey, InitOption option) {
        RongIMClient.init(application, appKey, option);
        if (!instance.initialized) {
            RongIMClient.addOnReceiveMessageListener(instance.libListener);
            instance.initialized = true;
        }
        RongExtensionManager.getInstance().onInit(application, appKey);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public void connect(String token, final RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                notifyDataChanged();
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                callback.onDatabaseOpened(code);
            }
        });
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        notifyDataChanged();
    }

    /** Sends unless the interceptor stops it; a stopped message gets no callback. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (messageInterceptor != null && messageInterceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                if (callback != null) {
                    callback.onAttached(m);
                }
            }

            @Override
            public void onSuccess(Message m) {
                if (messageInterceptor != null) {
                    messageInterceptor.interceptOnSentMessage(m);
                }
                if (callback != null) {
                    callback.onSuccess(m);
                }
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(m, errorCode);
                }
            }
        });
        notifyDataChanged();
    }

    /** Redraws the message wherever the kit shows it (e.g. after its translate state changed). */
    public void refreshMessage(Message message) {
        notifyDataChanged();
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        notifyDataChanged();
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, callback);
        notifyDataChanged();
    }

    public void clearConversations(RongIMClient.ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        RongIMClient.getInstance().clearConversations(callback, types);
        notifyDataChanged();
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        notifyDataChanged();
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, callback);
        notifyDataChanged();
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    /** Stand-in: the kit's screens register here to redraw when messages, conversations or user info change. */
    public void addDataChangeListener(Runnable listener) {
        dataChangeListeners.add(listener);
    }

    public void removeDataChangeListener(Runnable listener) {
        dataChangeListeners.remove(listener);
    }

    /** Stand-in: runs the data change listeners on the main looper. */
    public void notifyDataChanged() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable listener : dataChangeListeners) {
                listener.run();
            }
        });
    }
}
