// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private static Application application;

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        application = (Application) context.getApplicationContext();
        Preconditions.checkState(application instanceof App, "%s must implement %s", application.getClass().getName(), App.class.getName());
        return ((App) application).getAppComponent();
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(new Intent(application, activityClass));
    }

    /** Starts from the activity in front, or from the application in a new task when there is none. */
    public static void startActivity(Intent intent) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
