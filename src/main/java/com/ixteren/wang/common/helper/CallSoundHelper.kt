package com.ixteren.wang.common.helper

import android.content.Context
import android.media.MediaPlayer

import androidx.annotation.RawRes

/**
 * Rings for an incoming call: plays a raw sound in a loop until stopRing(). There is one instance,
 * reached as CallSoundHelper.getInstance() (Companion) or CallSoundPlayer.getInstance().
 */
class CallSoundHelper private constructor() {

    private var player: MediaPlayer? = null

    /** Starts the ring over, replacing one that is already playing. */
    fun playRing(context: Context, @RawRes resId: Int) {
        stopRing()
        val ring = MediaPlayer.create(context.applicationContext, resId) ?: return
        ring.isLooping = true
        ring.start()
        player = ring
    }

    fun stopRing() {
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }

    companion object {
        fun getInstance(): CallSoundHelper = CallSoundPlayer.getInstance()
    }

    /** Holds the single instance. */
    object CallSoundPlayer {
        private val instance = CallSoundHelper()

        @JvmStatic
        fun getInstance(): CallSoundHelper = instance
    }
}
