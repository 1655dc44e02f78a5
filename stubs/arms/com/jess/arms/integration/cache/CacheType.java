// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80);

    public final int size;

    CacheType(int size) {
        this.size = size;
    }
}
