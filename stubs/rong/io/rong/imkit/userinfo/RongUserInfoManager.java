// Stand-in for RongCloud IMKit's RongUserInfoManager: the user info cache, filled by the app.
package io.rong.imkit.userinfo;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    /** Ids the provider was asked for and has not answered through the cache yet. */
    private final Set<String> asked = new HashSet<>();
    private UserDataProvider.UserInfoProvider provider;
    private boolean isCache = true;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCache) {
        this.provider = provider;
        this.isCache = isCache;
    }

    /** The cached info; on a miss the provider is asked once, and null comes back if it has none yet. */
    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && provider != null && asked.add(userId)) {
            info = provider.getUserInfo(userId);
            if (info != null && isCache) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    public synchronized void refreshUserInfoCache(UserInfo info) {
        cache.put(info.getUserId(), info);
        asked.remove(info.getUserId());
        IMCenter.getInstance().notifyDataChanged();
    }
}
