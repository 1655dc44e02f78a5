package com.drametor.groove.app;

import android.content.Context;

import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.GlobalConfigModule;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The app's framework configuration (named in the manifest): the shared HTTP client sends the app
 * header set on every call. The system property "groove.server" (e.g. http://127.0.0.1:8080)
 * points requests for the app's own hosts at a server on this machine; the hosts in the code stay.
 */
public class GlobalConfiguration implements ConfigModule {

    public static final Interceptor LOCAL_SERVER = chain -> {
        String server = System.getProperty("groove.server");
        HttpUrl url = chain.request().url();
        if (server == null || !url.host().startsWith("api.") || !url.host().endsWith(".example")) {
            return chain.proceed(chain.request());
        }
        HttpUrl local = HttpUrl.get(server);
        return chain.proceed(chain.request().newBuilder()
                .url(url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build()).build());
    };

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl("https://api.backend.example/").addInterceptor(LOCAL_SERVER);
    }
}
