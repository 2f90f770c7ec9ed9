/*
 * Converts dp to pixels by display density, rounding half up: 7dp at density 1.5 gives 11.
 */
package com.briteto.jingyun.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
