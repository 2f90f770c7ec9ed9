/*
 * Tracks key and click timing for one screen: a press-back-twice exit, a fast-click throttle,
 * long-press detection from key repeat counts, and telling single from double clicks. build hands
 * out one shared instance per key, so every field here is state shared by all callers that use the
 * same key. clickOneOrTwo installs a click listener on its first call, and that listener calls
 * clickOneOrTwo again. A click starts a 300 ms callback that reports a single click, and a second
 * click inside that window cancels the callback and reports a double click.
 */
package com.briteto.jingyun.miretix.util;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

public class ClickUtil {
    public static ClickUtil instance;
    public static int instanceKey;
    public static final int LONG_CLICK_FINISH = 1;
    public static final int LONG_CLICK_ING = -1;
    public static final int LONG_CLICK_START = 0;

    public ClickSumListener listener;
    public boolean longPressing;//已触发长按标志
    public long lastClickTime;
    public Handler handler = new Handler();
    // Its own handler, so that clickOneOrTwo clearing handler does not drop the exit reset.
    public Handler exitHandler = new Handler();
    public int clickCount = 0;
    public boolean exitPending;

    /**
     * The first back press sets exitPending and shows a toast. A second back press within 2000 ms
     * finishes the activity and then ends the process. Any back key returns true so the caller can
     * consume it, and other keys return false.
     */
    public boolean isExit(Activity activity, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                ToastUtil.Toast(activity, "再次点击退出");
                exitHandler.postDelayed(() -> exitPending = false, 2000);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();
                }
                System.exit(0);
            }
            return true;
        }
        return false;
    }

    /**
     * lastClickTime moves only on an accepted click, so fast taps are measured from the last
     * accepted one. With limit 500 and taps at t, t+300 and t+600, the results are false, true and
     * false.
     */
    public boolean isFastClick(int limit) {
        boolean isFast;
        long time = System.currentTimeMillis();
        if (time - lastClickTime < limit) {
            isFast = true;
        } else {
            isFast = false;
            lastClickTime = time;
        }
        return isFast;
    }

    /**
     * Returns the cached instance while the key matches; the first call, or a different key,
     * creates it, discarding the previous instance's state for every caller.
     */
    public static ClickUtil build(int key) {
        if (instance == null || instanceKey != key) {
            instance = new ClickUtil();
            instanceKey = key;
        }
        return instance;
    }

    /**
     * 按键重复次数达到 repeatCount 时视为长按完成
     */
    public int longClick(KeyEvent event, int repeatCount) {
        int state;

        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            state = LONG_CLICK_START;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == repeatCount) {
            state = LONG_CLICK_FINISH;
        } else {
            // 长按已完成后的后续事件返回 -999
            return longPressing ? -999 : LONG_CLICK_ING;
        }

        // longPressing becomes true on FINISH and is cleared only by the next repeat-0 down event,
        // so up events and further repeats after FINISH return -999.
        longPressing = state != LONG_CLICK_START;

        return state;
    }

    public interface ClickSumListener {
        void onSingleClick();

        void onDoubleClick();
    }

    /**
     * Clearing handler at entry cancels a pending single-click callback, so a second click within
     * 300 ms turns into a double click. The listener is stored only while listener is null, so
     * later calls keep the first listener.
     */
    public void clickOneOrTwo(View view, ClickSumListener l) {
        handler.removeCallbacksAndMessages(null);
        if (listener == null) {
            listener = l;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCount++;
                        clickOneOrTwo(view, listener);
                    }
                });
            }
        }
        // With a view, the registering call leaves clickCount at 0 and reports nothing, because
        // clicks are counted by the installed listener. Without a view, each call counts as one
        // click.
        if (view == null) {
            clickCount++;
        }
        if (clickCount == 1) { //300毫秒内没有第二次点击则视为单击
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickCount = 0;
                    if (listener != null) {
                        listener.onSingleClick();
                    }
                }
            }, 300);
        } else if (clickCount == 2) {
            clickCount = 0;
            if (listener != null) {
                listener.onDoubleClick();
            }
        }
    }
}
