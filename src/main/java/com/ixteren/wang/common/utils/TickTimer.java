/*
 * Repeating ticker on java.util.Timer: start replaces any running timer and resets the count, then
 * every intervalMillis, after a first delay of the same length, adds the interval to elapsedTime
 * and reports it in milliseconds and whole seconds. stop cancels and clears the timer, and
 * isRunning is true while one exists.
 */
package com.ixteren.wang.common.utils;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

public final class TickTimer {
    private long intervalMillis = 1000;

    private long elapsedTime;

    private @Nullable Timer timer;

    /**
     * Ticks run on the Timer's thread and the listener is called outside the lock; e.g. with 1500
     * ms it gets (1500, 1), (3000, 3), (4500, 4).
     */
    public final synchronized void start(@Nullable final OnTickListener listener) {
        stop();
        elapsedTime = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final long elapsed;
                synchronized (TickTimer.this) {
                    elapsedTime += intervalMillis;
                    elapsed = elapsedTime;
                }
                if (listener != null) {
                    listener.onTick(elapsed, (int) (elapsed / 1000));
                }
            }
        }, intervalMillis, intervalMillis);
    }

    /**
     * The task is scheduled as given, so elapsedTime is not advanced; a null task makes schedule
     * throw, and a TimerTask already scheduled once cannot be reused.
     */
    public final void startWithTask(@Nullable TimerTask task) {
        stop();
        timer = new Timer();
        timer.schedule(task, intervalMillis, intervalMillis);
    }

    public final synchronized void stop() {
        elapsedTime = 0;
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled tasks, and clearing timer makes isRunning false.
            timer.purge();
            timer = null;
        }
    }

    public final boolean isRunning() {
        return timer != null;
    }

    public final synchronized void resetElapsedTime() {
        elapsedTime = 0;
    }

    /**
     * Read at the next start or startWithTask; a timer already running keeps its old period.
     */
    public final void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public interface OnTickListener {
        void onTick(long elapsedMillis, int elapsedSeconds);
    }
}
