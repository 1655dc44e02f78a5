// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.GlobalConfigModule;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Builds the AppComponent from the ConfigModules that the manifest names
 * (meta-data whose value is "ConfigModule").
 */
public class AppDelegate implements App, AppLifecycles {
    private AppComponent mAppComponent;

    /**
     * The context is ignored here. MVPArms parses the manifest's ConfigModules in this constructor
     * and builds its component with Dagger; this stub reads them in onCreate.
     */
    public AppDelegate(@NonNull Context context) {
    }

    /**
     * This is empty here, while MVPArms forwards the call to the lifecycles its ConfigModules
     * inject.
     */
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        ((ConfigModule) Class.forName(key).newInstance()).applyOptions(application, builder);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to load ConfigModule", e);
        }
        mAppComponent = new AppComponent(application, new RepositoryManager(builder.build()));
        // CommonModel's static calls read BaseModel's shared repository before any model is injected.
        new BaseModel(mAppComponent.repositoryManager());
        application.registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        application.unregisterActivityLifecycleCallbacks(AppManager.getAppManager());
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
