package com.drametor.groove;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's part: on a device the system class loader (which `new Resources(...)` gives its
 * drawable inflater) knows the framework's drawable classes. Under Robolectric that loader holds
 * the plain android-all jar, so framework drawables named by class (the spinner of every
 * ProgressBar) would come from outside the sandbox; here they load from the sandbox's own loader.
 */
@Implements(value = DrawableInflater.class, isInAndroidSdk = false)
public class ShadowDrawableInflater {
    @RealObject
    private DrawableInflater real;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        Shadow.invokeConstructor(DrawableInflater.class, real, from(Resources.class, res),
                from(ClassLoader.class, Resources.class.getClassLoader()));
    }
}
