package com.drametor.groove.agora;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * A listener registered with AgoraManager. The callbacks come from IRtcEngineEventHandler with
 * empty bodies, so a screen overrides only the ones it needs. AgoraEventDispatcher forwards
 * room-specific callbacks only when roomChannel equals the channel last joined.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler {

    private String roomChannel;

    public String getRoomChannel() {
        return roomChannel;
    }

    public void setRoomChannel(String roomChannel) {
        this.roomChannel = roomChannel;
    }
}
