package com.briteto.jingyun.utils;

import android.app.Application;

import com.briteto.common.config.CommonConstant;
import com.briteto.jingyun.R;
import com.briteto.jingyun.zjvinson.DataCacheManager;

/**
 * The application: sets up the user cache and the server's base URL before any screen opens.
 */
public class FloatWindowApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtil.init(this);
        DataCacheManager.init(this);
        CommonConstant.BASE_URL = getString(R.string.base_url);
        CommonConstant.CHANNEL_TOKEN = "YOUR_CHANNEL_TOKEN";
    }
}
