// Stand-in for RongCloud Push's PushType: the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG, GOOGLE_FCM;

    public String getName() {
        return name();
    }
}
