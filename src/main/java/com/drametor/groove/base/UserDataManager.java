/*
 * Static access point for the user record stored locally through LitePal; only the first
 * UserDataBean row is ever read. loadUserData copies that row's poem and astragali count into
 * static fields, which the getters return. clearUserData deletes every row.
 */
package com.drametor.groove.base;

import android.text.TextUtils;

import com.jess.arms.utils.LogUtils;
import com.drametor.groove.bean.UserDataBean;

import java.util.List;

import org.litepal.LitePal;

/**
 * Description:管理本地用户数据
 */
public class UserDataManager {
    public static List<UserDataBean> userDataList;
    public static boolean hasPoem = false;
    public static String poem = "";
    public static int astragaliCount = 0;


    public static UserDataBean getUserData() {
        List<UserDataBean> userList = LitePal.findAll(UserDataBean.class);
        UserDataBean bean;
        // With no stored row, this returns a new unsaved bean rather than null.
        if (userList.size() > 0) {
            bean = userList.get(0);
        } else {
            bean = new UserDataBean();
        }
        return bean;
    }

    /**
     * 加载用户数据
     **/
    public static void loadUserData() {
        userDataList = LitePal.findAll(UserDataBean.class);
        LogUtils.debugInfo("sgm", "====长度：" + userDataList.size());
        if (userDataList != null) {
            if (userDataList.size() > 0) {
                poem = userDataList.get(0).getPoem();
                astragaliCount = userDataList.get(0).getAstragali();
                // hasPoem becomes true only for a non-empty poem.
                if (!TextUtils.isEmpty(userDataList.get(0).getPoem())) {
                    hasPoem = true;
                }
            }
        }
    }

    /**
     * 清除全部数据
     **/
    public static void clearUserData() {
        LitePal.deleteAll(UserDataBean.class);
        hasPoem = false;
    }

    public static String getPoem() {
        return poem;
    }


    public static int getAstragaliCount() {
        return astragaliCount;
    }
}
