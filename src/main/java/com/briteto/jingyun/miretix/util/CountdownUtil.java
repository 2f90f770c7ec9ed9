/*
 * Runs one app-wide countdown that ticks every second and forwards each tick and the finish to a
 * listener. The timer is static, so start does nothing while a countdown is live, and stop must
 * run or the timer must finish before a new countdown can start.
 */
package com.briteto.jingyun.miretix.util;

import android.os.CountDownTimer;

public class CountdownUtil {
    public static CountDownTimer timer;

    public static void start(long second, OnCountdownListener countdownListener) {
        if (timer != null) {
            return;
        }
        timer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownListener != null) {
                    countdownListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // The timer is cleared before the listener is told, so onFinish can start a new
                // countdown.
                stop();
                if (countdownListener != null) {
                    countdownListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public static void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnCountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
