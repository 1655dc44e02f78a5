// Stand-in for RongCloud IMKit's PictureSelectionModel: the picker's settings, then forResult starts it.
// The system picker has no engine, orientation, duration, grid or gif setting; those calls only chain.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.Intent;

import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.engine.ImageEngine;

/**
 * Keeps the mode and choice settings only; forResult sends ACTION_GET_CONTENT rather than opening
 * the kit's gallery, so maxSelectNum just switches multiple choice on and caps nothing.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel videoDurationLimit(int seconds) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** 1: single choice, 2: multiple. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(PictureMimeType.toMimeType(chooseMode))
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != 1 && maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
