package com.briteto.jingyun.utils;

import android.content.Context;

import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.zjvinson.DataCacheManager;

/**
 * The application context and the logged-in user, for code that has neither at hand.
 */
public class ApplicationUtil {
    private static Context context;

    /**
     * Called from FloatWindowApp.onCreate; until then getContext returns null.
     */
    static void init(Context application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The cached user, or null when nobody is logged in.
     */
    public static UserInfoEntity getUserInfo() {
        // Read from DataCacheManager, which the application sets up at start.
        return DataCacheManager.getUserInfo();
    }

    /**
     * Same as getUserInfo: a null result means nobody is logged in.
     */
    public static UserInfoEntity isLogin() {
        return getUserInfo();
    }
}
