// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), Adjust. No attribution
// server exists here: after onCreate the install is reported once as organic (an attribution
// with trackerName "Organic", given to the config's listener on the main thread), events are
// only logged, and getAdid stays null as it does until Adjust's server has answered.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Adjust {

    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        OnAttributionChangedListener listener = adjustConfig.attributionListener;
        if (listener != null) {
            AdjustAttribution organic = new AdjustAttribution();
            organic.trackerName = "Organic";
            new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionChanged(organic));
        }
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "event " + event.eventToken + " " + event.callbackParameters + " kept local: no Adjust server");
    }

    public static String getAdid() {
        return null;
    }
}
