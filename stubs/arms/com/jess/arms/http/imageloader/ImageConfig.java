// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;
}
