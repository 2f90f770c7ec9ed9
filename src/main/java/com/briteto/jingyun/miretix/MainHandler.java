package com.briteto.jingyun.miretix;

import android.os.Handler;
import android.os.Looper;

/**
 * The one handler on the main thread, for results that arrive on network threads.
 */
public class MainHandler extends Handler {
    /**
     * volatile so the double-checked lock below never hands out a half-built instance.
     */
    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}
