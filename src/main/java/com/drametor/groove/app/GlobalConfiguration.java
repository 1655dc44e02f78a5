package com.drametor.groove.app;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.utils.VpnUtils;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.GlobalConfigModule;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The app's framework configuration (named in the manifest): every call of the shared HTTP client,
 * and of the upload client, sends the app header set. The system property "groove.server" (e.g.
 * http://127.0.0.1:8080) points requests for the app's own hosts at a server on this machine; the
 * hosts in the code stay as written.
 */
public class GlobalConfiguration implements ConfigModule {

    // The interceptor rebuilds each request with the app header set and keeps the original method
    // and body.
    public static final Interceptor HEADERS = new Interceptor() {
          @Override
          public okhttp3.Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // Header values are read on every request, so a token change made after this setup is
            // still sent.
            Request.Builder requestBuilder =
                original
                    .newBuilder()
                    .header("aspartame", BaseApplication.androidId)
                    .header("sket", "android")
                    .header("electroosmosis", BaseApplication.osVersion)
                    .header("polymeter", BaseApplication.packageName)
                    .header("flacon", BaseApplication.versionCode)
                    .header("acoustics", BaseApplication.versionName)
                    .header("tract", BaseApplication.language)
                    .header("lexloci", BaseApplication.deviceModel)
                    .header("unlax", "appstore")
                    .header("authorization", "Bearer " + UserDataManager.getPoem())
                    .header("jaeger", BaseApplication.language)
                    .header("HeaderCodeVersion", "version7")
                    .header(
                        "alphonse",
                        TextUtils.isEmpty(Adjust.getAdid()) ? "" : Adjust.getAdid())
                    .header("unimaginative", VpnUtils.INSTANCE.getVpn(BaseApplication.instance))
                    .method(original.method(), original.body());

            Request request = requestBuilder.build();
            return chain.proceed(request);
          }
        };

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
        builder.baseurl("https://api.backend.example/").addInterceptor(HEADERS).addInterceptor(LOCAL_SERVER);
    }
}
