/*
 * Receives the engine's status calls for a game and turns them into UI on the given activity.
 * Queue events are moved to the UI thread: a position update creates or refreshes the
 * application's queue window, and a free-server event removes that window and opens a countdown
 * dialog that either gives up the queue or starts the game again with this same callback.
 * onRenderComplete builds the overlays and the menu on the game screen; begun and gameActivity
 * together decide when the connection text can be cleared, and onGameStop resets both.
 */
package com.briteto.jingyun.zjvinson.interfaces;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.miretix.FloatScrollWindow;
import com.briteto.jingyun.miretix.dialog.SimpleDialog;
import com.briteto.jingyun.miretix.util.CountdownUtil;
import com.briteto.jingyun.miretix.util.VibratorUtil;
import com.briteto.jingyun.utils.FloatWindowApp;
import com.briteto.jingyun.utils.ScreenUtil;
import com.briteto.jingyun.zjvinson.dialog.QueueSuccessDialog;
import com.briteto.jingyun.zjvinson.gamecontroller.GameMenuController;
import com.briteto.jingyun.zjvinson.gamecontroller.VirtualGamePadController;
import com.briteto.jingyun.zjvinson.gamecontroller.VirtualKeyboardController;
import com.briteto.jingyun.zjvinson.newsdkapi.ApiRequest;
import com.briteto.jingyun.zjvinson.widget.VirtualMouseView;
import com.briteto.jyengine.GameActivity;
import com.briteto.jyengine.JyCode;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.eventbus.MouseStatusEvent;
import com.briteto.jyengine.listener.OnGameStatusListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's side of a game: shows the queue (a float window while queued, QueueSuccessDialog when
 * a server is free), lays the game menu, virtual gamepad, mouse and keyboard over the game screen,
 * clears the screen's state text once the stream is up, and tells the user about errors.
 */
public class GameCallback implements OnGameStatusListener {
    /**
     * Id under which the mouse overlay is handed to showCustomView.
     */
    private static final int VIEW_MOUSE = 5;
    private final Activity activity;
    private GameActivity gameActivity;
    private GameMenuController menu;
    private VirtualGamePadController gamePad;
    private VirtualKeyboardController keyboard;
    private View mouse;
    private boolean padShown, keyboardShown, mouseShown;
    /**
     * Written by onGameBegin and onGameStop and read by clearState on the UI thread; volatile so a
     * write from another thread is seen there.
     */
    private volatile boolean begun;

