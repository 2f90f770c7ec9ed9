/*
 * Debounces clicks: build keeps one shared instance for the most recent tag, and isFastClick
 * reports a click as too fast when it comes within the given milliseconds of the last accepted
 * one.
 */
package com.briteto.jyengine.utils;

public class ClickUtil {
    private static ClickUtil instance;
    private static int tag;
    private long lastClickTime;

    private ClickUtil() {
    }

    public static ClickUtil build(int _tag) {
        // A new tag replaces the instance and resets lastClickTime to 0, so the first click under
        // that tag is accepted.
        if (instance == null || tag != _tag) {
            instance = new ClickUtil();
            tag = _tag;
        }
        return instance;
    }

    public boolean isFastClick(int time) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (timeD < time) {
            return true;
        }
        // Only accepted clicks move the timestamp, so rapid repeats do not extend the window.
        lastClickTime = currentTime;
        return false;
    }
}
