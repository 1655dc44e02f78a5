// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), which needs a camera, a media server and
// native libraries. Engines of this process meet in channels kept by name in memory; the other
// party of a call is simply another engine made with create(). Callbacks come on one background
// thread, as the real engine calls back on its own thread. Video calls are accepted and draw nothing.
package io.agora.rtc2;

import android.content.Context;

import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.ContentInspectConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class RtcEngine {
    /** Size reported for a remote user's first video frame. */
    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 360;
    /** Returned by joinChannel while the engine is already in a channel (errors are negative). */
    private static final int ALREADY_IN_CHANNEL = -1;

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "agora-rtc-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinTime;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Like the real engine, fails for an empty app id. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new Exception("Failed to initialize Agora Rtc Engine: invalid appId");
        }
        RtcEngine engine = new RtcEngine(handler);
        synchronized (CHANNELS) {
            ENGINES.add(engine);
        }
        return engine;
    }

    /** Releases every engine of the process (the real SDK has one per process); each leaves its channel. */
    public static void destroy() {
        synchronized (CHANNELS) {
            for (RtcEngine engine : ENGINES) {
                engine.leaveChannel();
            }
            ENGINES.clear();
        }
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (CHANNELS) {
            if (channel != null) {
                return ALREADY_IN_CHANNEL;
            }
            channel = channelName;
            uid = optionalUid;
            joinTime = System.currentTimeMillis();
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            post(this, h -> h.onJoinChannelSuccess(channelName, optionalUid, elapsed()));
            for (RtcEngine other : members) {
                int otherUid = other.uid;
                post(this, h -> h.onUserJoined(otherUid, elapsed()));
                post(other, h -> h.onUserJoined(optionalUid, other.elapsed()));
            }
            members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            int leftUid = uid;
            for (RtcEngine other : members) {
                post(other, h -> h.onUserOffline(leftUid, Constants.USER_OFFLINE_QUIT));
            }
            if (members.isEmpty()) {
                CHANNELS.remove(channel);
            }
            channel = null;
        }
        return 0;
    }

    /** A remote user of this engine's channel: its first frame is reported once a view is set up for it. */
    public int setupRemoteVideo(VideoCanvas remote) {
        synchronized (CHANNELS) {
            if (channel != null) {
                for (RtcEngine other : CHANNELS.get(channel)) {
                    if (other != this && other.uid == remote.uid) {
                        post(this, h -> h.onFirstRemoteVideoFrame(remote.uid, FRAME_WIDTH, FRAME_HEIGHT, elapsed()));
                    }
                }
            }
        }
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int enableContentInspect(boolean enabled, ContentInspectConfig config) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    /** Milliseconds since this engine called joinChannel. */
    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinTime);
    }

    private static void post(RtcEngine target, Consumer<IRtcEngineEventHandler> callback) {
        CALLBACKS.execute(() -> callback.accept(target.handler));
    }
}
