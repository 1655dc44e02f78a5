// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.integration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/** The options an app's ConfigModule gives: the base url and the interceptors of the shared client. */
public final class GlobalConfigModule {
    final String baseUrl;
    final List<Interceptor> interceptors;

    private GlobalConfigModule(Builder builder) {
        baseUrl = builder.baseUrl;
        interceptors = builder.interceptors;
    }

    public static final class Builder {
        private String baseUrl = "https://localhost/";
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
