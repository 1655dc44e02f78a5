// Stand-in for RongCloud Push's PushNotificationMessage: what a push notification carries.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String objectName;
    private final String pushData;

    public PushNotificationMessage(String objectName, String pushData) {
        this.objectName = objectName;
        this.pushData = pushData;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushData() {
        return pushData;
    }
}
