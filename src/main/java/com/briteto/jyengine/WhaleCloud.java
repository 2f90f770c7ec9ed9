/*
 * A single engine entry point for the whole process, built lazily with double-checked locking.
 * initEngine has to run first to fill JyConfig and watch for pads; each startGame then builds a
 * new Game, after cancelling any queue poll and clearing a leftover sticky overlay, and records
 * the app's listener. The Game reports through the OnGameListener methods, which are passed on to
 * that listener when one is set. Queueing runs on a daemon timer started by gameQueue that polls
 * every 10 s and turns answers into queue events on the queued Game. Input and UI commands go to
 * the current Game or out over EventBus to the game screen.
 */
package com.briteto.jyengine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.input.InputManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.ApiCode;
import com.briteto.jyengine.bs.ApiRequest;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.bs.httpEntity.PlayQueueResp;
import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.eventbus.MouseStatusEvent;
import com.briteto.jyengine.eventbus.ShowCustViewEvent;
import com.briteto.jyengine.eventbus.UiCmdEvent;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.tController;
import com.briteto.jyengine.listener.OnGameStatusListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The engine's facade for the app: initialises JyConfig, starts a Game and relays its calls to the
 * app's OnGameStatusListener, polls the queue, and carries the game screen's input and UI commands
 * to the Game and back.
 */
public class WhaleCloud implements OnGameListener {
    /** pad buttons that, pressed in turn, show the log and the OSD: up up down down left right left right B A */
    public static final int[] secretCodePad = {1, 1, 2, 2, 4, 8, 4, 8, 8192, 4096};
    /**
     * Both the first delay and the period, so the first poll comes 10 s after gameQueue, not at
     * once.
     */
    private static final long QUEUE_POLL_MS = 10 * 1000;
    /**
     * volatile so getInstance's unlocked first check never sees a half-built instance.
     */
    private static volatile WhaleCloud sInstance;
    /**
     * The latest game; until the first startGame the input and rect methods return false and
     * commands are dropped.
     */
    private Game game;
    /**
     * Replaced on each startGame, so calls still coming from an older Game reach the newest
     * listener.
     */
    private OnGameStatusListener mStatusListener;
    private Timer queueTimer;

    public static WhaleCloud getInstance() {
        if (sInstance == null) {
            synchronized (WhaleCloud.class) {
                if (sInstance == null) {
                    sInstance = new WhaleCloud();
                }
            }
        }
        return sInstance;
    }

    /**
     * 引擎初始化
     *
     * @param channel_token app 对应的 channel_token
     * @param server_host   调度接口的域名（BS地址）
     * @param block_code    签名密钥
     */
    public void initEngine(final Application application, String channel_token, String server_host, String block_code) {
        JyConfig.getInstance().init(application);
        // A slash is added only when missing, so a host given with or without one ends the same
        // way.
        JyConfig.bsUrl = server_host.endsWith("/") ? server_host : server_host + "/";
        JyConfig.getInstance().channel_token = channel_token;
        JyConfig.getInstance().signkey = block_code;
        // 手柄插拔后重新分配玩家位
        GameHandleManage.scanHandles(application);
        ((InputManager) application.getSystemService(Context.INPUT_SERVICE)).registerInputDeviceListener(
                new InputManager.InputDeviceListener() {
                    @Override
                    public void onInputDeviceAdded(int deviceId) {
                        // Added, removed and changed devices all trigger the same full rescan; the
                        // null handler makes these calls run on the registering thread's looper.
                        GameHandleManage.scanHandles(application);
                    }

                    @Override
                    public void onInputDeviceRemoved(int deviceId) {
                        GameHandleManage.scanHandles(application);
                    }

                    @Override
                    public void onInputDeviceChanged(int deviceId) {
                        GameHandleManage.scanHandles(application);
                    }
                }, null);
    }

