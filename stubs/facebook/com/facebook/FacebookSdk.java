// Stand-in for the Facebook SDK (com.facebook.android:facebook-core), FacebookSdk. No Facebook
// service is reachable here: initialising only records the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
