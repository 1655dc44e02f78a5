// Part of the RongCloud IMLib stand-in: the one in-memory store that every user of this process
// shares (it plays the IM server and each user's local database). Guard it with synchronized (IMStore.class).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class IMStore {
    /** Registered content classes by object name. */
    static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    /** The client connected as each user. */
    static final Map<String, RongIMClient> online = new HashMap<>();
    /** Messages that reached a user who was not connected; handed over at the next connect. */
    static final Map<String, List<Message>> offline = new HashMap<>();
    private static final Map<String, List<Message>> messages = new HashMap<>();
    private static final Map<String, List<Conversation>> conversations = new HashMap<>();
    private static int lastMessageId;

    private IMStore() {
    }

    static List<Message> messagesOf(String userId) {
        return messages.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static List<Conversation> conversationsOf(String userId) {
        return conversations.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static List<Message> offlineOf(String userId) {
        return offline.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static Conversation conversation(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        for (Conversation c : conversationsOf(userId)) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation(type, targetId);
        conversationsOf(userId).add(c);
        return c;
    }

    static int nextMessageId() {
        return ++lastMessageId;
    }

    /** Keeps message in userId's store and makes it the latest of its conversation. */
    static void add(String userId, Message message, boolean counted) {
        messagesOf(userId).add(message);
        Conversation c = conversation(userId, message.getConversationType(), message.getTargetId(), true);
        c.setLatestMessage(message);
        if (counted) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    static boolean inConversation(Message m, Conversation.ConversationType type, String targetId) {
        return m.getConversationType() == type && m.getTargetId().equals(targetId);
    }

    static Message find(String userId, int messageId) {
        for (Message m : messagesOf(userId)) {
            if (m.getMessageId() == messageId) {
                return m;
            }
        }
        return null;
    }

    /** Removes the conversation's messages sent at or before time (all of them when time is 0). */
    static void deleteMessages(String userId, Conversation.ConversationType type, String targetId, long time) {
        Iterator<Message> it = messagesOf(userId).iterator();
        while (it.hasNext()) {
            Message m = it.next();
            if (inConversation(m, type, targetId) && (time == 0 || m.getSentTime() <= time)) {
                it.remove();
            }
        }
        Conversation c = conversation(userId, type, targetId, false);
        if (c != null) {
            c.setLatestMessage(latest(userId, type, targetId));
            c.setUnreadMessageCount(0);
        }
    }

    static Message latest(String userId, Conversation.ConversationType type, String targetId) {
        Message latest = null;
        for (Message m : messagesOf(userId)) {
            if (inConversation(m, type, targetId)) {
                latest = m;
            }
        }
        return latest;
    }
}
