package com.briteto.jingyun.utils;

import android.app.Application;
import android.view.View;

import com.briteto.common.config.CommonConstant;
import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.FloatScrollWindow;
import com.briteto.jingyun.zjvinson.DataCacheManager;
import com.briteto.jyengine.WhaleCloud;

/**
 * The application: sets up the user cache, the server's base URL and the game engine before any
 * screen opens, and holds the float window that shows a game's queue place.
 */
public class FloatWindowApp extends Application {
    /** shown while a game waits in the queue */
    public FloatScrollWindow fwQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // First, so anything run from here on can reach the context and the cached user.
        ApplicationUtil.init(this);
        DataCacheManager.init(this);
        // Set before initEngine, which takes the URL into the engine's config.
        CommonConstant.BASE_URL = getString(R.string.base_url);
        CommonConstant.CHANNEL_TOKEN = "YOUR_CHANNEL_TOKEN";
        WhaleCloud.getInstance().initEngine(this, CommonConstant.CHANNEL_TOKEN, CommonConstant.BASE_URL, CommonConstant.SIGN_KEY);
    }

    /**
     * While a game is queued, a play click goes to the queue's float window (which tells the
     * place) instead of starting another game; true when it did.
     */
    public boolean performClickFwQueue() {
        // A hidden window counts as no queue, so the click goes on to start a game.
        if (fwQueue == null || fwQueue.getVisibility() != View.VISIBLE) {
            return false;
        }
        fwQueue.performClick();
        return true;
    }
}
