package com.drametor.groove;

<<<<<<< HEAD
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
=======
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part: on a device the framework's classes are on the boot class path, so a drawable
 * named by its class (the ProgressBar's spinner) loads even through the system class loader, which
 * Resources made with the public constructor (BaseArmActivity.getResources) use. Under Robolectric
 * the framework lives in the sandbox, so such drawables are loaded from there.
 */
@Implements(DrawableInflater.class)
public class ShadowDrawableInflater {
    @RealObject
    private DrawableInflater realObject;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        Shadow.invokeConstructor(DrawableInflater.class, realObject,
                ClassParameter.from(Resources.class, res),
                ClassParameter.from(ClassLoader.class, Drawable.class.getClassLoader()));
>>>>>>> issue6
    }
}
