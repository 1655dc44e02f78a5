// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** The app-wide objects that activities and fragments take their dependencies from. */
public class AppComponent {
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler = new RxErrorHandler();
    private final ImageLoader imageLoader = new ImageLoader();
    private final Cache.Factory cacheFactory = type -> new Cache<>(type.size);

    public AppComponent(Application application, IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }
}
