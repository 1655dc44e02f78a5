// Stand-in for MVPArms (com.jess.arms), which is not served: only what the app calls.
package com.jess.arms.integration.cache;

import android.util.LruCache;

/** A bounded in-memory cache. */
public class Cache<K, V> extends LruCache<K, V> {
    public Cache(int maxSize) {
        super(maxSize);
    }

    public interface Factory {
        Cache build(CacheType type);
    }
}
