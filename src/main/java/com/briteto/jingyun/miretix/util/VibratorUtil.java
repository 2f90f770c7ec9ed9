package com.briteto.jingyun.miretix.util;

import android.content.Context;
import android.os.Vibrator;

import com.briteto.jingyun.utils.ApplicationUtil;

/**
 * Short vibrations as touch feedback for the on-screen controls; the game menu turns them off.
 */
public class VibratorUtil {
    /**
     * Static and shared, so one switch covers every caller and is read on each vibrate.
     */
    public static boolean enable = true;

    @SuppressWarnings("deprecation")
    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) ApplicationUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A device without a vibrator, or a null service, is skipped silently.
        if (enable && vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
