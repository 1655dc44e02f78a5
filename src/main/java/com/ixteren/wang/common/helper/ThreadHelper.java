package com.ixteren.wang.common.helper;

import android.os.Handler;
import android.os.Looper;

/** Gives access to the executor that runs delayed tasks on the main thread. */
public class ThreadHelper {

    private static final ThreadHelper INSTANCE = new ThreadHelper();

    private final MainExecutor executor = new MainExecutor();

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public MainExecutor getExecutor() {
        return executor;
    }

    /** Runs tasks on the main thread. */
    public static class MainExecutor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void executeDelayed(Runnable task, long delayMillis) {
            handler.postDelayed(task, delayMillis);
        }
    }
}
