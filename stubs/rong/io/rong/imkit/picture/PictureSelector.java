// Stand-in for RongCloud IMKit's PictureSelector: picks media through the system picker
// (ACTION_GET_CONTENT) and reads the result back.
package io.rong.imkit.picture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import io.rong.imkit.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads picked uris from ClipData or the data uri, not from the media-list extra the kit's own
 * gallery returns.
 */
public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(new LocalMedia(clip.getItemAt(i).getUri().toString()));
            }
        } else if (data.getData() != null) {
            result.add(new LocalMedia(data.getData().toString()));
        }
        return result;
    }
}