    /**
     * 运行游戏
     *
     * @param isNeedQueue 没有空闲服务器时是否排队
     */
    public void startGame(String game_key, boolean isNeedQueue, OnGameStatusListener statusListener) {
        // Kept in JyConfig because the queue poll reads game_key from there, not from an argument.
        JyConfig.getInstance().game_key = game_key;
        JyConfig.getInstance().able_queue = isNeedQueue;
        // newGame sets the listener before this Game starts, so its first calls already reach the
        // app.
        newGame(statusListener).startGame();
    }

    /**
     * 运行游戏（老协议）: the game server came with the app's own play answer (an online room's),
     * already in JyConfig, so the game signs in to its message server without api/playGame.
     */
    public void startGame_V1(OnGameStatusListener statusListener) {
        newGame(statusListener).startGame_V1();
    }

    private Game newGame(OnGameStatusListener statusListener) {
        if (queueTimer != null) {
            // A poll left from an earlier queue would otherwise keep sending events to the old
            // Game.
            queueTimer.cancel();
        }
        // the last game's overlays were posted sticky; the next game screen must not get them
        EventBus.getDefault().removeStickyEvent(ShowCustViewEvent.class);
        // Rescanned so player slots match the pads attached now.
        GameHandleManage.scanHandles(JyConfig.getInstance().mApplication);
        mStatusListener = statusListener;
        // The Game gets this object as its OnGameListener, which is how its calls reach
        // mStatusListener.
        game = new Game(this);
        game.init();
        return game;
    }

