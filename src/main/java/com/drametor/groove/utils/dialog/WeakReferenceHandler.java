/*
 * Delivers messages on a given looper to a listener, together with a weak reference to an object,
 * so a queued message does not keep that object reachable through this handler. Messages that
 * arrive while no listener is set are dropped.
 */
package com.drametor.groove.utils.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> weakReference;
    private HandleMessageListener handleMessageListener;

    public WeakReferenceHandler(@NonNull Looper looper, T reference) {
        super(looper);
        weakReference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener must call get() and handle null, since the referent may already be
        // collected.
        if (handleMessageListener != null) {
            handleMessageListener.handleMessage(msg, weakReference);
        }
    }

    public void setHandleMessageListener(HandleMessageListener handleMessageListener) {
        this.handleMessageListener = handleMessageListener;
    }

    public interface HandleMessageListener {
        void handleMessage(Message msg, WeakReference<?> weakReference);
    }
}
