/*
 * Hosts the cloud-game screen: it sets up a full-screen window, the remote video view (a custom
 * SurfaceView or a WebRTC SurfaceViewRenderer, chosen by JyConfig), an optional on-screen gamepad
 * and a virtual cursor, then starts the audio manager. Touch, generic motion and key input go to
 * WhaleCloud first, and overlay views registered through ShowCustViewEvent can claim key handling.
 * EventBus events on the main thread drive the cursor, QoS text, overlays, dialogs and the SDK's
 * record and screenshot commands. Screen recording goes through PLScreenRecorder, and screenshots
 * go through MediaProjection and a one-frame ImageReader. Both report back through
 * onActivityResult and then handleEvent.
 */
package com.briteto.jyengine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLScreenRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLScreenRecorder;
import com.qiniu.pili.droid.shortvideo.PLScreenRecorderSetting;
import com.briteto.cloudgame.R;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.audio.AppRTCAudioManager;
import com.briteto.jyengine.customview.CustView;
import com.briteto.jyengine.eventbus.Commond;
import com.briteto.jyengine.eventbus.MouseStatusEvent;
import com.briteto.jyengine.eventbus.QosEvent;
import com.briteto.jyengine.eventbus.ShowCustViewEvent;
import com.briteto.jyengine.eventbus.UiCmdEvent;
import com.briteto.jyengine.input.CInputProtocolController;
import com.briteto.jyengine.input.tController;
import com.briteto.jyengine.listener.OnGameStatusListener;
import com.briteto.jyengine.utils.MiscUtil;
import com.briteto.jingyun.zjvinson.widget.JoystickView;
import com.briteto.shortvideo.ScreenShot;
import com.briteto.shortvideo.utils.Config;
import com.briteto.shortvideo.utils.PermissionChecker;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

