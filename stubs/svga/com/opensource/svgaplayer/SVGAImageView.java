// Stand-in for SVGAPlayer 2.x com.opensource.svgaplayer.SVGAImageView (used only as a view type).
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A plain ImageView; no SVGA animation is played. */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the view's animation; this stand-in has no animation file to play. */
    public void startAnimation() {
    }
}
