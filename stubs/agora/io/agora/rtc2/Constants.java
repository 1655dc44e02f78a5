// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), not available here: the constants the app
// reads, with the stand-in's own values (it reports no connection state changes).
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int CONNECTION_STATE_FAILED = 1;
    public static final int CONNECTION_CHANGED_BANNED_BY_SERVER = 1;
    /** Reason of onUserOffline when the user left the channel. */
    public static final int USER_OFFLINE_QUIT = 0;

    public enum VideoSourceType {
        VIDEO_SOURCE_CAMERA_PRIMARY
    }
}
