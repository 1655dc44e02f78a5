// Stand-in for RongCloud IMKit's FeatureConfig: the image engine, and the sound/vibration switches
// (the stand-in kit plays no sound and does not vibrate, so they change nothing).
package io.rong.imkit.config;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.KitImageEngine;

public class FeatureConfig {
    private final KitImageEngine kitImageEngine = new KitImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    public void setSoundInForeground(boolean sound) {
    }

    public void setVibrateInForeground(boolean vibrate) {
    }

    public KitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
