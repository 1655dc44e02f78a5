// Stand-in for youth Banner 1.4 com.youth.banner.BannerConfig: the values the app passes (as numbers).
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: a row of dots. */
    public static final int CIRCLE_INDICATOR = 1;

    /** setIndicatorGravity: dots centred. */
    public static final int CENTER = 6;
}
