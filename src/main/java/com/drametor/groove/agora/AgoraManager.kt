/*
 * Process-wide wrapper around a single RtcEngine and the AgoraEventDispatcher that receives its
 * events. Listeners can be registered before init because the dispatcher is created lazily and
 * reused when init builds the engine. Every engine call goes through a safe call, so before init
 * or after destroy the calls do nothing and return null. isFrontCamera is toggled by switchCamera
 * and read by startPreview and switchCameraIfNeeded.
 */
package com.drametor.groove.agora

import android.content.Context

import com.orhanobut.logger.Logger
import com.drametor.groove.utils.SharedPreferencesUtils

import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.ContentInspectConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

/**
 * @Description:Agora Manager
 */
internal object AgoraManager {

    private var rtcEngine: RtcEngine? = null
    private var eventDispatcher: AgoraEventDispatcher? = null
    /**
     * Flipped on each switchCamera call and not otherwise derived from the device.
     */
    var isFrontCamera: Boolean = false

    /**
     * Leaves the channel before destroying the engine but keeps the dispatcher and its listeners.
     */
    private fun destroyEngine() {
        leaveChannel("destroy")
        RtcEngine.destroy()
        rtcEngine = null
    }

    /**
     * 视频开关逻辑
     */
    fun setLocalVideoEnabled(videoEnabled: Boolean) {
        rtcEngine?.enableLocalVideo(videoEnabled)
        // Both calls take the same flag: false turns capture off and mutes the published stream,
        // true turns capture on and unmutes it.
        rtcEngine?.muteLocalVideoStream(videoEnabled.not())
    }

    /**
     * Creating the dispatcher here lets callers register listeners before init, which then passes
     * this same dispatcher's handler to the engine.
     */
    fun addListener(listener: AgoraEventHandler?) {
        if (eventDispatcher == null) {
            eventDispatcher = AgoraEventDispatcher()
        }
        listener?.let { eventDispatcher?.addListener(it) }
    }

    fun isFrontCameraOn(): Boolean {
        return isFrontCamera
    }

    /**
     * Unlike destroyEngine, this does not leave the channel first, and it also removes all
     * listeners while keeping the dispatcher object.
     */
    fun destroy() {
        RtcEngine.destroy()
        rtcEngine = null
        eventDispatcher?.clearListeners()
    }

    fun init(context: Context) {
        // Tears down any existing engine first, so each init builds a fresh engine bound to the
        // current dispatcher.
        destroyEngine()
        if (eventDispatcher == null) {
            eventDispatcher = AgoraEventDispatcher()
        }
        if (rtcEngine == null) {
            try {
                // Creation failures are caught and logged, leaving rtcEngine null so later calls
                // become no-ops.
                rtcEngine = RtcEngine.create(context,
                                             SharedPreferencesUtils.getParam(context, "AGOTA_APP_ID", "").toString(),
                                             eventDispatcher?.getEventHandler())
                Logger.d("agora init success")
            } catch (e: Exception) {
                Logger.d("agora init error:$e")
                e.printStackTrace()
            }
        }
    }

    fun removeListener(listener: AgoraEventHandler?) {
        listener?.let { eventDispatcher?.removeListener(it) }
    }

    fun joinChannel(token: String?, channelName: String?, uuid: Int) {
        // The result is null when no engine exists and is only logged.
        val result = rtcEngine?.joinChannel(token, channelName, "groove", uuid)
        Logger.d("agora join channel result:$result|uuid:$uuid|$channelName")
    }

    @JvmOverloads
    fun leaveChannel(msg: String = "") {
        Logger.d("agora leaveChannel:$msg")
        rtcEngine?.leaveChannel()
    }

    fun stopPreview() {
        rtcEngine?.stopPreview()
    }

    fun startContentInspect(interval: Int) {
        val config = ContentInspectConfig()
        val module = ContentInspectConfig.ContentInspectModule()
        module.type = 1
        module.interval = interval
        config.moduleCount = 1
        // A single inspection module at index 0, matching moduleCount 1, with its interval taken
        // from the caller.
        config.modules[0] = module
        val result = rtcEngine?.enableContentInspect(true, config)
        Logger.d("agora openContentInspect result:$result")
    }

    @JvmOverloads
    fun setVideoEnabled(enabled: Boolean = true) {
        // The channel profile is set on both branches before video is turned on or off.
        setChannelProfile(1)
        if (enabled) {
            rtcEngine?.enableVideo()
            rtcEngine?.setBeautyEffectOptions(true, BeautyOptions())
            rtcEngine?.setVideoEncoderConfiguration(VideoEncoderConfiguration())
        } else {
            // Disabling only stops and mutes local video; enableVideo is not undone here.
            setLocalVideoEnabled(false)
        }
    }

    fun setChannelProfile(profile: Int) {
        rtcEngine?.setChannelProfile(profile)
    }

    fun setClientRole(role: Int, switchCamera: Boolean) {
        // The flag only chooses whether the role is set with ClientRoleOptions; no camera switch
        // happens here.
        if (switchCamera) {
            val options = ClientRoleOptions()
            options.audienceLatencyLevel = 1
            rtcEngine?.setClientRole(role, options)
        } else {
            rtcEngine?.setClientRole(role)
        }
    }

    fun switchCameraIfNeeded() {
        if (isFrontCamera) {
            switchCamera()
        }
    }

    fun setupLocalVideo(local: VideoCanvas) {
        rtcEngine?.setupLocalVideo(local)
    }

    fun setupRemoteVideo(local: VideoCanvas) {
        rtcEngine?.setupRemoteVideo(local)
    }

    fun startPreview() {
        rtcEngine?.startPreview()

        // When the flag is true, switchCamera runs and flips it, so a true flag reads false after
        // this call.
        if (isFrontCamera) {
            switchCamera()
        }
    }

    fun switchCamera() {
        rtcEngine?.switchCamera()
        isFrontCamera = isFrontCamera.not()
    }

    /**
     * 调整App所有远端用户播放的音量信号的音量
     */
    fun adjustPlaybackVolume(volume: Int) {
        rtcEngine?.adjustPlaybackSignalVolume(volume)
    }

    fun setRole(role: Int) {
        setClientRole(role, false)
    }
}
