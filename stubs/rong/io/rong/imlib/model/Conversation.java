// Stand-in for RongCloud IMLib's Conversation: one chat of a user with its last message and unread count.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType { PRIVATE, GROUP, CHATROOM, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE }

    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private boolean isTop;
    private MessageContent latestMessage;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** Makes message the latest one of this conversation. */
    public void setLatestMessage(Message message) {
        // Unlike RongCloud's Conversation, whose setLatestMessage takes the MessageContent itself
        // and whose sent time has a setter of its own, this stub takes the whole Message. It keeps
        // only the message's content, and it copies the sent time from the message. A null message
        // clears the content but leaves the old sent time.
        latestMessage = message == null ? null : message.getContent();
        if (message != null) {
            sentTime = message.getSentTime();
        }
    }
}
