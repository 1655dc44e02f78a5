package com.drametor.groove;

import android.graphics.drawable.Drawable;
import android.view.InflateException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: Resources made with the old public constructor (BaseArmActivity.getResources) inflate
 * drawables through the system class loader, which on a device holds the framework; under
 * Robolectric the framework lives in the sandbox, so framework drawables named by class (a
 * ProgressBar's spinner) are loaded from there.
 */
@Implements(className = "android.graphics.drawable.DrawableInflater", isInAndroidSdk = false)
public class ShadowDrawableInflater {

    @Implementation
    protected Drawable inflateFromClass(String className) {
        try {
            return Class.forName(className, true, Drawable.class.getClassLoader()).asSubclass(Drawable.class)
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InflateException("Class not found or not a Drawable " + className, e);
        }
    }
}
