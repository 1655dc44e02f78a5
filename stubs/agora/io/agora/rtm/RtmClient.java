// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm), a cloud messaging service with native
// libraries. Clients of this process log in by user id into an in-memory registry, and a peer
// message reaches the listener of the client logged in as that peer. Results and messages come on
// one background thread, as the real SDK calls back off the main thread.
package io.agora.rtm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmClient {
    private static final Map<String, RtmClient> LOGGED_IN = new HashMap<>();
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "agora-rtm-callbacks");
        thread.setDaemon(true);
        return thread;
    });

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(listener);
    }

    /** The token is not checked: there is no certificate to check it against. */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (LOGGED_IN) {
            if (this.userId != null) {
                fail(callback, RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN, "already logged in");
                return;
            }
            this.userId = userId;
            LOGGED_IN.put(userId, this);
        }
        succeed(callback);
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (LOGGED_IN) {
            if (userId != null && LOGGED_IN.get(userId) == this) {
                LOGGED_IN.remove(userId);
            }
            userId = null;
        }
        succeed(callback);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        RtmClient peer;
        String from;
        synchronized (LOGGED_IN) {
            from = userId;
            peer = LOGGED_IN.get(peerId);
        }
        if (from == null) {
            fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer == null) {
            fail(callback, RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_PEER_UNREACHABLE, "peer " + peerId + " is offline");
            return;
        }
        // The peer gets its own copy, as a message that went over the network.
        RtmMessage received = new RtmMessage();
        received.setText(message.getText());
        CALLBACKS.execute(() -> peer.listener.onMessageReceived(received, from));
        succeed(callback);
    }

    private static void succeed(ResultCallback<Void> callback) {
        if (callback != null) {
            CALLBACKS.execute(() -> callback.onSuccess(null));
        }
    }

    private static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) {
            CALLBACKS.execute(() -> callback.onFailure(new ErrorInfo(code, description)));
        }
    }
}
