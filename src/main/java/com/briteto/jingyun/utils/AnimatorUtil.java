package com.briteto.jingyun.utils;

import android.view.View;

/**
 * Focus feedback for TV controls: the focused view grows a little and shrinks back when it loses
 * focus.
 */
public class AnimatorUtil {
    private static final float FOCUS_SCALE = 1.1f;
    private static final long DURATION = 150;

    public static void hasFocus(View view) {
        // A new scale animation replaces the running one, so a quick focus change shrinks back
        // from wherever the grow had reached.
        view.animate().scaleX(FOCUS_SCALE).scaleY(FOCUS_SCALE).setDuration(DURATION).start();
    }

    public static void lostFocus(View view) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }
}
