package com.drametor.groove.utils;

import android.util.Log;

import event.MessageEvent;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;
import io.agora.rtm.SendMessageOptions;

import org.greenrobot.eventbus.EventBus;

/**
 * Login, logout and peer messages of the RTM client that carries the in-call chat and gift JSON.
 * The results come on the SDK's thread and are only logged.
 */
public class RTMUtils {

    /**
     * A login refused for an expired token posts event 13, which makes the call screens fetch a
     * new token from the server and log in again.
     */
    public static void RTMLogin(RtmClient rtmClient, String token, String userId) {
        rtmClient.login(token, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("RTM", "login success: " + userId);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("RTM", "login failed: " + errorInfo);
                if (errorInfo.getErrorCode() == RtmStatusCode.LoginError.LOGIN_ERR_TOKEN_EXPIRED) {
                    EventBus.getDefault().post(new MessageEvent(13));
                }
            }
        });
    }

    public static void RTMLoginOut(RtmClient rtmClient) {
        rtmClient.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("RTM", "logout success");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("RTM", "logout failed: " + errorInfo);
            }
        });
    }

    /**
     * Sends the JSON text to the peer's user id. A peer that is not logged in does not get it
     * (offline messaging is off); the failure is only logged.
     */
    public static void sendRTMMessage(String peerId, String text, RtmClient rtmClient) {
        RtmMessage message = rtmClient.createMessage();
        message.setText(text);
        rtmClient.sendMessageToPeer(peerId, message, new SendMessageOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                Log.e("RTM", "send to " + peerId + " success");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.e("RTM", "send to " + peerId + " failed: " + errorInfo);
            }
        });
    }
}
