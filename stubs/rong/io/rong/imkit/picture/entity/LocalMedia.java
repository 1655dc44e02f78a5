// Stand-in for RongCloud IMKit's picture LocalMedia: one picked file.
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The picked item as a string; a content:// uri when it came from the system picker. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
