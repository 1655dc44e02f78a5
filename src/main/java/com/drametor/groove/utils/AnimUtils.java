/*
 * Provides view animations. loadOneTimeGif plays a GIF once through Glide and reports completion
 * through GifListener, and the showAnimator overloads build an upward slide-in with overshoot. The
 * GIF's play time is found by reading Glide's internal decoder with reflection and adding up each
 * frame's delay. A callback is then posted after that many milliseconds.
 */
package com.drametor.groove.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * anim tools
 */
 public class AnimUtils {

    public static void loadOneTimeGif(Context context, Object resource, final ImageView target, final GifListener gifListener) {
        Glide.with(context).asGif().load(resource).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling; the
                // listener is not called when loading fails.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Reflection walks from GifDrawable.state to its frameLoader and then to
                    // gifDecoder to reach getDelay(int). If any field or method is missing, the
                    // lookup throws into the catch, and the listener is then not called.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                    Method getDelay = GifDecoder.class.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    //设置只播放一次
                    resource.setLoopCount(1);
                    //获得总帧数
                    int count = resource.getFrameCount();
                    // The total play time is the sum of the frame delays in milliseconds; for
                    // example, 10 frames of 100 ms give 1000 ms before gifPlayComplete runs.
                    int delay = 0;
                    for (int i = 0; i < count; i++) {
                        //计算每一帧所需时间进行累加
                        delay += (int) getDelay.invoke(gifDecoder, i);
                    }
                    // Posted to the target view's queue, so the callback runs on the UI thread
                    // after the summed delay.
                    target.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gifListener!=null)gifListener.gifPlayComplete();
                        }
                    }, delay);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        }).into(target);
    }


    public static android.animation.Animator showAnimator(View mTargetView, int mH) {
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(mTargetView, View.TRANSLATION_Y, mH * 0.75f, 0);
        objectAnimator.setDuration(1200);
        objectAnimator.setInterpolator(new OvershootInterpolator(1));
        return objectAnimator;
    }

    /**
     * Same slide as above, but with caller-chosen tension and a duration in ms; the int tension is
     * widened to float for OvershootInterpolator.
     */
    public static android.animation.Animator showAnimator(View mTargetView, int mH, int tension, int duration) {
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(mTargetView, View.TRANSLATION_Y, mH * 0.75f, 0);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new OvershootInterpolator(tension));
        return objectAnimator;
    }


    public interface GifListener {
        void gifPlayComplete();
    }
}
