package com.drametor.groove.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls the listener on the main thread after delay ms, then every period ms, from timeStart()
 * until timeStop(). The listener may stop the timer from inside doChange().
 */
public class TimerUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long delay;
    private final long period;
    private final OnTimerChangeListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Scheduled before doChange, so a timeStop() inside doChange cancels it.
            handler.postDelayed(this, period);
            listener.doChange();
        }
    };

    public TimerUtil(long delay, long period, OnTimerChangeListener listener) {
        this.delay = delay;
        this.period = period;
        this.listener = listener;
    }

    public void timeStart() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void timeStop() {
        handler.removeCallbacks(tick);
    }

    public static String secondConvertHourMinSecond(long seconds) {
        return TimeUtil.secondConvertHourMinSecond(seconds);
    }

    public interface OnTimerChangeListener {
        void doChange();
    }
}
