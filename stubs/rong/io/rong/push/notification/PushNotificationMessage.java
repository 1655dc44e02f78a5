// Stand-in for RongCloud Push's PushNotificationMessage: what a push notification carries.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String objectName;
    private String pushData;
    private String pushContent;
    private String targetId;

    public PushNotificationMessage(String objectName, String pushData, String pushContent, String targetId) {
        this.objectName = objectName;
        this.pushData = pushData;
        this.pushContent = pushContent;
        this.targetId = targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{" + objectName + ", target=" + targetId + ", content=" + pushContent + ", data=" + pushData + "}";
    }
}
