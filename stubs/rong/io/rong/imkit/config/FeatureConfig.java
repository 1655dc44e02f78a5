// Stand-in for RongCloud IMKit's FeatureConfig: notification sound/vibration switches and the image engine.
package io.rong.imkit.config;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.KitImageEngine;

public class FeatureConfig {
    private boolean soundInForeground = true;
    private boolean vibrateInForeground = true;
    private final KitImageEngine kitImageEngine = new KitImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    public void setSoundInForeground(boolean sound) {
        soundInForeground = sound;
    }

    public boolean isSoundInForeground() {
        return soundInForeground;
    }

    public void setVibrateInForeground(boolean vibrate) {
        vibrateInForeground = vibrate;
    }

    public boolean isVibrateInForeground() {
        return vibrateInForeground;
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
