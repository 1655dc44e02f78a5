/*
 * Fans out one Agora engine callback object to any number of registered AgoraEventHandler
 * listeners. AgoraManager passes getEventHandler() to RtcEngine.create, so every engine event
 * enters through the anonymous handler below and is forwarded in turn. Connection, error,
 * local-frame, role, network-quality and token events go to every listener. Channel-scoped events
 * go only to listeners whose getRoomChannel() matches localRoomNo, the channel recorded on the
 * last join or rejoin success. Listeners may be added or removed at any time, including while
 * events are being dispatched.
 */
package com.drametor.groove.agora

import android.text.TextUtils

import com.orhanobut.logger.Logger

import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: Agora Event Dispatcher
 */
class AgoraEventDispatcher {
    /**
     * Channel name from the most recent onJoinChannelSuccess or onRejoinChannelSuccess, and null
     * before either arrives; TextUtils.equals treats two nulls as equal, so until a join succeeds
     * only listeners whose room channel is null get channel-scoped events.
     */
    private var localRoomNo: String? = null

    /**
     * Used as a concurrent set with 0 as a dummy value, so registering the same handler twice
     * keeps one entry and iteration during a callback never throws ConcurrentModificationException
     * when another thread adds or removes a listener.
     */
    private val listeners = ConcurrentHashMap<AgoraEventHandler, Int>()

    /**
     * The single object to hand to the engine; all dispatch below goes through it.
     */
    fun getEventHandler(): IRtcEngineEventHandler {
        return eventHandler
    }

    fun addListener(handler: AgoraEventHandler) {
        listeners[handler] = 0
    }

    fun removeListener(handler: AgoraEventHandler) {
        listeners.remove(handler)
    }

    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Created once per dispatcher and reads listeners and localRoomNo on every callback, so any
     * change to either takes effect on the next event.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>,
                                             totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // Volume reports are filtered by channel: with localRoomNo "roomA", a listener on
            // "roomA" receives them and a listener on "roomB" does not.
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onAudioVolumeIndication(speakers, totalVolume)
                }
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            Logger.d("agora onConnectionStateChanged:" + state + "-->" + reason + " ")
            // Connection state changes are not filtered, so listeners bound to any channel, or to
            // none, all receive them.
            listeners.keys.forEach { listener ->
                listener.onConnectionStateChanged(state, reason)
            }
        }

        override fun onError(err: Int) {
            super.onError(err)
            Logger.d("agora onError " + err)
            listeners.keys.forEach { listener -> listener.onError(err) }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            Logger.d("agora onJoinChannelSuccess " + channel + " " + uid + " " + elapsed)
            // The channel is stored before the loop so that the filter below already matches
            // listeners of the channel just joined.
            localRoomNo = channel
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onJoinChannelSuccess(channel, uid, elapsed)
                }
            }
        }

        override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType, width: Int,
                                            height: Int, elapsed: Int) {
            Logger.d("agora onFirstLocalVideoFrame " + width + " " + height + " " + elapsed)
            listeners.keys.forEach { listener ->
                listener.onFirstLocalVideoFrame(source, width, height, elapsed)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            Logger.d("agora onUserJoined " + uid + " " + elapsed)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onUserJoined(uid, elapsed)
                }
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Logger.d("agora onUserOffline " + uid + "|roomNo:" + localRoomNo)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onUserOffline(uid, reason)
                }
            }
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int,
                                             elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            Logger.d("agora onFirstRemoteVideoFrame " + width + " " + height + " " + elapsed)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onFirstRemoteVideoFrame(uid, width, height, elapsed)
                }
            }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int,
                                               elapsed: Int) {
            Logger.d("agora onRemoteVideoStateChanged " + uid + " " + state + " " + reason + " " + elapsed)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onRemoteAudioStateChanged(uid, state, reason, elapsed)
                }
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            Logger.d("agora onRemoteVideoStateChanged " + uid + " " + state + " " + reason + " " + elapsed)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                }
            }
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions) {
            listeners.keys.forEach { listener ->
                listener.onClientRoleChanged(oldRole, newRole, newRoleOptions)
            }
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            listeners.keys.forEach { listener ->
                listener.onNetworkQuality(uid, txQuality, rxQuality)
            }
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            // Same as a first join: a rejoin replaces the current channel before filtered
            // dispatch, so the listeners of the rejoined channel are notified.
            localRoomNo = channel
            Logger.d("agora onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onRejoinChannelSuccess(channel, uid, elapsed)
                }
            }
        }

        override fun onRtcStats(stats: RtcStats) {
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onRtcStats(stats)
                }
            }
        }

        // Token expiry warnings go to every listener regardless of channel.
        override fun onTokenPrivilegeWillExpire(token: String) {
            listeners.keys.forEach { listener ->
                listener.onTokenPrivilegeWillExpire(token)
            }
        }

        // Sent to every listener without a channel check, as with onTokenPrivilegeWillExpire.
        override fun onRequestToken() {
            listeners.keys.forEach { listener ->
                listener.onRequestToken()
            }
        }

        override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
            super.onRtmpStreamingStateChanged(url, state, errCode)
            Logger.d("agora onRtmpStreamingStateChanged:" + url + "|" + state + "-->" + errCode)
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onRtmpStreamingStateChanged(url, state, errCode)
                }
            }
        }

        // Inspection results are delivered only to listeners of the current channel; see
        // AgoraManager.startContentInspect for how inspection is turned on.
        override fun onContentInspectResult(result: Int) {
            super.onContentInspectResult(result)
            Logger.d("agora onContentInspectResult: $result")
            listeners.keys.forEach { listener ->
                if (TextUtils.equals(localRoomNo, listener.getRoomChannel())) {
                    listener.onContentInspectResult(result)
                }
            }
        }
    }
}