    /**
     * 排队：每 10 秒查询一次排队位置，可以开始游戏时通知 51103
     */
    public void gameQueue() {
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        // Captured so answers go to the Game that queued, even one that arrives after game was
        // replaced.
        final Game queued = game;
        // A cancelled Timer can't be used again, so each queue gets a new one; as a daemon it
        // doesn't keep the process alive.
        queueTimer = new Timer(true);
        queueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each answer overwrites play_queue_id, so the next poll and cancelQueue use the
                // latest id.
                ApiRequest.playQueue(JyConfig.getInstance().game_key, JyConfig.getInstance().play_queue_id,
                        JyConfig.getInstance().queue_grade, new OnApiRequestListener() {
                            @Override
                            public void onResponse(String body, int code, String msg) {
                                try {
                                    PlayQueueResp resp = new Gson().fromJson(body, PlayQueueResp.class);
                                    JyConfig.getInstance().play_queue_id = "" + resp.getData().getPlay_queue_id();
                                    JyConfig.getInstance().queue_pos = "" + resp.getData().getQueue_pos();
                                    // Built by hand with both values unquoted, e.g.
                                    // {"play_queue_id":12,"queue_pos":3}.
                                    String data = "{\"play_queue_id\":" + JyConfig.getInstance().play_queue_id
                                            + ",\"queue_pos\":" + JyConfig.getInstance().queue_pos + "}";
                                    if (resp.getStatus() == ApiCode.SUCC) {
                                        // Success ends polling before the game hears a server is
                                        // free; a status other than SUCC or EVENT_IN_QUE raises no
                                        // event and polling goes on.
                                        queueTimer.cancel();
                                        queued.handleEvent(JyCode.EVENT_BS_QUE_OK, data);
                                    } else if (resp.getStatus() == ApiCode.EVENT_IN_QUE) {
                                        queued.handleEvent(JyCode.EVENT_BS_QUE, data);
                                    }
                                } catch (RuntimeException e) {
                                    // An unreadable body or missing data is only logged, and the
                                    // next tick polls again.
                                    LogUtil.e("playQueue: " + body);
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // Network failures likewise leave the timer running.
                                LogUtil.e("playQueue onFailure:" + e.getMessage());
                            }
                        });
            }
        }, QUEUE_POLL_MS, QUEUE_POLL_MS);
    }

    /**
     * 取消排队
     */
    public void cancelQueue(OnApiRequestListener listener) {
        if (queueTimer != null) {
            // Polling stops first, so no queue event arrives after the user gave up.
            queueTimer.cancel();
        }
        // Uses the last id the poll stored.
        ApiRequest.stopQueue(JyConfig.getInstance().play_queue_id, listener);
    }

    // ==== Game 的回调，转给接入方 ====

    @Override
    public void onGameStarting() {
        // This and the forwarders below do nothing when no listener is set.
        if (mStatusListener != null) mStatusListener.onGameStarting();
    }

    @Override
    public void onGameBegin() {
        if (mStatusListener != null) mStatusListener.onGameBegin();
    }

    @Override
    public void onGameStop() {
        if (mStatusListener != null) mStatusListener.onGameStop();
    }

    @Override
    public void onEvent(int code, String message) {
        if (mStatusListener != null) mStatusListener.onEvent(code, message);
    }

    @Override
    public void onError(int code, String message) {
        if (mStatusListener != null) mStatusListener.onError(code, message);
    }

    @Override
    public void onGameQos(Map<String, String> data) {
        if (mStatusListener != null) mStatusListener.onGameQos(data);
    }

    public int onEventHandler(int event) {
        // With no listener it falls back to 3, the value GameCallback also returns.
        return mStatusListener == null ? 3 : mStatusListener.onEventHandler(event);
    }

    public void onRenderComplete(Activity activity) {
        if (mStatusListener != null) mStatusListener.onRenderComplete(activity);
    }

    public void handleEvent(int eventId, String message) {
        // Dropped when no game has been made yet.
        if (game != null) game.handleEvent(eventId, message);
    }

    public void _stopGame(String msg) {
        if (game != null) game.stopGame(msg);
    }

    // ==== 游戏界面 ====

    /**
     * 1: 关闭游戏界面, 3: 弹出游戏结束对话框
     */
    public void SendUiCmd(int cmd, String msg) {
        UiCmdEvent event = new UiCmdEvent();
        event.cmdID = cmd;
        event.msg = msg;
        // Plain post: only subscribers registered now get the command.
        EventBus.getDefault().post(event);
    }

    public void showCustomView(View customView, int showtype, boolean isPoint) {
        ShowCustViewEvent event = new ShowCustViewEvent();
        event.setCustView(customView);
        event.setShow(true);
        event.setIntercept(isPoint);
        event.setId(showtype);
        // Sticky, so a game screen that registers with EventBus later still gets the view;
        // EventBus keeps one sticky event per class, so each call replaces the last as the one a
        // later subscriber receives, and newGame removes it before the next game.
        EventBus.getDefault().postSticky(event);
    }

    public void updateMouseIcon() {
        MouseStatusEvent event = new MouseStatusEvent();
        event.cmd = MouseStatusEvent.CMD_UPDATE_CURSOR_ICON;
        EventBus.getDefault().post(event);
    }

    public void updateMousePosition(float x, float y) {
        MouseStatusEvent event = new MouseStatusEvent();
        event.cmd = MouseStatusEvent.CMD_MOV_CURSOR;
        event.x = x;
        event.y = y;
        // Plain post, so the cursor moves only on a screen already listening.
        EventBus.getDefault().post(event);
    }

    public void isShowLog(boolean isShow) {
        LogUtil.isDebug(isShow);
    }

    public void isShowOSD(boolean isShow) {
        JyConfig.IS_SHOW_OSD = isShow;
    }

    public boolean setGameRect(int left, int top, int right, int bottom) {
        // False when no game exists, otherwise whatever Game returns.
        return game != null && game.setGameRect(left, top, right, bottom);
    }

    // ==== 输入 ====

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return game != null && game.processMotionEvent(event);
    }

    public boolean checkoutQuit(int keyCode, KeyEvent event, boolean down) {
        return game != null && game.checkoutQuit(keyCode, event, down);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event, boolean down) {
        // The listener sees each key event, even with no game, before the Game gets it.
        if (mStatusListener != null) mStatusListener.onKeyEvent(event);
        return game != null && game.processKeyEvent(keyCode, event, down);
    }

    public boolean sendGamepadStatus(tController controller) {
        return game != null && game.sendController(controller);
    }

    public boolean sendKeyBoardStatus(KeyEvent event) {
        return game != null && game.sendKeyEvent(event);
    }

    public boolean sendMouseStatus(MouseEvent event) {
        return game != null && game.sendMouseEvent(event);
    }
}
