// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which is not served: only what the app calls.
package me.jessyan.rxerrorhandler.handler;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    protected final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * This only logs the error, while the library hands it to the RxErrorHandler's error listener.
     */
    @Override
    public void onError(@NonNull Throwable t) {
        Log.e("ErrorHandleSubscriber", "request failed", t);
    }
}
