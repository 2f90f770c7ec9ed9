/*
 * Turns Android mouse, keyboard and gamepad events into input packets and controller states, and
 * passes them to the Game given at construction. Mouse and keyboard events update the mouse_abs
 * and keyboard protocol objects, whose gen_packet output goes out through sendRawInput. Gamepad
 * key and motion events update one persistent tController per player slot, which is sent whole
 * through sendController. getPlayerNO picks the route: a device id that maps to a player slot is
 * handled as a gamepad, and anything else falls through to the mouse BACK filter or the keyboard
 * keymap. checkQuit separately tracks held keys to report a quit request.
 */
package com.briteto.jyengine.input;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.Game;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.input.handle.GameHandleManage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InputHandler {

    public static final String TAG = "InputHandler";

    /**
     * Keyboard protocol state shared by handleKeyEvent_keyboard and sendKeyBoardStatus; each key
     * change is followed by gen_packet and a raw send.
     */
    CInputProtocolKeyboard keyboard = new CInputProtocolKeyboard();
    /**
     * Mouse protocol state, also written by sendMouseStatus; its deviceId holds the id of the last
     * device seen by handleMouseEvent, which handleKeyEvent and checkQuit compare against to
     * recognise BACK keys coming from the mouse.
     */
    public CInputProtocolMouse mouse_abs = new CInputProtocolMouse();

    /**
     * One controller state per player slot, indexed by the number getPlayerNO returns; the objects
     * persist, so each key or motion event changes only some fields and the rest of the state is
     * resent as it was.
     */
    tController[] players = new tController[GameHandleManage.PLAYER_MAX_NUM];
    /**
     * Held flags for BACK (or SELECT) and R1, shared by all players, which checkQuit uses to
     * detect the two pressed together.
     */
    private boolean joystick_Back_down=false;
    private boolean joystick_R1_down = false;
    private Game mGame;

    public InputHandler(Game game) {
        this.mGame = game;
        // Each slot gets a tController built with its own index; the byte counter works as long as
        // PLAYER_MAX_NUM stays below 128.
        for (byte i = 0; i < GameHandleManage.PLAYER_MAX_NUM; i++) {
            players[i] = new tController(i);
        }
    }

    /**
     * 处理鼠标的事件
     */
    public boolean handleMouseEvent(MotionEvent event) {
        boolean handled = false;
        // Only pointer 0 is checked: an event whose first pointer is not a mouse tool returns
        // false without changing any state.
        int mouse_tool_type = event.getToolType(0);
        boolean is_mouse = mouse_tool_type == MotionEvent.TOOL_TYPE_MOUSE;
        if (!is_mouse)
            return false;

        // Absolute coordinates are later cut to short by set_xy, so 10.9 becomes 10.
        float x = event.getX(0);
        float y = event.getY(0);

        //rel 鼠标相对移动,有负数
        float xrel = event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
        float yrel = event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
        LogUtil.d("handleMouseEvent:" + x + "," + y + "|" + event);

        // getAction is used unmasked; for actions with pointer index 0 it equals getActionMasked,
        // so the cases below match.
        int action = event.getAction();

        // Recorded on every mouse event, before the switch, so the BACK filter refers to the most
        // recent mouse device.
        mouse_abs.deviceId = event.getDeviceId();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                LogUtil.d("mouse motion event: getButtonState :" + event.getButtonState() + " left:" + (event.getButtonState() | MotionEvent.BUTTON_PRIMARY) + "right" + (MotionEvent.BUTTON_BACK | event.getButtonState()));
                // DOWN and UP both read the buttons from getButtonState rather than from the
                // action: on UP the released bit is already cleared, so the button reads false and
                // the packet reports it released.
                if ((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) == MotionEvent.BUTTON_PRIMARY) {
                    mouse_abs.set_leftButton(true);
                    LogUtil.d("mouse motion event: left key down");
                } else {
                    mouse_abs.set_leftButton(false);
                    LogUtil.d("mouse motion event: left key up");
                }
                if ((event.getButtonState() & MotionEvent.BUTTON_TERTIARY) == MotionEvent.BUTTON_TERTIARY) {
                    mouse_abs.set_ScrollButton(true);
                    LogUtil.d("mouse motion event: scroll key down");
                } else {
                    mouse_abs.set_ScrollButton(false);
                    LogUtil.d("mouse motion event: scroll key up");
                }
                break;

            case MotionEvent.ACTION_HOVER_MOVE:
                // 右键按 BUTTON_BACK 位判断
                if ((event.getButtonState() & MotionEvent.BUTTON_BACK) == MotionEvent.BUTTON_BACK) {
                    mouse_abs.set_RightButton(true);
                    LogUtil.d("mouse motion event: right key down");
                } else {
                    mouse_abs.set_RightButton(false);
                    LogUtil.d("mouse motion event: right key up");
                }
                break;

            case MotionEvent.ACTION_SCROLL:
                LogUtil.d("scroll event:" + event.getAxisValue(MotionEvent.AXIS_VSCROLL));
                // Any non-negative vertical scroll, including 0, counts as one step up, and the
                // size is dropped: a value of -3.0 is sent as -1.
                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.f) {
                    LogUtil.d("scroll down");
                    mouse_abs.scroll = -1;
                } else {
                    LogUtil.d("scroll up");
                    mouse_abs.scroll = 1;
                }
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                break;
            default:
                break;
        }

        Log.i(TAG, "logMotionEvent: mouse hover_move "+x+","+y);
        Log.i(TAG, "logMotionEvent: mouse hover_move "+xrel+","+yrel);

        mouse_abs.set_xy((short) x, (short) y);

        // Reported before the duplicate test, so the position is updated even when the packet is
        // later dropped.
        WhaleCloud.getInstance().updateMousePosition(x,y);

        // Relative motion is copied into the packet only on API 24 and later; on older releases
        // the rel fields keep what they held. The byte cast wraps values outside -128..127, so a
        // delta of 200 becomes -56.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mouse_abs.set_xy_rel((byte) xrel, (byte) yrel);
        }


        // Built after every field is set, so the packet carries position, buttons, scroll and
        // relative motion from this one event.
        ByteBuffer bb = mouse_abs.gen_packet();

        String cur = Arrays.toString(bb.array());
        // A mouse packet that is byte-for-byte identical to the last one sent is dropped, unless it
        // carries a wheel step: each step is sent, even one that repeats the previous packet.
        if (mouse_abs.scroll == 0 && TextUtils.equals(cur, lastMouse)) {
            return handled;
        }
        // lastMouse is updated before sending, and scroll is cleared only after the send, so a
        // wheel step goes out once and the next packet without a step reads 0 again.
        lastMouse = cur;

        mGame.sendRawInput(bb.array());
        mouse_abs.scroll = 0;
        handled = true;
        return handled;
    }

    /**
     * Text form of the last packet sent by handleMouseEvent or handleKeyEvent_keyboard; each
     * compares its new packet against it and skips an identical one. sendKeyBoardStatus and
     * sendMouseStatus neither read nor update it.
     */
    private String lastMouse;

    /**
     * 处理按键
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event, boolean down) {
        boolean handled = false;
        String keyString = down ? "KeyDown event:" : "KeyUp event:";
        keyString += " " + "action " + event.getAction() + " keycode " + keyCode + " " + KeyEvent.keyCodeToString(keyCode);
        keyString += " " + "unicode " + event.getUnicodeChar() + " " + event.getDisplayLabel();
        keyString += " " + "ScanCode " + event.getScanCode();
        keyString += " " + "MetaState " + event.getMetaState() + " " + "Flags " + event.getFlags() + " " + "modifiers " + event.getModifiers();
        keyString += " " + "source " + printSource(event.getSource()) + " " + "device " + printDevice(event.getDeviceId());
        printSource(event.getSource());
        // The player lookup uses the raw device id; a non-negative result routes the key to the
        // controller path.
        int playerNO = getPlayerNO(event.getDeviceId());


        LogUtil.w("handleKeyEvent:" + " " + " playerNO=" + playerNO + " keyCode=" + keyCode + " " + down + " " + event.getDeviceId());


        // SELECT is folded into BACK before routing, so a pad's SELECT drives BTN_BACK and a
        // non-pad SELECT meets the mouse filter and keymap as BACK.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            keyCode = KeyEvent.KEYCODE_BACK;
        }

        // Controller keys report handled even when handleControllerKeyEvent has no mapping for
        // them and sends nothing.
        if (playerNO >= 0) {
            handleControllerKeyEvent(keyCode, event, down);
            return true;
        }

        // A BACK from the device last seen by handleMouseEvent is taken as the mouse's right click
        // and consumed without sending; this check runs after the controller test and before the
        // keymap.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getDeviceId() == mouse_abs.deviceId) {
            LogUtil.w("鼠标右键产生的back，过滤掉 :");
            return true;
        }
        // Keys outside the keyboard keymap are logged and reported as not handled.
        boolean ret = keyboard.isKBKey(keyCode);

        if (ret) {
            handleKeyEvent_keyboard(keyCode, event, down);
            handled = true;
            return handled;
        } else {
            LogUtil.w("handleKeyEvent: Not in keyboard keymap :" + keyCode);
        }

        return handled;
    }


    /**
     * Updates one key in the keyboard state and sends the new packet; a packet identical to the
     * last one sent, as from a repeated key-down, is skipped.
     */
    private void handleKeyEvent_keyboard(int keyCode, KeyEvent event, boolean down) {
        keyboard.set_key(keyCode, down);
        ByteBuffer bb = keyboard.gen_packet();

        String cur = Arrays.toString(bb.array());
        if (TextUtils.equals(cur, lastMouse)) {
            return;
        }
        lastMouse = cur;


        mGame.sendRawInput(bb.array());
    }

    private void handleControllerKeyEvent(int keyCode, KeyEvent event, boolean down) {
        // Looked up again from the event, since only the key and event are passed in; a device
        // with no slot is ignored.
        int playerNO = getPlayerNO(event.getDeviceId());
        if (playerNO < 0)
            return;

        tController controller = players[playerNO];
        // Written on each event so the sent state names the slot it came from, matching its index
        // in players.
        controller.player = (byte) playerNO;

        // Digital keys set one button bit from the down flag; L2 and R2 set the byte triggers
        // instead of a button bit.
        switch (keyCode) {
            // dpad
            case KeyEvent.KEYCODE_DPAD_UP: {
                controller.setButton((short) CInputProtocolController.BTN_UP, down);
            }
            break;
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                controller.setButton((short) CInputProtocolController.BTN_DOWN, down);
            }
            break;
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                controller.setButton((short) CInputProtocolController.BTN_LEFT, down);
            }
            break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                controller.setButton((short) CInputProtocolController.BTN_RIGHT, down);
            }
            break;

            case KeyEvent.KEYCODE_BACK: {
                controller.setButton((short) CInputProtocolController.BTN_BACK, down);
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_START: {
                controller.setButton((short) CInputProtocolController.BTN_START, down);
            }
            break;

            // buttons
            case KeyEvent.KEYCODE_BUTTON_A: {
                controller.setButton((short) CInputProtocolController.BTN_A, down);
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_B: {
                controller.setButton((short) CInputProtocolController.BTN_B, down);
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_X: {
                controller.setButton((short) CInputProtocolController.BTN_X, down);
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_Y: {
                controller.setButton((short) CInputProtocolController.BTN_Y, down);
            }
            break;

            case KeyEvent.KEYCODE_BUTTON_L1: {
                controller.setButton((short) CInputProtocolController.BTN_L1, down);
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_L2: {
                // (byte) 255 stores 0xFF, which reads as -1 as a signed byte and matches what a
                // fully pulled analog trigger gives in handleMotionEvent_controller.
                if (down)
                    controller.bLeftTrigger = (byte) 255;
                else
                    controller.bLeftTrigger = 0;
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_THUMBL: {
                controller.setButton((short) CInputProtocolController.BTN_L3, down);
            }
            break;

            case KeyEvent.KEYCODE_BUTTON_R1: {
                controller.setButton((short) CInputProtocolController.BTN_R1, down);
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_R2: {
                if (down)
                    controller.bRightTrigger = (byte) 255;
                else
                    controller.bRightTrigger = 0;
            }
            break;
            case KeyEvent.KEYCODE_BUTTON_THUMBR: {
                controller.setButton((short) CInputProtocolController.BTN_R3, down);
            }
            break;
            // Any other key code leaves the state unchanged and returns before sendController, so
            // nothing is sent.
            default:
                return;
        }

        // The whole controller state, including stick and trigger values from earlier motion
        // events, is sent for each button change.
        mGame.sendController(controller);
    }

    /**
     * 处理通用运动事件，手柄设备的事件交给 handleMotionEvent_controller
     */
    public boolean handleMotionEvent(MotionEvent event) {
        String s = "GenericMotionEvent from " + printDevice(event.getDeviceId()) + " source " + printSource(event.getSource());
        int n = event.getPointerCount();
        String action = "";

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = "down";
                break;
            case MotionEvent.ACTION_UP:
                action = "up";
                break;
            case MotionEvent.ACTION_MOVE:
                action = "move";
                break;
            case MotionEvent.ACTION_CANCEL:
                action = "cancel";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                action = "outside";
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                action = "pointer_down";
                break;
            case MotionEvent.ACTION_POINTER_UP:
                action = "pointer_up";
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                action = "hover_move";
                break;
            case MotionEvent.ACTION_SCROLL:
                action = "scroll";
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                action = "hover_enter";
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                action = "hover_exit";
                break;
            default:
                action = event.getAction() + "";
                break;
        }

        s += ", action " + action + " pointer count " + n + " buttons " + event.getButtonState() + " RawX " + event.getRawX() + " RawY " + event.getRawY() + " MetaState " + event.getMetaState() + " Flags " + event.getFlags() + "\n";

        float rawX = event.getRawX();
        float rawY = event.getRawY();

        float dx = event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
        float dy = event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);

        for (int i = 0; i < n; i++) {
            s += "Pointer id " + event.getPointerId(i) + " " + "X " + event.getX(i) + " " + "Y " + event.getY(i) + " " + "pressure " + event.getPressure(i) + " " + "size " + event.getSize(i) + " " + "orientation " + event.getOrientation(i) + " " + "TouchMajor " + event.getTouchMajor(i) + " " + "TouchMinor " + event.getTouchMinor(i) + " " + "ToolMajor " + event.getToolMajor(i) + " " + "ToolMinor " + event.getToolMinor(i) + "\n";
            for (int j = 0; j < 255; j++) {

                if (event.getAxisValue(j, i) != 0) {
                    s += "Axis " + j + " " + event.axisToString(j) + ": " + event.getAxisValue(j, i);

                    InputDevice dev = InputDevice.getDevice(event.getDeviceId());
                    if (dev != null) {
                        InputDevice.MotionRange range = dev.getMotionRange(j);
                        if (range != null) {
                            s += " range " + range.getMin() + " to " + range.getMax();

                            if (j == MotionEvent.AXIS_X)
                                range.getMax();
                            if (j == MotionEvent.AXIS_Y)
                                range.getMax();
                        }
                    }
                    s += "\n";
                }
            }
        }

        // Only devices mapped to a player slot are handled; for any other source it returns false.
        int playerNO = getPlayerNO(event.getDeviceId());
        if (playerNO >= 0) {
            handleMotionEvent_controller(event);
            return true;
        }

        return false;
    }

    /**
     * Maps a device id to a player slot: the configured virtual handle id is checked first and
     * gets slot 0, then handles 0..PLAYER_MAX_NUM-1 are scanned in order and the first matching id
     * wins; -1 means no slot. Every entry of handles must be non-null for the scan.
     */
    public int getPlayerNO(int deviceId) {
        if (deviceId == JyConfig.getInstance().sjVirtalHandleDeviceId) {
            return 0;
        }
        for (int i = 0; i < GameHandleManage.PLAYER_MAX_NUM; i++) {
            if (JyConfig.getInstance().gameHandleManage.handles[i].getDevicedId() == deviceId) {
                Log.i(TAG, "getPlayerNO: "+i);
                return i;
            }
        }

        return -1;
    }

    /**
     * 游戏手柄
     */
    private void handleMotionEvent_controller(MotionEvent event) {
        String s = "GenericMotionEvent from " + printDevice(event.getDeviceId()) + " source " + printSource(event.getSource());
        int n = event.getPointerCount();
        String action = "";

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = "down";
                break;
            case MotionEvent.ACTION_UP:
                action = "up";
                break;
            case MotionEvent.ACTION_MOVE:
                action = "move";
                break;
            case MotionEvent.ACTION_CANCEL:
                action = "cancel";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                action = "outside";
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                action = "pointer_down";
                break;
            case MotionEvent.ACTION_POINTER_UP:
                action = "pointer_up";
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                action = "hover_move";
                break;
            case MotionEvent.ACTION_SCROLL:
                action = "scroll";
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                action = "hover_enter";
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                action = "hover_exit";
                break;
            default:
                action = event.getAction() + "";
                break;
        }

        s += ", action " + action + " pointer count " + n + " buttons " + event.getButtonState() + " RawX " + event.getRawX() + " RawY " + event.getRawY() + " MetaState " + event.getMetaState() + " Flags " + event.getFlags() + "\n";

        float rawX = event.getRawX();
        float rawY = event.getRawY();
        // Axes that are zero or absent keep these defaults, because the scan below only visits
        // axes with a non-zero value.
        float lefttrigger = 0;
        float righttrigger = 0;

        float LX = 0;
        float LY = 0;
        float RX = 0;
        float RY = 0;
        float PX = 0;
        float PY = 0;

        for (int i = 0; i < n; i++) {
            s += "Pointer id " + event.getPointerId(i) + " " + "X " + event.getX(i) + " " + "Y " + event.getY(i) + " " + "pressure " + event.getPressure(i) + " " + "size " + event.getSize(i) + " " + "orientation " + event.getOrientation(i) + " " + "TouchMajor " + event.getTouchMajor(i) + " " + "TouchMinor " + event.getTouchMinor(i) + " " + "ToolMajor " + event.getToolMajor(i) + " " + "ToolMinor " + event.getToolMinor(i) + "\n";
            // Axis indexes 0..254 are scanned for every pointer; when several pointers report the
            // same axis, the last non-zero reading wins.
            for (int j = 0; j < 255; j++) {
                if (event.getAxisValue(j, i) != 0) {
                    s += "Axis " + j + " " + event.axisToString(j) + ": " + event.getAxisValue(j, i);
                    InputDevice dev = InputDevice.getDevice(event.getDeviceId());
                    if (dev != null) {
                        InputDevice.MotionRange range = dev.getMotionRange(j);
                        if (range != null) {
                            s += " range " + range.getMin() + " to " + range.getMax();
                            if (j == MotionEvent.AXIS_X) {
                                range.getMax();
                            }

                            if (j == MotionEvent.AXIS_Y) {
                                range.getMax();
                            }
                        }
                    }
                    s += "\n";
                    // Axes are matched by their axisToString name: X and Y as the left stick, Z
                    // and RZ as the right stick, HAT_X and HAT_Y as the hat, GAS as the right
                    // trigger and BRAKE as the left.
                    String strAxis = event.axisToString(j);
                    if (strAxis.equals("AXIS_X")) {
                        LX = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_Y")) {
                        LY = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_Z")) {
                        RX = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_RZ")) {
                        RY = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_HAT_X")) {
                        PX = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_HAT_Y")) {
                        PY = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_GAS")) {
                        righttrigger = event.getAxisValue(j, i);
                    } else if (strAxis.equals("AXIS_BRAKE")) {
                        lefttrigger = event.getAxisValue(j, i);
                    }
                }
            }
        }

        // Triggers in 0..1 are scaled to a byte: 0.5 gives 127, and 1.0 gives 255, which narrows
        // to 0xFF (-1 as a signed byte).
        byte bP1StateLeftTrigger = (byte) (255 * lefttrigger);
        byte bP1StateRightTrigger = (byte) (255 * righttrigger);
        // Sticks are scaled to a signed short: LX 0.5 gives 16383, and -1 would give -32767, so
        // full left is pinned to -32768 to use the whole range.
        short sP1StateLX = (short) (32767 * LX);
        if (LX == -1) {
            sP1StateLX = -32768;
        }
        // Y is negated so that Android's up-is-negative becomes up-is-positive: LY -1 gives 32767,
        // while LY 1 would give -32767 and is pinned to -32768.
        short sP1StateLY = (short) (-32767 * LY);
        if (LY == 1) {
            sP1StateLY = -32768;
        }
        short sP1StateRX = (short) (32767 * RX);
        if (RX == -1) {
            sP1StateRX = -32768;
        }
        // Right stick Y follows the same negation and pinning as LY.
        short sP1StateRY = (short) (-32767 * RY);
        if (RY == 1) {
            sP1StateRY = -32768;
        }

        LogUtil.d("handleMotionEvent_controller: bLeftTrigger " + bP1StateLeftTrigger);
        LogUtil.d("handleMotionEvent_controller: bRightTrigger " + bP1StateRightTrigger);
        LogUtil.d("handleMotionEvent_controller: LX " + sP1StateLX);
        LogUtil.d("handleMotionEvent_controller: LY " + sP1StateLY);
        LogUtil.d("handleMotionEvent_controller: RX " + sP1StateRX);
        LogUtil.d("handleMotionEvent_controller: RY " + sP1StateRY);

        int playerNO = getPlayerNO(event.getDeviceId());
        if (playerNO < 0)
            return;


        tController controller = players[playerNO];
        controller.player = (byte) playerNO;

        // A pad with no trigger axis reports L2 and R2 only as keys (handleControllerKeyEvent), so
        // its motion events leave the triggers as those keys set them.
        InputDevice device = InputDevice.getDevice(event.getDeviceId());
        // A missing device record also lets the axis value through; otherwise the trigger is
        // written only when the device declares one of the two trigger axes.
        if (device == null || device.getMotionRange(MotionEvent.AXIS_BRAKE) != null || device.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null) {
            controller.bLeftTrigger = bP1StateLeftTrigger;
        }
        if (device == null || device.getMotionRange(MotionEvent.AXIS_GAS) != null || device.getMotionRange(MotionEvent.AXIS_RTRIGGER) != null) {
            controller.bRightTrigger = bP1StateRightTrigger;
        }
        // Sticks are overwritten on every motion event, so a stick absent from this event is sent
        // as 0.
        controller.LX = sP1StateLX;
        controller.RX = sP1StateRX;
        controller.LY = sP1StateLY;
        controller.RY = sP1StateRY;
        // Hat values -1.0, 0 or 1.0 become the bytes -1, 0 or 1 for set_pov_direction.
        controller.set_pov_direction((byte) PX, (byte) PY);

        mGame.sendController(controller);
    }



    /**
     * Returns "ID n" alone when the device is unknown, else appends its name and the source mask
     * as eight hex digits, e.g. sources 0x10 prints as 0x00000010.
     */
    private String printDevice(int deviceId) {
        String s = "ID " + deviceId;

        InputDevice dev = InputDevice.getDevice(deviceId);
        if (dev == null)
            return s;

        int sources = dev.getSources();
        s += " " + dev.getName() + " type " + String.format("0x%08x", sources);
        return s;
    }

    /**
     * Each flag is tested as a full mask, so a source also matches its class: a gamepad source
     * includes SOURCE_CLASS_BUTTON and prints both "gamepad " and "class button ".
     */
    private String printSource(int source) {
        String s = "";
        if ((source & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD)
            s += "dpad ";
        if ((source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
            s += "gamepad ";
        if ((source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)
            s += "joystick ";
        if ((source & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD)
            s += "keyboard ";
        if ((source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE)
            s += "mouse ";
        if ((source & InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS)
            s += "stylus ";
        if ((source & InputDevice.SOURCE_TOUCHPAD) == InputDevice.SOURCE_TOUCHPAD)
            s += "touchpad ";
        if ((source & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN)
            s += "touchscreen ";
        if ((source & InputDevice.SOURCE_TRACKBALL) == InputDevice.SOURCE_TRACKBALL)
            s += "trackball ";
        if ((source & InputDevice.SOURCE_CLASS_JOYSTICK) == InputDevice.SOURCE_CLASS_JOYSTICK)
            s += "class joystick ";
        if ((source & InputDevice.SOURCE_CLASS_BUTTON) == InputDevice.SOURCE_CLASS_BUTTON)
            s += "class button ";
        if ((source & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER)
            s += "class pointer ";
        if ((source & InputDevice.SOURCE_CLASS_POSITION) == InputDevice.SOURCE_CLASS_POSITION)
            s += "class position ";
        if ((source & InputDevice.SOURCE_CLASS_TRACKBALL) == InputDevice.SOURCE_CLASS_TRACKBALL)
            s += "class trackball ";
        return s;
    }

    public boolean checkQuit(int keyCode, KeyEvent event, boolean down) {
        int playerNO = getPlayerNO(event.getDeviceId());
        LogUtil.w("checkQuit():  " + playerNO + " " + KeyEvent.KEYCODE_BACK + " " + down + " " + event.getDeviceId());
        // A BACK press from a device that is neither a mapped controller nor the last mouse
        // returns true at once; releases and mouse BACK fall through to the combination check.
        if (playerNO < 0 && keyCode == KeyEvent.KEYCODE_BACK && down && event.getDeviceId() != mouse_abs.deviceId) {
            LogUtil.d("checkoutQuit:true");
            return true;
        }
        // SELECT is folded into BACK here too, so SELECT with R1 counts as the combination.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            keyCode = KeyEvent.KEYCODE_BACK;
        }
        // The held flags are shared by all players, so BACK on one pad with R1 held on another
        // also matches.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            joystick_Back_down = down;

        if (keyCode == KeyEvent.KEYCODE_BUTTON_R1)
            joystick_R1_down = down;
        // Returns true on every call while both stay held: R1 down then BACK down gives true, and
        // so does any later key until one is released.
        if (joystick_R1_down && joystick_Back_down) {
            return true;
        }
        return false;
    }

    /**
     * Sends the keyboard state at once with the event's own key code through set_key_raw, with no
     * keymap check and no duplicate test; any action other than ACTION_DOWN counts as a release.
     */
    public void sendKeyBoardStatus(KeyEvent event) {
        keyboard.set_key_raw(event.getKeyCode(), event.getAction() == KeyEvent.ACTION_DOWN);
        ByteBuffer bb = keyboard.gen_packet();
        mGame.sendRawInput(bb.array());
    }

    /**
     * Takes position, scroll and button from a MouseEvent and sends without the duplicate test;
     * deviceId is left as it was, so the BACK filter still uses the device seen by
     * handleMouseEvent.
     */
    public void sendMouseStatus(MouseEvent event) {
        mouse_abs.set_xy((short) event.x, (short) event.y);
        mouse_abs.scroll = event.scroll;
        mouse_abs.button = event.button;
        ByteBuffer bb = mouse_abs.gen_packet();
        android.util.Log.d(TAG, "handleMotionEvent mouse: "+ Arrays.toString(bb.array()));
        mGame.sendRawInput(bb.array());
        // Cleared after sending, as in handleMouseEvent, so this wheel step is not repeated by the
        // next mouse packet.
        mouse_abs.scroll = 0;

        WhaleCloud.getInstance().updateMousePosition(event.x,event.y);

    }

}
