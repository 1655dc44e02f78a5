// Stand-in for RongCloud IMLib's Conversation: one chat of a user with its last message and unread count.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"),
        PUBLIC_SERVICE(8, "public_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }

        /** Reads a type back from getName() (any case) or from the enum constant's name. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private boolean isTop;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String objectName;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;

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

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    /** Makes message the latest one of this conversation. */
    public void setLatestMessage(Message message) {
        latestMessage = message == null ? null : message.getContent();
        latestMessageId = message == null ? 0 : message.getMessageId();
        objectName = message == null ? null : message.getObjectName();
        senderUserId = message == null ? null : message.getSenderUserId();
        if (message != null) {
            sentTime = message.getSentTime();
            receivedTime = message.getReceivedTime();
        }
    }

    @Override
    public String toString() {
        return "Conversation{" + conversationType + ", " + targetId + ", unread=" + unreadMessageCount + ", top=" + isTop + "}";
    }
}
