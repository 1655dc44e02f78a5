/*
 * Static helpers that wrap an RxJava Observable so the source subscribes on the io scheduler and
 * results arrive on the Android main thread. The variants that take a view also compose a
 * lifecycle transformer built from that view, so the stream ends with the view's lifecycle.
 * applySchedulers also shows the view's loading indicator on subscribe and hides it in doFinally,
 * which runs after completion, error or disposal.
 */
package com.drametor.groove.app.utils;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RxUtils {

    /**
     * 在 io 线程订阅、主线程回调，并绑定 view 的生命周期
     */
    public static <T> Observable<T> loading(Observable<T> obj, final IView view) {
        AppManager.getAppManager().getTopActivity();

        // The subscribeOn nearest the source decides its thread, so the source runs on io. The
        // later subscribeOn to the main thread only moves the doOnSubscribe callback above it onto
        // the main thread.
        return obj
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(view));

    }

    /**
     * 在 io 线程订阅、主线程回调，并绑定 view 的生命周期
     */
    public static <T> Observable<T> loadingTongbu(Observable<T> obj, final IView view) {

        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return null;
            }

        }).compose(RxLifecycleUtils.bindToLifecycle(view));

        // Returns the same chain as loading(obj, view).
        return obj
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(view));

    }


    /**
     * 在 io 线程订阅、主线程回调，不绑定生命周期
     */
    public static <T> Observable<T> loading(Observable<T> obj) {
        AppManager.getAppManager().getTopActivity();

        // Same threading as the view variant but with no lifecycle binding, so the caller must
        // dispose the subscription or it lasts until the source ends.
        return obj
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

    }

    /**
     * Private so the class is used only through its static methods.
     */
    private RxUtils() {

    }

    /**
     * Returns a transformer for use with compose(); each stream it is applied to shows the view's
     * loading state while it runs.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // Because the main-thread subscribeOn comes after doOnSubscribe, showLoading runs
                // on the main thread while the source still runs on io.
                return upstream.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        view.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.hideLoading();
                            }

                        })
                        .compose(RxLifecycleUtils.bindToLifecycle(view));
            }
        };
    }

    /**
     * Pass-through to RxLifecycleUtils.bindToLifecycle, so both calls give the same transformer.
     */
    @Deprecated
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }


}
