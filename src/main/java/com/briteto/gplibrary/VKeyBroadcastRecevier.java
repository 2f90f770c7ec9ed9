/*
 * Turns system broadcasts (screen on/off, unlock, and system-dialog close reasons) into the
 * virtual key codes below. Any repeat of the same code within ACT_INTERVAL ms is dropped. Each
 * accepted code is passed with its timestamp to the single listener set through setListener.
 */
package com.briteto.gplibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briteto.common.util.LogUtil;

public class VKeyBroadcastRecevier extends BroadcastReceiver {

    private static final String TAG = "Jingle";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_GLOBAL_SCREEN = "globalactions";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
    private static final String SYSTEM_DIALOG_REASON_LOCK = "lock";

    public static final byte KEY_INVALID = -1;
    public static final byte KEY_POWER_DOWN = 1;
    public static final byte KEY_POWER_UP = 2;
    public static final byte KEY_POWER_CLICK = 3;
    public static final byte KEY_POWER_LONGPRESS = 4;
    public static final byte KEY_APP_SWITCH_CLICK = 5;
    public static final byte KEY_USER_PRESENT = 6;

    public static final long ACT_INTERVAL = 300;    //两次指定动作间须至少间隔的毫秒

    private int mAct = KEY_INVALID;
    /**
     * Starts at construction time; since mAct starts as KEY_INVALID, only an unrecognised
     * broadcast in the first 300 ms is affected.
     */
    private long mLastActStamp = System.currentTimeMillis();
    private OnVKeyListener mVKeyListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.i("onReceive() action: " + action);

        int actType = KEY_INVALID;

        // Only the globalactions and recentapps reasons produce a code; homekey, assist and lock
        // are logged and stay KEY_INVALID.
        if (action.equalsIgnoreCase(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);

            LogUtil.i("reason: " + reason);

            if (SYSTEM_DIALOG_REASON_GLOBAL_SCREEN.equalsIgnoreCase(reason)) {
                //长按电源键
                LogUtil.i("long press power key");
                actType = KEY_POWER_LONGPRESS;
            } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equalsIgnoreCase(reason)) {
                //最近应用列表，即按 Switch 键
                LogUtil.i("activity switch or long press home key");
                actType = KEY_APP_SWITCH_CLICK;
            } else if (SYSTEM_DIALOG_REASON_HOME_KEY.equalsIgnoreCase(reason)) {
                //短按Home键
                LogUtil.i("homekey");
            } else if (SYSTEM_DIALOG_REASON_ASSIST.equalsIgnoreCase(reason)) {
                LogUtil.i("assist");
            } else if (SYSTEM_DIALOG_REASON_LOCK.equalsIgnoreCase(reason)) {
                LogUtil.i("lock");
            }
        } else if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_ON)) {
            //开屏
            LogUtil.i("screen_on");
            actType = KEY_POWER_DOWN;
        } else if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
            //锁屏
            LogUtil.i("screen_off");
            actType = KEY_POWER_CLICK;
        } else if (action.equalsIgnoreCase(Intent.ACTION_USER_PRESENT)) {
            LogUtil.i("screen_unlocked");
            actType = KEY_USER_PRESENT;
        }

        long cur = System.currentTimeMillis();

        if (IsActFrequent(actType, cur)) return;

        // Recorded even for KEY_INVALID, so an unrecognised broadcast resets the repeat check and
        // the next real key is not suppressed.
        mAct = actType;
        mLastActStamp = cur;

        if (mAct == KEY_INVALID) return;

        if (null != mVKeyListener)
            mVKeyListener.onReceive(mAct, mLastActStamp);
    }

    //判断间隔时间是否满足要求
    boolean IsActFrequent(int actType, long cur) {
        // A dropped repeat does not refresh the stamp, so the window counts from the last accepted
        // event: SCREEN_OFF at 0 ms is sent, again at 200 is dropped, at 350 is sent because 350 -
        // 0 >= 300.
        if ((actType == mAct) && ((cur - mLastActStamp) < ACT_INTERVAL)) {
            return true;
        }
        return false;
    }

    public interface OnVKeyListener {
        public void onReceive(int actType, long stamp);
    }

    public void setListener(OnVKeyListener l) {
        this.mVKeyListener = l;
    }
}
