package com.drametor.groove;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host part: BaseArmActivity builds its own Resources, which take the system class loader. On a
 * device that loader holds the framework; here it holds the plain android-all jar, so drawables
 * named by class (the ProgressBar's) would come from outside Robolectric's sandbox. This makes the
 * drawable inflater load them through the sandbox, as the framework does on a device.
 */
@Implements(DrawableInflater.class)
public class SandboxDrawableInflater {
    @RealObject
    private DrawableInflater real;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        Shadow.invokeConstructor(DrawableInflater.class, real, ClassParameter.from(Resources.class, res),
                ClassParameter.from(ClassLoader.class, DrawableInflater.class.getClassLoader()));
    }
}
