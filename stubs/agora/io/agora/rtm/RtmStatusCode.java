// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm), not available here: the error codes in use,
// with the stand-in's own values. Tokens are not checked, so LOGIN_ERR_TOKEN_EXPIRED never comes.
package io.agora.rtm;

public class RtmStatusCode {
    public interface LoginError {
        int LOGIN_ERR_TOKEN_EXPIRED = 1;
        int LOGIN_ERR_ALREADY_LOGIN = 2;
    }

    public interface PeerMessageError {
        int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
        int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 4;
    }
}
