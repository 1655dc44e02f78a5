// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Loads an image config's url into its view with Glide. */
public class ImageLoader {
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Glide.with(context).load(config.url).placeholder(config.placeholder).error(config.errorPic).into(config.imageView);
    }
}
