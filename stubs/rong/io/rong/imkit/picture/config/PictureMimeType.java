// Stand-in for RongCloud IMKit's picture PictureMimeType: the kinds of media the picker offers.
package io.rong.imkit.picture.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    /** The MIME type the system picker is asked for. */
    public static String toMimeType(int chooseMode) {
        return chooseMode == 1 ? "image/*" : chooseMode == 2 ? "video/*" : "*/*";
    }
}
