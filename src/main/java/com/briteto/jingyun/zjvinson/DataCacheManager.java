/*
 * Keeps the user info in an ACache under one fixed key, behind static synchronized accessors. init
 * must run before either accessor, since both use the cache it sets.
 */
package com.briteto.jingyun.zjvinson;

import android.content.Context;

import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.utils.ACache;

public class DataCacheManager {
    private static ACache mCache;

    public static void init(Context context) {
        mCache = ACache.get(context);
    }

    private static final String KEY_USER_INFO = "USER_INFO";

    public synchronized static void setUserInfo(UserInfoEntity info) {
        mCache.put(KEY_USER_INFO, info);
    }
    public synchronized static UserInfoEntity getUserInfo() {
        // Returns null when nothing is stored under the key; any stored object is cast to
        // UserInfoEntity.
        Object object = mCache.getAsObject(KEY_USER_INFO);
        if (null==object) {
            return null;
        }
        return (UserInfoEntity) object;
    }

}
