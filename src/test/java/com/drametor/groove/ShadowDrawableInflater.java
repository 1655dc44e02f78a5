package com.drametor.groove;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableInflater;
import android.view.InflateException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: BaseArmActivity builds its own Resources, whose drawable inflater loads
 * class-named drawables (the ProgressBar spinner) through the system class loader. On a device
 * that loader holds the framework; under Robolectric it gives classes from outside the sandbox,
 * so here they are loaded beside Drawable instead.
 */
@Implements(value = DrawableInflater.class, isInAndroidSdk = false)
public class ShadowDrawableInflater {

    @Implementation
    protected Drawable inflateFromClass(String className) {
        try {
            return Class.forName(className, true, Drawable.class.getClassLoader()).asSubclass(Drawable.class)
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InflateException("Couldn't inflate drawable class " + className, e);
        }
    }
}
