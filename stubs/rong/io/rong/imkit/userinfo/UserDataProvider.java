// Stand-in for RongCloud IMKit's UserDataProvider: where the kit asks the app for user info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        /** The user's info, or null when the app will hand it over later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