public class GameActivity extends Activity {
    private static final String TAG = "GameActivity";
    private static final int DIALOG_NONE = -1;
    private static final int DIALOG_EXIT = 0;
    private static final int DIALOG_OFFLINE = 1;
    private static final int DIALOG_GAME_ERROR = 2;
    private static final int DIALOG_TIME_UP = 3;
    /**
     * Static, so the value is shared by every instance of this activity; the dialog click handlers
     * reset it to DIALOG_NONE.
     */
    public static int currentDialogID = DIALOG_NONE;
    public RelativeLayout cursorLayout;
    public TextView statesTextView;
    Dialog mDialog;
    /**
     * One controller state is shared by both joysticks and every button listener, and each change
     * sends the whole object. A joystick move therefore also resends any buttons and triggers
     * still held.
     */
    tController player1 = new tController((byte) 0);
    /**
     * Overlays added through ShowCustViewEvent, in the order they were added; custViewIntercept
     * reads their intercept flags, and the dialogs clear the list.
     */
    ArrayList<CustView> custViewList = new ArrayList<CustView>();
    private View statesLayout;
    View mHandleLayout;
    @Nullable
    private AppRTCAudioManager audioManager;
    private EglBase mEglBase;
    private SurfaceView mJyRemoteSurfaceView;
    private SurfaceViewRenderer mRemoteRenderer;
    private boolean isRenderComplete = false;
    RenderType renderType =
            RenderType.RENDER_WEBRTC;
    private int mCGViewWidth = 0;
    private int mCGViewHeight = 0;
    /**
     * These are recomputed on each layout change of the remote view: the pixel size of one dp, and
     * that size as a fraction of the view's width and height.
     */
    private double m1DP = 1;
    private double mDeltaX = 0;
    private double mDeltaY = 0;
    boolean mRealCursorHide;
    boolean mVirtualCursorHide;
    ImageView mImageCursor;
    RelativeLayout mainLayout;
    public static final int REQUEST_SCREEN_SHOT = 3001;
    private PLScreenRecorder mScreenRecorder;
    /**
     * Re-reads the remote view size after each layout pass, derives the per-dp fractions and
     * passes the view rectangle to WhaleCloud.
     */
    private View.OnLayoutChangeListener OnCGViewLayoutChange =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                        View v,
                        int left,
                        int top,
                        int right,
                        int bottom,
                        int oldLeft,
                        int oldTop,
                        int oldRight,
                        int oldBottom) {
                    // The source of the size follows the same JyConfig switch that initViews uses
                    // to choose which view exists, so the other view field is null here.
                    if (JyConfig.getInstance().isCustomView()) {
                        mCGViewWidth = mJyRemoteSurfaceView.getWidth();
                        mCGViewHeight = mJyRemoteSurfaceView.getHeight();
                    } else {
                        mCGViewWidth = mRemoteRenderer.getWidth();
                        mCGViewHeight = mRemoteRenderer.getHeight();
                    }
                    m1DP = MiscUtil.dip2px(GameActivity.this, 1);
                    // Math.max keeps the divisor at least 1, so a view not yet measured (width 0)
                    // gives 1dp/1 rather than a division by zero. Example: 1dp = 3px on a
                    // 1080px-wide view gives dx = 3 / 1080 ≈ 0.00278.
                    mDeltaX = m1DP / Math.max(mCGViewWidth, 1);
                    mDeltaY = m1DP / Math.max(mCGViewHeight, 1);
                    LogUtil.i(
                            "onLayoutChange w="
                                    + mCGViewWidth
                                    + ", h="
                                    + mCGViewHeight
                                    + ", 1dp="
                                    + m1DP
                                    + "px, dx="
                                    + mDeltaX
                                    + ", dy="
                                    + mDeltaY);

                    // The display metrics serve only the logs below, which print the offsets that
                    // would center the view; the rectangle actually passed on starts at 0,0.
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    int width = metrics.widthPixels;
                    int screenHeight = metrics.heightPixels;
                    LogUtil.i("onLayoutChange set_game_rect " + width + " " + screenHeight);
                    LogUtil.i(
                            "onLayoutChange set_game_rect "
                                    + (width - mCGViewWidth) / 2
                                    + " "
                                    + (screenHeight - mCGViewHeight) / 2);
                    // Only the view's own size is sent, with origin 0,0.
                    WhaleCloud.getInstance().setGameRect(0, 0, mCGViewWidth, mCGViewHeight);
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the window flags and title feature must be set before
        // setContentView, initViews must find mainLayout before the cursor and handle layouts are
        // added to it, and EventBus registration comes after all views exist because sticky events
        // are delivered during register.
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // ### 隐藏标题栏
        Window _window = getWindow();
        if (_window != null) {
            _window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN); ///####隐藏状态栏

            _window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); //### 允许窗口超出屏幕边界
            _window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN); //### 窗口布局占满整个屏幕
        }
        setContentView(R.layout.activity_game);
        initViews();
        statesLayout = findViewById(R.id.stateLayout);
        statesLayout.setFocusableInTouchMode(false);
        statesTextView = statesLayout.findViewById(R.id.stateTextView);
        statesTextView.setVisibility(View.VISIBLE);
        statesLayout.setVisibility(View.VISIBLE);
        // The handle layout is added to mainLayout before the cursor layout, so the cursor is
        // drawn above the gamepad when both exist.
        if (JyConfig.getInstance().IS_SHOW_HANDLES) {
            initHandle();
        }
        initCursor();
        // Registering delivers any pending sticky ShowCustViewEvent at once, which adds its view
        // to mainLayout, so mainLayout must already be set.
        EventBus.getDefault().register(this);
        initAudio();
    }

    /**
     * Creates the EGL context and keeps only one of the two remote views, storing the chosen view
     * and the EglBase in the JyConfig singleton. Only the renderer branch attaches the layout
     * listener.
     */
    private void initViews() {
        mEglBase = EglBase.create();
        JyConfig.getInstance().mEglBase = mEglBase;
        mainLayout = findViewById(R.id.game_main_layout);
        if (JyConfig.getInstance().isCustomView()) {
            mJyRemoteSurfaceView = findViewById(R.id.jy_remote_surfaceview);
            mJyRemoteSurfaceView.setVisibility(View.VISIBLE);
            mJyRemoteSurfaceView.bringToFront();
            JyConfig.getInstance().mJyRemoteSurfaceView = mJyRemoteSurfaceView;
        } else {
            mRemoteRenderer = findViewById(R.id.remote_renderer);
            // The renderer has to be initialised with the shared EGL context before frames can be
            // drawn into it; it is released in onDestroy.
            mRemoteRenderer.init(mEglBase.getEglBaseContext(), null);
            JyConfig.getInstance().mRemoteRenderer = mRemoteRenderer;
            if (mRemoteRenderer != null) {
                mRemoteRenderer.addOnLayoutChangeListener(OnCGViewLayoutChange);
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public enum RenderType {
        RENDER_WEBRTC,
        RENDER_SURFACEVIEW,
        RENDER_TEXUREVIEW,
    }

    /**
     * Starts the audio manager with a callback that only forwards device changes to a logging
     * method; onDestroy stops it and drops the reference.
     */
    public void initAudio() {
        audioManager = AppRTCAudioManager.create(getApplicationContext());
        LogUtil.d("Starting the audio manager...");
        audioManager.start(
                new AppRTCAudioManager.AudioManagerEvents() {
                    // This method will be called each time the number of available audio
                    // devices has changed.
                    @Override
                    public void onAudioDeviceChanged(
                            AppRTCAudioManager.AudioDevice audioDevice,
                            Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
                        onAudioManagerDevicesChanged(audioDevice, availableAudioDevices);
                    }
                });
    }

    /**
     * Only logs the selected device and the available set; no routing decision is made here.
     */
    private void onAudioManagerDevicesChanged(
            final AppRTCAudioManager.AudioDevice device,
            final Set<AppRTCAudioManager.AudioDevice> availableDevices) {
        LogUtil.d("onAudioManagerDevicesChanged: " + availableDevices + ", " + "selected: " + device);
    }

    /**
     * Inflates the cursor overlay, adds it to mainLayout and shows or hides the cursor image from
     * JyConfig.showVirCursor. Later MouseStatusEvents can change that visibility.
     */
    private void initCursor() {
        cursorLayout =
                (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.cursor_layout, null);
        LogUtil.d("cursorLayout add " + cursorLayout);
        mainLayout.addView(cursorLayout);
        mImageCursor = cursorLayout.findViewById(R.id.imageCursor);
        cursorLayout.setFocusableInTouchMode(false);
        // INVISIBLE rather than GONE keeps the image laid out, so moveCursor's translation applies
        // to a view that still has its size.
        if (JyConfig.getInstance().showVirCursor) {
            mImageCursor.setVisibility(View.VISIBLE);
        } else {
            mImageCursor.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the on-screen gamepad. Joysticks write the analog axes of player1 and each button or
     * d-pad image gets a listener for its code; every change is sent at once through
     * sendGamepadStatus.
     */
    private void initHandle() {
        mHandleLayout = LayoutInflater.from(this).inflate(R.layout.handle_layout, null);

        Button btA = mHandleLayout.findViewById(R.id.button_a);
        Button btB = mHandleLayout.findViewById(R.id.button_b);
        Button btX = mHandleLayout.findViewById(R.id.button_x);
        Button btY = mHandleLayout.findViewById(R.id.button_y);
        Button btStart = mHandleLayout.findViewById(R.id.start);
        Button btBack = mHandleLayout.findViewById(R.id.back);
        Button btSelect = mHandleLayout.findViewById(R.id.select);
        Button btLt = mHandleLayout.findViewById(R.id.lt);
        Button btRt = mHandleLayout.findViewById(R.id.rt);
        Button btLb = mHandleLayout.findViewById(R.id.lb);
        Button btRb = mHandleLayout.findViewById(R.id.rb);
        ImageView dpadUp = mHandleLayout.findViewById(R.id.dpad_up);
        ImageView dpadDown = mHandleLayout.findViewById(R.id.dpad_down);
        ImageView dpadLeft = mHandleLayout.findViewById(R.id.dpad_left);
        ImageView dpadRight = mHandleLayout.findViewById(R.id.dpad_right);
        ImageView dpadUpLeft = mHandleLayout.findViewById(R.id.dpad_up_left);
        ImageView dpadUpRight = mHandleLayout.findViewById(R.id.dpad_up_right);
        ImageView dpadDownLeft = mHandleLayout.findViewById(R.id.dpad_down_left);
        ImageView dpadDownRight = mHandleLayout.findViewById(R.id.dpad_down_right);

        JoystickView leftJoys = mHandleLayout.findViewById(R.id.joystick_left);
        JoystickView rightJoys = mHandleLayout.findViewById(R.id.joystick_right);
        // Maps the joystick position to signed 16-bit axes. x scales directly and y is inverted,
        // so pushing up gives a positive LY.
        leftJoys.setOnJoystickListener(
                new JoystickView.OnJoystickListener() {

                    @Override
                    public void onPosition(float x, float y) {
                        LogUtil.d("left joystick :" + x + " ," + y);
                        // Worked example: x = 0.5 gives (int)(32767 * 0.5) = 16383; x = 1.0 gives
                        // 32767. The cast to short cannot overflow while x stays within -1..1.
                        int v = (int) (32767 * x);
                        player1.LX = (short) v;
                        // Scaling alone gives -32767 at full left, so the extreme is set to -32768
                        // to reach the bottom of the short range. The y check below does the same
                        // for full down (y = 1.0, which inverts to -1).
                        if (x == -1.0f) player1.LX = -32768;
                        v = (int) (32767 * -y);
                        player1.LY = (short) v;
                        if (y == 1.0f) player1.LY = -32768;
                        LogUtil.d("left joystick :" + player1.LX + " ," + player1.LY);
                        WhaleCloud.getInstance().sendGamepadStatus(player1);
                    }

                    @Override
                    public void onVibrator() {
                    }
                });
        // Same mapping as the left stick, written to RX and RY.
        rightJoys.setOnJoystickListener(
                new JoystickView.OnJoystickListener() {

                    @Override
                    public void onPosition(float x, float y) {
                        LogUtil.d("Right joystick :" + x + " ," + y);
                        int v = (int) (32767 * x);
                        player1.RX = (short) (v);
                        if (x == -1.0f) player1.RX = -32768;
                        v = (int) (32767 * -y);
                        player1.RY = (short) (v);
                        if (y == 1.0f) player1.RY = -32768;
                        LogUtil.d("Right joystick :" + player1.RX + " ," + player1.RY);
                        WhaleCloud.getInstance().sendGamepadStatus(player1);
                    }

                    @Override
                    public void onVibrator() {
                    }
                });

        // Every listener is built with consume = false, so onTouch returns false and the view's
        // own touch handling still runs after the state is sent.
        btA.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_A, false));
        btB.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_B, false));
        btX.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_X, false));
        btY.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_Y, false));
        btStart.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_START, false));
        btBack.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_BACK, false));
        // 1024 and 2048 are not button bits here: CustomOnTouchListener matches these two codes
        // and drives bLeftTrigger and bRightTrigger instead of setButton.
        btLt.setOnTouchListener(new CustomOnTouchListener((short) 1024, false));
        btRt.setOnTouchListener(new CustomOnTouchListener((short) 2048, false));
        btLb.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_L1, false));
        btRb.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_R1, false));

        dpadUp.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_UP, false));
        dpadDown.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_DOWN, false));
        dpadLeft.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_LEFT, false));
        dpadRight.setOnTouchListener(
                new CustomOnTouchListener((short) CInputProtocolController.BTN_RIGHT, false));
        // These diagonal images pass literal codes straight to setButton, and getKey gives them
        // their log labels.
        dpadUpLeft.setOnTouchListener(
                new CustomOnTouchListener((short) 5, false));
        dpadUpRight.setOnTouchListener(
                new CustomOnTouchListener((short) 9, false));
        dpadDownLeft.setOnTouchListener(
                new CustomOnTouchListener(
                        (short) 6, false));
        dpadDownRight.setOnTouchListener(
                new CustomOnTouchListener(
                        (short) 10, false));

        mainLayout.addView(mHandleLayout);
    }

    public void showToast(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * Generic motion events (mouse, joystick and similar) go only to WhaleCloud, and its result is
     * returned without falling back to the views.
     */
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        LogUtil.d("...dispatchGenericMotionEvent:" + ev);
        return WhaleCloud.getInstance().dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // WhaleCloud sees each touch first; when it reports the event as handled, the views,
        // including the on-screen gamepad, never receive it.
        boolean ret = WhaleCloud.getInstance().dispatchGenericMotionEvent(ev);
        if (ret) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.d("onKeyDown keycode:" + keyCode + "device id:" + event.getDeviceId());

        // When WhaleCloud's quit check fires, the exit confirmation is offered. Non-back keys stop
        // here, while BACK goes on to the checks below.
        if (WhaleCloud.getInstance()
                .checkoutQuit(keyCode, event, true)) {
            // check quit
            LogUtil.d("key quit");
            createDialog(DIALOG_GAME_ERROR, "是否确认退出？");
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }

        // While any overlay intercepts, BACK is swallowed and other keys take the default Activity
        // path instead of reaching the game.
        if (custViewIntercept()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        // Otherwise the key goes to the game, and the return value decides whether Android treats
        // it as handled.
        return WhaleCloud.getInstance().handleKeyEvent(keyCode, event, true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtil.d("onKeyUp keycode:" + keyCode + "device id:" + event.getDeviceId());

        // Called on every release so the quit check also sees key-up, but its result is not used
        // here.
        WhaleCloud.getInstance().checkoutQuit(keyCode, event, false); // check quit

        if (custViewIntercept()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }

        // BACK is consumed even when the game does not handle it, so a release of BACK never
        // reaches the default handling; other unhandled keys return false.
        if (WhaleCloud.getInstance().handleKeyEvent(keyCode, event, false)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * cmdID is passed unchanged as the dialog id, so createDialog shows something only if that
     * value equals DIALOG_GAME_ERROR or DIALOG_TIME_UP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiCmd(UiCmdEvent uiCmd) {
        LogUtil.d("onUiCmd cmdId: " + uiCmd.cmdID + "msg:" + uiCmd.msg);
        // 1: 关闭页面, 3: 弹出游戏结束对话框
        if (uiCmd.cmdID == UiCmdEvent.CMD_QUIT) {
            finish();
        } else if (uiCmd.cmdID == UiCmdEvent.CMD_UI_COMFIRM) {
            createDialog(uiCmd.cmdID, uiCmd.msg);
        }
    }

    /**
     * Sticky, so the last event posted before registration is delivered as soon as onCreate
     * registers. Showing always adds a new entry, even for an id already in the list, and hiding
     * removes every entry with that id.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowCustView(ShowCustViewEvent showCustViewEvent) {
        if (showCustViewEvent.isShow()) {
            LogUtil.d(
                    "mainLayout:"
                            + mainLayout
                            + " add view id :"
                            + showCustViewEvent.getId()
                            + "view: "
                            + showCustViewEvent.getCustView());
            mainLayout.addView(showCustViewEvent.getCustView());
            CustView custView = new CustView();
            custView.setId(showCustViewEvent.getId());
            custView.setView(showCustViewEvent.getCustView());
            custView.setIntercept(showCustViewEvent.isIntercept());
            custViewList.add(custView);
        } else {
            // The loop walks backwards so that remove(i) does not shift an element that has not
            // yet been checked; entries with the same id are removed together.
            for (int i = custViewList.size() - 1; i >= 0; i--) {
                if (custViewList.get(i).getId() == showCustViewEvent.getId()) {
                    LogUtil.d(
                            "mainLayout:"
                                    + mainLayout
                                    + " remove view id :"
                                    + custViewList.get(i).getId()
                                    + "view: "
                                    + custViewList.get(i).getView());
                    mainLayout.removeView(custViewList.get(i).getView());
                    custViewList.remove(i);
                }
            }
        }
    }

    /**
     * Routes the three cursor commands; a command matching none of them is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiCmd(MouseStatusEvent cursorStatusEvent) {
        if (cursorStatusEvent.cmd == MouseStatusEvent.CMD_SHOW_VIR_CURSOR) {
            // 显示/隐藏虚拟光标
            if (mImageCursor == null) {
                return;
            }
            if (cursorStatusEvent.showVirCursor) {
                // 显示虚拟光标
                mImageCursor.setVisibility(View.VISIBLE);
            } else {
                // 隐藏虚拟光标
                mImageCursor.setVisibility(View.INVISIBLE);
            }
        } else if (cursorStatusEvent.cmd == MouseStatusEvent.CMD_UPDATE_CURSOR_ICON) { // 更新光标形状
            updateCursor();
        } else if (cursorStatusEvent.cmd == MouseStatusEvent.CMD_MOV_CURSOR) { // 移动光标
            moveCursor(cursorStatusEvent.x, cursorStatusEvent.y);
        }
    }

    /**
     * Decodes JyConfig.cursorIcon and uses it both as the system pointer icon (Android N and
     * later) and as the virtual cursor image. Decode or set-up failures are caught and only
     * printed.
     */
    public void updateCursor() {
        if (JyConfig.getInstance().cursorIcon == null) {
            return;
        }
        try {
            final Bitmap bmp =
                    BitmapFactory.decodeByteArray(
                            JyConfig.getInstance().cursorIcon, 0, JyConfig.getInstance().cursorIcon.length);
            // PointerIcon.create needs API 24, so on older systems only the virtual cursor image
            // is updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // When the bytes do not decode, decodeByteArray returns null, and
                                // the pointer falls back to the cursor_null drawable with the same
                                // hotspot offsets.
                                if (bmp != null) {
                                    PointerIcon cpicon =
                                            PointerIcon.create(
                                                    bmp,
                                                    JyConfig.getInstance().x_offset,
                                                    JyConfig.getInstance().y_offset);
                                    getWindow().getDecorView().setPointerIcon(cpicon);
                                } else {
                                    LogUtil.d("bmp==null");
                                    PointerIcon cpicon =
                                            PointerIcon.create(
                                                    BitmapFactory.decodeResource(
                                                            getResources(), R.drawable.cursor_null, null),
                                                    JyConfig.getInstance().x_offset,
                                                    JyConfig.getInstance().y_offset);
                                    getWindow().getDecorView().setPointerIcon(cpicon);
                                }
                            }
                        });
            }
            // The virtual cursor still receives bmp even when it is null, which clears its image.
            if (cursorLayout != null) {
                mImageCursor.setImageBitmap(bmp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Moves the whole cursor layout by translation in pixels from its laid-out position. Fractions
     * are dropped by the int cast, so (12.9, 40.2) becomes (12, 40).
     */
    public void moveCursor(float x, float y) {
        final int dstx = (int) x;
        final int dsty = (int) y;

        if (cursorLayout != null) {
            // runOnUiThread runs at once when already on the main thread (as when called from the
            // MAIN-mode subscriber) and posts otherwise.
            runOnUiThread(
                    new Runnable() {
                        public void run() {
                            LogUtil.d("cursorLayout moveCursor: (" + dstx + " , " + dsty + ")");
                            cursorLayout.setTranslationX(dstx);
                            cursorLayout.setTranslationY(dsty);
                        }
                    });
        }
    }

    /**
     * True when at least one registered overlay asks to intercept; the key handlers then keep
     * input away from the game. An empty list gives false.
     */
    private boolean custViewIntercept() {
        if (custViewList == null || custViewList.size() == 0) {
            return false;
        }
        for (int i = custViewList.size() - 1; i >= 0; i--) {
            if (custViewList.get(i).isIntercept()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns press and release on one view into a change of player1 and sends the full state; code
     * selects a trigger (1024, 2048) or a button passed to setButton.
     */
    public class CustomOnTouchListener implements View.OnTouchListener {
        public short code;
        private boolean isConsume;

        public CustomOnTouchListener(short keycode, boolean consume) {
            this.code = keycode;
            this.isConsume = consume;
        }

        /**
         * Only ACTION_DOWN and ACTION_UP change state; moves and any other actions are ignored.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtil.d(getKey(this.code) + " is down");
                // A pressed trigger is set to -1 and a released one to 0, while every other code
                // sets or clears its button through setButton.
                if (code == 1024) {
                    player1.bLeftTrigger = -1;
                } else if (code == 2048) {
                    player1.bRightTrigger = -1;
                } else {
                    player1.setButton(code, true);
                }
                WhaleCloud.getInstance().sendGamepadStatus(player1);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                LogUtil.d(getKey(this.code) + " is up");
                if (code == 1024) {
                    player1.bLeftTrigger = 0;
                } else if (code == 2048) {
                    player1.bRightTrigger = 0;
                } else {
                    player1.setButton(code, false);
                }
                WhaleCloud.getInstance().sendGamepadStatus(player1);
            }
            // Returns the flag given at construction rather than whether the event was used.
            return this.isConsume;
        }

        /**
         * Gives a name for the log lines only; any code not listed gives an empty string.
         */
        private String getKey(short buttonCode) {
            switch (buttonCode) {
                case CInputProtocolController.BTN_A:
                    return "BTN_A";
                case CInputProtocolController.BTN_B:
                    return "BTN_B";
                case CInputProtocolController.BTN_X:
                    return "BTN_X";
                case (short) CInputProtocolController.BTN_Y:
                    return "BTN_Y";
                case CInputProtocolController.BTN_L1:
                    return "BTN_LB";
                case CInputProtocolController.BTN_R1:
                    return "BTN_RB";
                case 1024:
                    return "BTN_LT";
                case 2048:
                    return "BTN_RT";
                case CInputProtocolController.BTN_START:
                    return "BTN_START";
                case CInputProtocolController.BTN_BACK:
                    return "BTN_BACK";
                case CInputProtocolController.BTN_LEFT:
                    return "BTN_LEFT";
                case CInputProtocolController.BTN_RIGHT:
                    return "BTN_RIGHT";
                case CInputProtocolController.BTN_UP:
                    return "BTN_UP";
                case CInputProtocolController.BTN_DOWN:
                    return "BTN_DOWN";
                case 5:
                    return "BTN_UP_LEFT";
                case 9:
                    return "BTN_UP_RIGHT";
                case 6:
                    return "BTN_DOWN_LEFT";
                case 10:
                    return "BTN_DOWN_RIGHT";
                default:
                    return "";
            }
        }
    }

    /**
     * Builds the stats overlay text from the QoS map. A key missing from the map prints as "null",
     * because string concatenation turns null into that text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showQos(QosEvent event) {
        Map<String, String> qos = event.qos;
        StringBuffer buffer = new StringBuffer();

        buffer.append("会话ID: " + qos.get("sc_id") + "\n");
        buffer.append("GS: " + qos.get("GS") + "\n");
        buffer.append("GS IP: " + qos.get("GS IP") + "\n");

        buffer.append("解码器: " + qos.get("decoder") + "\n");
        buffer.append(
                "解码: "
                        + qos.get("DecodeMs")
                        + "ms"
                        + "  "
                        + qos.get("FrameWidthReceived")
                        + "x"
                        + qos.get("FrameHeightReceived")
                        + " "
                        + qos.get("FrameRateOutput")
                        + "fps"
                        + "\n");
        buffer.append("网络延迟: " + qos.get("Rtt") + "ms" + "\n");
        buffer.append("网络丢包: " + qos.get("packetsLost") + "包 " + qos.get("percent") + "\n");
        buffer.append("估算带宽: " + qos.get("ESBW_kBps") + "kB/s\n");
        buffer.append("实时网速: " + qos.get("RBW_kBps") + "\n");
        buffer.append("时间: " + qos.get("date") + "\n");
        buffer.append("设备型号:" + Build.MODEL + "\n");
        buffer.append("设备厂家:" + Build.MANUFACTURER + "\n");
        buffer.append("云游戏版本:" + JyConfig.getInstance().version_name + "\n");
        // The address line is added only when localIP is set, and it is the one line with no
        // trailing newline.
        if (JyConfig.getInstance().localIP != null) {
            buffer.append(
                    "设备地址: "
                            + JyConfig.getInstance().localIP
                            + " "
                            + JyConfig.getInstance().location);
        }
        statesTextView.setText(buffer);
    }

    /**
     * Recording is stopped first, then audio and the renderer are released, and EventBus is
     * unregistered last so no subscriber runs on released objects.
     */
    @Override
    protected void onDestroy() {
        stopScreenRecord();
        if (this.audioManager != null) {
            this.audioManager.stop();
            this.audioManager = null;
        }

        if (mRemoteRenderer != null) {
            mRemoteRenderer.release();
            mRemoteRenderer = null;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 创建Dialog
    private void createDialog(final int id, String msg) {
        // Builds the dialog for the given id only when isUseUi allows the built-in UI for the
        // handler mode WhaleCloud returns; ids other than the two handled cases set mDialog to
        // null so nothing is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (id) {
            case DIALOG_GAME_ERROR:
                // The exit confirmation counts as a non-message dialog (isMessage false).
                boolean showExitDialog = isUseUi(WhaleCloud.getInstance().onEventHandler(OnGameStatusListener.EVENT_HANDLER_BACK_AND_ESC), false);
                if (showExitDialog) {
                    builder.setMessage("是否确认退出？")
                            .setCancelable(false)
                            .setPositiveButton(
                                    "Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            currentDialogID = DIALOG_NONE;
                                            // Removes each overlay from the layout before clearing
                                            // the list, so no view stays attached without a
                                            // tracking entry.
                                            for (CustView custView : custViewList) {
                                                LogUtil.d(
                                                        "mainLayout:"
                                                                + mainLayout
                                                                + " remove view id :"
                                                                + custView.getId()
                                                                + "view: "
                                                                + custView.getView());
                                                mainLayout.removeView(custView.getView());
                                            }
                                            custViewList.clear();
                                            dialog.cancel();
                                            // The game is stopped only after the overlays are gone
                                            // and the dialog is cancelled.
                                            WhaleCloud.getInstance()._stopGame("返回键退出");
                                        }
                                    })
                            .setNegativeButton(
                                    "No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            currentDialogID = DIALOG_NONE;
                                            dialog.cancel();
                                        }
                                    });
                    mDialog = builder.create();
                }
                break;

            case DIALOG_TIME_UP:
                // The time-up and error dialog counts as a message dialog, and it shows the text
                // passed in msg.
                boolean showTimeUpDialog = isUseUi(WhaleCloud.getInstance().onEventHandler(OnGameStatusListener.EVENT_HANDLER_ERROR), true);
                if (showTimeUpDialog) {
                    builder.setMessage(msg)
                            .setCancelable(false)
                            .setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            for (CustView custView : custViewList) {
                                                LogUtil.d(
                                                        "mainLayout:"
                                                                + mainLayout
                                                                + " remove view id :"
                                                                + custView.getId()
                                                                + "view: "
                                                                + custView.getView());
                                                mainLayout.removeView(custView.getView());
                                            }
                                            custViewList.clear();
                                            currentDialogID = DIALOG_NONE;
                                            dialog.cancel();
                                            // Unlike the exit dialog, this path closes the
                                            // activity directly instead of calling _stopGame.
                                            finish();
                                        }
                                    });
                    mDialog = builder.create();
                }
                break;
            default:
                mDialog = null;
                break;
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    // 0: 开始录屏, 1: 停止录屏, 2: 截屏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkCmd(Commond cmd) {
        // Each command id maps to one action; an unmatched id does nothing.
        if (cmd.id == Commond.CMD_RecordScreen_start) {
            recordScreen();
            LogUtil.d("SDK 开始录屏");
        } else if (cmd.id == Commond.CMD_RecordScreen_stop) {
            stopScreenRecord();
            LogUtil.d("SDK 停止录屏");
        } else if (cmd.id == Commond.CMD_ScreenShot) {
            startScreenShoot();
        }
    }

    /**
     * Shows a short toast, the same as showToast.
     */
    private void updateTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * The recorder is created and prepared for each recording (stopScreenRecord drops it), so each
     * gets a file of its own. Every call asks again for capture consent, and the result arrives
     * in onActivityResult.
     */
    private void requestScreenRecord() {
        if (mScreenRecorder == null) {
            // Size and dpi are read when the recorder is created, so a recorder that is reused
            // keeps the metrics from its first prepare.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            int dpi = metrics.densityDpi;
            mScreenRecorder = new PLScreenRecorder(this);
            mScreenRecorder.setRecordStateListener(
                    new PLScreenRecordStateListener() {
                        @Override
                        public void onReady() {
                            LogUtil.d("录屏初始化成功！");
                        }

                        @Override
                        public void onError(int code) {
                            Log.e(TAG, "onError: code = " + code);
                            // Only error code 9 is reported through handleEvent, as EVENT_RS_LOW;
                            // other codes are only logged.
                            if (code == 9) {
                                LogUtil.d("录屏只支持 Android 5.0 以上系统");
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                handleEvent(
                                                        JyCode.EVENT_RS_LOW,
                                                        "录屏只支持 Android 5.0 以上系统");
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onRecordStarted() {
                            // Recorder callbacks may arrive off the main thread, so the start and
                            // stop reports are posted to the UI thread before handleEvent runs.
                            runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {

                                            LogUtil.d("正在录屏……");
                                            handleEvent(
                                                    JyCode.EVENT_RS_STARTED,
                                                    "正在录屏……");
                                        }
                                    });
                        }

                        @Override
                        public void onRecordStopped() {
                            runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {

                                            LogUtil.d("已经停止录屏！");
                                            handleEvent(
                                                    JyCode.EVENT_RS_STOPED,
                                                    "已经停止录屏！");
                                        }
                                    });
                        }
                    });
            PLScreenRecorderSetting setting = new PLScreenRecorderSetting();
            String fileName = ScreenShot.getTimeString() + ".mp4";
            LogUtil.d("filename:" + fileName);
            // The recording size is the current display metrics in pixels at the time of the
            // prepare, and audio input is turned off.
            setting
                    .setRecordFile(Config.VIDEO_STORAGE_DIR + fileName)
                    .setInputAudioEnabled(false)
                    .setSize(screenWidth, screenHeight)
                    .setDpi(dpi);
            PLMicrophoneSetting audioSetting = new PLMicrophoneSetting();
            mScreenRecorder.prepare(setting, audioSetting);
        }
        // Runs for both new and reused recorders and leads to onActivityResult, where the 2008
        // branch handles the reply.
        mScreenRecorder.requestScreenRecord();
    }

    /**
     * The recorder reads the consent result itself; recording starts only when it accepts it, and
     * the same boolean is returned.
     */
    private boolean startScreenRecord(final int requestCode, final int resultCode, Intent data) {
        boolean ret = mScreenRecorder.onActivityResult(requestCode, resultCode, data);
        if (ret) {
            mScreenRecorder.start();
        }
        return ret;
    }

    /**
     * The reference is dropped only when recording was active; a recorder that was prepared but
     * never started is kept, and the next request reuses it and its file name.
     */
    private void stopScreenRecord() {
        if (mScreenRecorder != null && mScreenRecorder.isRecording()) {
            mScreenRecorder.stop();
            mScreenRecorder = null;
        }
    }

    /**
     * Acts as a toggle: an active recording is stopped, and otherwise a new recording is
     * requested.
     */
    void recordScreen() {
        final PermissionChecker mPermissionChecker = new PermissionChecker(this);
        // The runtime permission check applies only from Android M; on older systems the request
        // goes straight ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !mPermissionChecker.checkPermission()) {
            handleEvent(JyCode.EVENT_RS_PER_FAIL, "录屏权限申请失败 ！");
            LogUtil.d("录屏权限申请失败 ！");
        } else {
            if (mScreenRecorder != null && mScreenRecorder.isRecording()) {
                stopScreenRecord();
            } else {
                requestScreenRecord();
                LogUtil.d("正在申请录屏权限……");
            }
        }
    }

    /**
     * Two consent replies arrive here: 2008 is handled as the recorder's screen-capture reply, and
     * REQUEST_SCREEN_SHOT as the screenshot reply. Only a null data intent is treated as refusal
     * in either case.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        if (requestCode == 2008) {
            // On refusal the recorder is stopped and dropped, so the next recordScreen call
            // prepares a new one.
            if (data == null) {
                mScreenRecorder.stop();
                mScreenRecorder = null;
                LogUtil.d("录屏申请启动失败！");
                handleEvent(
                        JyCode.EVENT_RS_PER_FAIL,
                        "录屏申请启动失败！");
                return;
            }
            // Keeps the display awake while recording is being started and runs.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (startScreenRecord(requestCode, resultCode, data)) {
                LogUtil.d("正在进行录屏...");
            }
        } else if (requestCode == REQUEST_SCREEN_SHOT) {
            if (data == null) {
                handleEvent(
                        JyCode.EVENT_CS_PER_FAIL,
                        "没有权限截屏失败");
                return;
            }
            // parseData performs the whole capture and save.
            parseData(data);
        }
    }

    /**
     * Reads the default display's metrics through the given context's window manager;
     * getScreenHeight below works the same way for the height.
     */
    public static int getScreenWidth(Context mContext) {
        WindowManager mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context mContext) {
        WindowManager mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Turns the screenshot consent into one captured frame. A virtual display mirrors the screen
     * into a one-image ImageReader, and after a delay the frame is read, copied into a bitmap and
     * saved as a PNG. Below Lollipop it does nothing.
     */
    private void parseData(Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int width;
            int height;
            // The bitmap is sized from display.getSize, while the reader and the virtual display
            // use the DisplayMetrics helpers; both describe the default display.
            Display display = ((WindowManager) getBaseContext().
                    getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
            Log.d(TAG, "width:" + width + "   height：" + height);
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                    getApplication().getSystemService(MEDIA_PROJECTION_SERVICE);

            final MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(
                    Activity.RESULT_OK, data);

            // maxImages is 1, which is enough for a single frame; acquireLatestImage returns the
            // newest one.
            final ImageReader mImageReader = ImageReader.newInstance(
                    getScreenWidth(this),
                    getScreenHeight(this),
                    PixelFormat.RGBA_8888,
                    1);
            final VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                    getScreenWidth(this),
                    getScreenHeight(this),
                    Resources.getSystem().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mImageReader.getSurface(), null, null);
            final int finalWidth = width;
            final int finalHeight = height;
            // 延迟读取，等待虚拟屏幕输出第一帧
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Read before the display is released, so the frame already in the reader is
                    // kept.
                    final Image image = mImageReader.acquireLatestImage();
                    // One frame is all a screenshot takes: the capture ends here.
                    virtualDisplay.release();
                    mediaProjection.stop();
                    // No frame after the delay means the capture produced nothing; the reader is
                    // closed and the failure reported.
                    if (image == null) {
                        mImageReader.close();
                        handleEvent(
                                JyCode.EVENT_CS_OTHER_FAIL,
                                "截屏失败|没有画面");
                        return;
                    }
                    final Image.Plane[] planes = image.getPlanes();

                    final ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Rows may be wider than the image. Example: width 1080 with pixelStride 4
                    // gives 4320 bytes, and a rowStride of 4352 leaves rowPadding 32, so the
                    // bitmap is 1080 + 32 / 4 = 1088 pixels wide to match the buffer layout.
                    int rowPadding = rowStride - pixelStride * finalWidth;
                    final Bitmap bitmap = Bitmap.createBitmap(finalWidth + rowPadding / pixelStride,
                            finalHeight, Bitmap.Config.ARGB_8888);
                    // copyPixelsFromBuffer needs a bitmap whose byte size matches the buffer,
                    // which is why the padded width is used above.
                    bitmap.copyPixelsFromBuffer(buffer);
                    image.close();
                    mImageReader.close();
                    // The image and reader are closed before saving, so a failed save leaves
                    // nothing open.
                    String fileName = ScreenShot.getTimeString() + ".png";
                    try {
                        ScreenShot.saveBitmap(bitmap, Config.VIDEO_STORAGE_DIR, fileName);
                    } catch (IOException e) {
                        handleEvent(
                                JyCode.EVENT_CS_OTHER_FAIL,
                                "截屏失败|" + e.getMessage());
                        LogUtil.e("截屏失败" + e.getMessage());
                        return;
                    }
                    // Success is reported only after the file was written without an IOException.
                    handleEvent(
                            JyCode.EVENT_CS_SUCC, "截屏成功");
                }
            }, 300);
        }
    }

    /**
     * Starts the system consent screen; the reply comes back through onActivityResult with
     * REQUEST_SCREEN_SHOT and then goes to parseData.
     */
    public void startScreenShoot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            startActivityForResult(captureIntent, REQUEST_SCREEN_SHOT);
        } else {
            handleEvent(
                    JyCode.EVENT_CS_LOW,
                    "系统版本过低,无法截屏。须Android 5.0 以上系统");
            LogUtil.d("版本过低,无法截屏");
        }
    }

    /**
     * Every success or failure of recording and screenshots reaches WhaleCloud through this single
     * method, after it is logged.
     */
    public void handleEvent(int eventId, String message) {
        LogUtil.d("handleEvent:" + eventId + "|" + message);
        WhaleCloud.getInstance().handleEvent(eventId, message);
    }

    /**
     * Applies immersive full-screen flags only when the window gains focus; losing focus changes
     * nothing.
     */
    public static void NavigationBarStatusBar(Activity context, boolean hasFocus) {
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            context.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // From Lollipop the same flags are set again together with a transparent status bar and a
        // white navigation bar.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getWindow().setStatusBarColor(Color.TRANSPARENT);
            context
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            context.getWindow().setNavigationBarColor(Color.WHITE);
        }
    }

    /**
     * The flags are reapplied on every focus gain, so the bars hide again after a dialog or the
     * system shows them.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        NavigationBarStatusBar(this, hasFocus);
        // onRenderComplete is sent once per activity instance, on the first focus gain, because
        // the flag is never reset.
        if (hasFocus && !isRenderComplete) {
            isRenderComplete = true;
            LogUtil.i("onWindowFocusChanged");
            WhaleCloud.getInstance().onRenderComplete(this);
        }

        super.onWindowFocusChanged(hasFocus);
    }

    // 1: 仅非消息类使用内置 UI, 2: 仅消息类使用内置 UI, 3: 全部使用内置 UI
    private boolean isUseUi(int mode, boolean isMessage){
        // Worked example: mode 1 lets createDialog show the exit dialog (isMessage false) but not
        // the time-up dialog (isMessage true); mode 2 does the reverse; any mode other than 1, 2
        // or 3 shows neither.
        switch (mode){
            case 1:
                if (!isMessage){
                    return true;
                }
                break;
            case 2:
                if (isMessage){
                    return true;
                }
                break;
            case 3:
                return true;
        }
        return false;
    }
}
