// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Preconditions.checkState(view instanceof LifecycleProvider, "%s does not provide a lifecycle", view);
        return ((LifecycleProvider<?>) view).bindToLifecycle();
    }
}
