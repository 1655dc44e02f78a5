// Stand-in for RongCloud IMLib's RongIMClient: a plain in-process IM service. Every client of the
// process shares one in-memory store (IMStore), so users of this process chat with each other.
//
// Tokens: connect(token) accepts any non-empty token. The user id is the part of the token before
// its first '@' ("42@x9f" -> "42"), or the whole token when it has no '@' ("42" -> "42").
// The app's server is expected to issue IM tokens of that form.
//
// Other users: getClient(userId) gives a client already connected as that user (as if it had
// connected with that user's token). It sends with the same sendMessage as the app's client and
// reads with getHistoryMessages / getConversationList / addReceiveMessageListener. This is how a
// run or a test acts as the other party of a chat.
//
// Callbacks and listeners run on the main looper; the store itself changes at once.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();
    private static Context context;
    private static ConnectionStatusListener connectionStatusListener;

    private String userId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    static {
        IMStore.types.put("RC:TxtMsg", TextMessage.class);
    }

    private RongIMClient() {
    }

    /** The app's client. */
    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Stand-in addition: the client connected as userId in this process; when there is none, a new
     * client connected as userId (messages that waited for that user reach its listeners added
     * before the main looper runs).
     */
    public static RongIMClient getClient(String userId) {
        RongIMClient client;
        synchronized (IMStore.class) {
            client = IMStore.online.get(userId);
            if (client != null) {
                return client;
            }
            client = new RongIMClient();
            client.attach(userId);
            client.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        client.deliverOffline();
        return client;
    }

    /** The app key and the options name a cloud service; here they change nothing. */
    public static void init(Context ctx, String key, InitOption option) {
        context = ctx.getApplicationContext();
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        synchronized (IMStore.class) {
            for (Class<? extends MessageContent> type : types) {
                IMStore.types.put(Message.objectNameOf(type), type);
            }
        }
    }

    /** The user a token stands for (see the top of this file). */
    public static String userIdOfToken(String token) {
        int at = token.indexOf('@');
        return at < 0 ? token : token.substring(0, at);
    }

    public static void connect(String token, final ConnectCallback callback) {
        if (context == null) {
            post(() -> callback.onError(ConnectionErrorCode.NOT_INITIALIZED));
            return;
        }
        if (token == null || token.isEmpty()) {
            post(() -> callback.onError(ConnectionErrorCode.NO_TOKEN));
            return;
        }
        final String id = userIdOfToken(token);
        synchronized (IMStore.class) {
            instance.attach(id);
        }
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.OPENED);
            instance.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            callback.onSuccess(id);
        });
        instance.deliverOffline();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        instance.addReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        instance.removeReceiveMessageListener(listener);
    }

    /** Stand-in addition: a receive listener of this very client (for clients from getClient). */
    public void addReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void removeReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public String getCurrentUserId() {
        return userId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Signs the user out; messages sent to them wait for their next connect. */
    public void logout() {
        synchronized (IMStore.class) {
            if (userId != null && IMStore.online.get(userId) == this) {
                IMStore.online.remove(userId);
            }
            userId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public int getVideoLimitTime() {
        return 120;
    }

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final String me = userId;
        if (me == null) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.NOT_CONNECTED));
            }
            return;
        }
        MessageContent content = message.getContent();
        int flag = flagOf(content.getClass());
        boolean persisted = (flag & MessageTag.ISPERSISTED) != 0;
        long now = System.currentTimeMillis();
        message.setSenderUserId(me);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(now);

        Message received = Message.obtain(me, message.getConversationType(), decode(message.getObjectName(), content));
        received.setSenderUserId(me);
        received.setMessageDirection(Message.MessageDirection.RECEIVE);
        received.setSentTime(now);

        RongIMClient receiver;
        synchronized (IMStore.class) {
            message.setMessageId(IMStore.nextMessageId());
            if (persisted) {
                IMStore.add(me, message, false);
            }
            received.setMessageId(IMStore.nextMessageId());
            if (persisted) {
                IMStore.add(message.getTargetId(), received, (flag & MessageTag.ISCOUNTED) != 0);
            }
            receiver = IMStore.online.get(message.getTargetId());
            if (receiver == null) {
                IMStore.offlineOf(message.getTargetId()).add(received);
            }
        }
        if (callback != null) {
            post(() -> callback.onAttached(message));
            post(() -> callback.onSuccess(message));
        }
        if (receiver != null) {
            receiver.deliver(received, 0, false);
        }
    }

    /** Latest messages of a conversation older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (IMStore.class) {
            if (userId != null) {
                List<Message> all = IMStore.messagesOf(userId);
                for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message m = all.get(i);
                    if (IMStore.inConversation(m, type, targetId) && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) {
                        result.add(m);
                    }
                }
            }
        }
        success(callback, result);
    }

    /** The user's conversations of the given types (all types when none given), pinned ones first, then newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (IMStore.class) {
            if (userId != null) {
                for (Conversation c : IMStore.conversationsOf(userId)) {
                    if (types.length == 0 || Arrays.asList(types).contains(c.getConversationType())) {
                        result.add(c);
                    }
                }
            }
        }
        Collections.sort(result, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        success(callback, result);
    }

    /** The unread count over the given types, read at once (used by the kit's unread observers). */
    public int unreadCount(Conversation.ConversationType... types) {
        int total = 0;
        synchronized (IMStore.class) {
            if (userId != null) {
                for (Conversation c : IMStore.conversationsOf(userId)) {
                    if (Arrays.asList(types).contains(c.getConversationType())) {
                        total += c.getUnreadMessageCount();
                    }
                }
            }
        }
        return total;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean cleared = false;
        synchronized (IMStore.class) {
            Conversation c = userId == null ? null : IMStore.conversation(userId, type, targetId, false);
            if (c != null && c.getUnreadMessageCount() > 0) {
                c.setUnreadMessageCount(0);
                cleared = true;
            }
        }
        success(callback, cleared);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId == null) {
            error(callback);
            return;
        }
        synchronized (IMStore.class) {
            IMStore.deleteMessages(userId, type, targetId, 0);
        }
        success(callback, true);
    }

    /** Server history is this same store here, so this deletes the messages sent at or before recordTime (all when 0). */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, final OperationCallback callback) {
        if (userId == null) {
            post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        synchronized (IMStore.class) {
            IMStore.deleteMessages(userId, type, targetId, recordTime);
        }
        post(callback::onSuccess);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId == null) {
            error(callback);
            return;
        }
        boolean removed;
        synchronized (IMStore.class) {
            removed = IMStore.conversationsOf(userId).remove(IMStore.conversation(userId, type, targetId, false));
        }
        success(callback, removed);
    }

    /** Removes the conversations of the given types with their messages. */
    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        if (userId == null) {
            error(callback);
            return;
        }
        List<Conversation.ConversationType> list = Arrays.asList(types);
        synchronized (IMStore.class) {
            Iterator<Conversation> it = IMStore.conversationsOf(userId).iterator();
            while (it.hasNext()) {
                if (list.contains(it.next().getConversationType())) {
                    it.remove();
                }
            }
            Iterator<Message> messages = IMStore.messagesOf(userId).iterator();
            while (messages.hasNext()) {
                if (list.contains(messages.next().getConversationType())) {
                    messages.remove();
                }
            }
        }
        success(callback, true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        if (userId == null) {
            error(callback);
            return;
        }
        boolean done = false;
        synchronized (IMStore.class) {
            Conversation c = IMStore.conversation(userId, type, targetId, needCreate);
            if (c != null) {
                c.setTop(isTop);
                done = true;
            }
        }
        success(callback, done);
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        Message m;
        synchronized (IMStore.class) {
            m = userId == null ? null : IMStore.find(userId, messageId);
            if (m != null) {
                m.setExtra(value);
            }
        }
        success(callback, m != null);
    }

    private void attach(String id) {
        if (userId != null && IMStore.online.get(userId) == this) {
            IMStore.online.remove(userId);
        }
        RongIMClient previous = IMStore.online.put(id, this);
        if (previous != null && previous != this) {
            previous.userId = null;
        }
        userId = id;
    }

    private void deliverOffline() {
        List<Message> waiting;
        synchronized (IMStore.class) {
            waiting = new ArrayList<>(IMStore.offlineOf(userId));
            IMStore.offline.remove(userId);
        }
        for (int i = 0; i < waiting.size(); i++) {
            deliver(waiting.get(i), waiting.size() - 1 - i, true);
        }
    }

    private void deliver(final Message message, final int left, final boolean offline) {
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, left, false, offline);
            }
        });
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (this == instance && connectionStatusListener != null) {
            final ConnectionStatusListener listener = connectionStatusListener;
            post(() -> listener.onChanged(newStatus));
        }
    }

    private static int flagOf(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED | MessageTag.ISPERSISTED : tag.flag();
    }

    /** The receiver's copy: the content encoded and decoded again by its registered class. */
    private static MessageContent decode(String objectName, MessageContent content) {
        Class<? extends MessageContent> type;
        synchronized (IMStore.class) {
            type = IMStore.types.get(objectName);
        }
        if (type == null) {
            return content;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void error(final ResultCallback<?> callback) {
        if (callback != null) {
            post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, SIGN_OUT, SUSPEND, TIMEOUT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; offline: it arrived while the user was away. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        NOT_CONNECTED;

        public String getMessage() {
            return name();
        }
    }

    public enum ConnectionErrorCode { NOT_INITIALIZED, NO_TOKEN }

    public enum DatabaseOpenStatus { OPENED }
}
