// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.integration;

import android.content.Context;

/** Implemented by the app and named in its manifest (meta-data value "ConfigModule"). */
public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