    public GameCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int code, String message) {
        LogUtil.d("onEvent " + code + " " + message);
        if (code == JyCode.EVENT_BS_QUE) {
            // Moved to the UI thread because both handlers touch views; other codes are only
            // logged.
            activity.runOnUiThread(this::showQueue);
        } else if (code == JyCode.EVENT_BS_QUE_OK) {
            activity.runOnUiThread(this::showQueueSuccess);
        }
    }

    /** 排队中：浮窗显示排队位置，点击浮窗提示当前位置 */
    private void showQueue() {
        FloatWindowApp app = (FloatWindowApp) activity.getApplication();
        // Made once and kept on the application, so later queue events only change its text and it
        // outlives this activity until showQueueSuccess destroys it.
        if (app.fwQueue == null) {
            TextView text = new TextView(app);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xcc000000);
            app.fwQueue = new FloatScrollWindow(app, text, ScreenUtil.dp2px(app, 200), ScreenUtil.dp2px(app, 48));
            // A click toasts the current text, e.g. 排队中，当前第3位; FloatWindowApp.performClickFwQueue
            // fires this same click.
            app.fwQueue.setOnWinClickListener(v -> Toast.makeText(app, text.getText(), Toast.LENGTH_SHORT).show());
        }
        ((TextView) app.fwQueue.getChildAt(0)).setText("排队中，当前第" + JyConfig.getInstance().queue_pos + "位");
        app.fwQueue.show();
    }

    /** 排队成功：30 秒内进入游戏，否则放弃排队 */
    private void showQueueSuccess() {
        FloatWindowApp app = (FloatWindowApp) activity.getApplication();
        if (app.fwQueue != null) {
            app.fwQueue.destory();
            // Cleared so a later queue builds a new window and performClickFwQueue returns false
            // until then.
            app.fwQueue = null;
        }
        QueueSuccessDialog dialog = QueueSuccessDialog.build(activity);
        dialog.setTitle("排队成功");
        dialog.setContent("30s后将自动放弃游戏");
        dialog.setText("放弃", "进入游戏");
        dialog.setStyle(SimpleDialog.STYLE_SIMPLE);
        dialog.setOnDialogButtonListener(new SimpleDialog.OnDialogButtonListener() {
            @Override
            public void onLeftBtn() {
                CountdownUtil.stop();
                // A successful cancel needs no UI; an error is toasted.
                ApiRequest.getInstance().cancelQueue(new ApiRequest.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onError(String errorMessage) {
                        toast(errorMessage);
                    }
                });
            }

            @Override
            public void onRightBtn() {
                CountdownUtil.stop();
                // Handing this callback over again means the new game reports its begin, render
                // and stop calls back to this object.
                ApiRequest.getInstance().startGame(JyConfig.getInstance().game_key, GameCallback.this);
            }
        });
        dialog.show();
        dialog.startCountdown();
    }

    @Override
    public void onGameQos(Map<String, String> qos) {
    }

    @Override
    public void onGameStarting() {
    }

    @Override
    public void onGameBegin() {
        // Set before posting, so if onRenderComplete comes later its own clearState call still
        // sees it.
        begun = true;
        activity.runOnUiThread(this::clearState);
    }

    /** Once the stream is up, the game screen's connection text goes (the stream may be up before the screen is). */
    private void clearState() {
        // Both must hold, so whichever of onGameBegin and onRenderComplete comes second is the one
        // that clears the text.
        if (begun && gameActivity != null) {
            gameActivity.statesTextView.setText("");
        }
    }

    @Override
    public void onGameStop() {
        begun = false;
        // Dropping the screen means clearState can't write to a game screen that has closed.
        gameActivity = null;
    }

    @Override
    public void onError(int errCode, String message) {
        // errCode is not shown to the user; only the message is toasted.
        toast(message);
    }

    private void toast(String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity.getApplication(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
    }

    /** 游戏界面就绪：叠加虚拟手柄、键盘、鼠标（隐藏）与游戏菜单 */
    @Override
    public void onRenderComplete(Activity activity) {
        gameActivity = (GameActivity) activity;
        // Clears the text at once when onGameBegin has already come.
        clearState();
        gamePad = new VirtualGamePadController(activity);
        padShown = false;
        // the pad sizes its parts from their first layout (HolderUtil.percent's posted runnables): hide it after those
        activity.getWindow().getDecorView().post(() -> gamePad.toggle(padShown));
        keyboard = new VirtualKeyboardController(activity);
        keyboardShown = false;
        mouse = new VirtualMouseView(activity);
        mouse.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Hidden at start; MENU_MOUSE flips mouseShown and this visibility together.
        mouse.setVisibility(View.GONE);
        mouseShown = false;
        WhaleCloud.getInstance().showCustomView(mouse, VIEW_MOUSE, false);
        menu = new GameMenuController(activity);
        // The vibrator entry mirrors the global VibratorUtil.enable, here and after each toggle.
        menu.setEnable(VibratorUtil.enable);
        menu.setOnMenuClickListener((view, id) -> {
            switch (id) {
                case GameMenuController.MENU_GAME_PAD:
                    // The assignment inside the call flips the flag and passes the new value: from
                    // false the pad is shown.
                    gamePad.toggle(padShown = !padShown);
                    break;
                case GameMenuController.MENU_MOUSE:
                    mouseShown = !mouseShown;
                    mouse.setVisibility(mouseShown ? View.VISIBLE : View.GONE);
                    break;
                case GameMenuController.MENU_TOUCH_PAD:
                    MouseStatusEvent cursor = new MouseStatusEvent();
                    cursor.cmd = MouseStatusEvent.CMD_SHOW_VIR_CURSOR;
                    // Flips the shared JyConfig flag and sends the new value to the game screen
                    // over EventBus, so the choice lasts beyond this callback.
                    cursor.showVirCursor = JyConfig.getInstance().showVirCursor = !JyConfig.getInstance().showVirCursor;
                    EventBus.getDefault().post(cursor);
                    break;
                case GameMenuController.MENU_KEYBOARD:
                    keyboard.toggle(keyboardShown = !keyboardShown);
                    break;
                case GameMenuController.MENU_VIBRATOR:
                    VibratorUtil.enable = !VibratorUtil.enable;
                    menu.setEnable(VibratorUtil.enable);
                    break;
                case GameMenuController.MENU_EXIT:
                    WhaleCloud.getInstance()._stopGame("菜单退出");
                    break;
            }
        });
    }

    /** 返回键与错误提示都使用引擎内置的对话框 */
    @Override
    public int onEventHandler(int event) {
        return 3;
    }
}
