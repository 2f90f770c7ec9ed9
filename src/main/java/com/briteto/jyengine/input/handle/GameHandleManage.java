/*
 * Finds connected game controllers through Android's InputManager and records up to four of them
 * as player slots in the handles array of the shared JyConfig instance. scanHandles first resets
 * every slot, then walks the system's device ids in order. It drops devices whose names match
 * fixed built-in patterns or a key word in the static black list. It keeps those whose sources
 * report a joystick with X and Y axes or a gamepad. The black list is replaced as a whole by
 * setHandleBlackList and read during each scan.
 */
package com.briteto.jyengine.input.handle;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.InputDevice.MotionRange;
import android.view.MotionEvent;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;

import java.util.ArrayList;

public class GameHandleManage {
    /**
     * Sets both the array size and the point where a scan stops; show reads indices 0 to 3
     * directly, so it relies on this being at least 4.
     */
    public static final int PLAYER_MAX_NUM = 4;
    /**
     * Static, so one list is shared by every instance and every scan.
     */
    public static ArrayList<HandleBlack> handleBlackList = new ArrayList<HandleBlack>();

    /**
     * The constructor fills every slot, so no index is null before the first scan.
     */
    public GameHandle[] handles = new GameHandle[PLAYER_MAX_NUM];

    public GameHandleManage() {
        for (int i = 0; i < handles.length; i++) {
            handles[i] = new GameHandle();
        }
    }

    public static void setHandleBlackList(ArrayList<HandleBlack> list) {
        // Clear then addAll copies the entries, so later changes to the caller's list do not reach
        // the scan; a null argument makes addAll throw.
        handleBlackList.clear();
        handleBlackList.addAll(list);
    }

    public void show() {
        LogUtil.d("handle [" + handles[0].getDevicedId() + "," + handles[1].getDevicedId() + ","
                + handles[2].getDevicedId() + "," + handles[3].getDevicedId() + "]");

    }

    /**
     * Always works on the JyConfig singleton's manager, whatever instance exists; the Context is
     * only used to reach the input service.
     */
    public static void scanHandles(Context context) {
        LogUtil.d("before scanHandles ");
        JyConfig.getInstance().gameHandleManage.show();
        // Resetting first means slots this scan does not fill read as empty; for example, with two
        // controllers found, slots 2 and 3 keep device id -999.
        for (int i = 0; i < PLAYER_MAX_NUM; i++) {
            JyConfig.getInstance().gameHandleManage.handles[i].reset();
        }

        InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        int[] deviceIds = inputManager.getInputDeviceIds();
        ArrayList<Integer> arrList = new ArrayList<>();
        int validNum = 0;
        for (Integer deviceId : deviceIds) {
            InputDevice device = inputManager.getInputDevice(deviceId);
            // Each null check lets a nameless device past the name filters, leaving it to the
            // black list, which also passes null names, and to the source test.
            if (device != null && (device.getName() == null || !device.getName().contains("SKYWORTH_0120"))) {
                if (device.getName() == null || !device.getName().equals("uinput-fpc")) {
                    if (device.getName() == null || !device.getName().equals("cec_input")) {
                        if (device.getName() == null || !device.getName().startsWith("eventserver")) {
                            if (device.getName() == null || !device.getName().contains("Hi keyboard")) {
                                if (device.getName() == null || !device.getName().contains("MCE IR")) {
                                    // validNum is both the count so far and the next free slot, so
                                    // accepted controllers fill slots from 0 in device-id order.
                                    if (!isInBlackList(device) && isGameControllerDevice(device)) {
                                        // A new object replaces the slot instead of reusing the
                                        // reset one; ipAddress stays empty and player is not set.
                                        GameHandle gameHandle = new GameHandle();
                                        gameHandle.setDevicedId(deviceId);
                                        gameHandle.setName(device.getName());
                                        gameHandle.setProductId(device.getProductId());
                                        gameHandle.setVendorId(device.getVendorId());
                                        gameHandle.setVirtual(false);
                                        JyConfig.getInstance().gameHandleManage.handles[validNum] = gameHandle;
                                        validNum++;
                                        // Once four controllers are stored the scan returns at
                                        // once: any further controllers are ignored and the
                                        // closing log is skipped.
                                        if (validNum >= PLAYER_MAX_NUM) {
                                            LogUtil.d("rescan " + JyConfig.getInstance().gameHandleManage.handles.toString());
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        LogUtil.d("after scanHandles ");
        JyConfig.getInstance().gameHandleManage.show();

    }


    /**
     * Matches by substring, so the key word "X Pro" lists a device named "Pad X Pro"; entries with
     * a null key word are skipped.
     */
    private static boolean isInBlackList(InputDevice device) {
        // A device without a name is never treated as black-listed.
        if (device == null || device.getName() == null) {
            return false;
        }

        if (handleBlackList == null) {
            return false;
        } else {
            for (HandleBlack item : handleBlackList) {
                if (item.getKey_word() == null) {
                    continue;
                }
                if (device.getName().contains(item.getKey_word())) {
                    LogUtil.d("isInBlackList:key=" + item.getKey_word());
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Determines if the given device is a joystick or a gamepad.
     */
    public static boolean isGameControllerDevice(InputDevice device) {
        // Check that the device is a gamepad or joystick.
        if (device == null) {
            return true;
        }
        LogUtil.d("isDevice:" + "id=" + device.getId() + ",name=" + device.getName() + ",VendorId=" + device.getVendorId() + ",ProductId=" + device.getProductId());
        // Either test is enough, so a device with gamepad sources but no axis ranges is still
        // accepted.
        return hasJoystickAxes(device) || hasGamepadButtons(device);
    }

    /**
     * Determines if the given device is a joystick with X and Y axes.
     */
    private static boolean hasJoystickAxes(InputDevice device) {
        //检查设备属性 SOURCE_JOYSTICK = InputDevice.SOURCE_CLASS_JOYSTICK | InputDevice.SOURCE_JOYSTICK
        LogUtil.d("hasJoystickAxes_SOURCE_JOYSTICK:" + device.getName() + "=" + ((device.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK));
        // The mask compare needs every bit of SOURCE_JOYSTICK set, and both the X and Y axes must
        // report a motion range.
        boolean isJoystick = (device.getSources() & InputDevice.SOURCE_JOYSTICK)
                == InputDevice.SOURCE_JOYSTICK
                && getMotionRangeForJoystickAxis(device, MotionEvent.AXIS_X) != null
                && getMotionRangeForJoystickAxis(device, MotionEvent.AXIS_Y) != null;
        LogUtil.d("hasJoystickAxes:" + device.getName() + "=" + isJoystick);
        return isJoystick;
    }

    /**
     * Determines if the given device is a gamepad source.
     */
    private static boolean hasGamepadButtons(InputDevice device) {
        // Uses the same all-bits test against SOURCE_GAMEPAD, with no requirement on axes.
        boolean isGamepadButtons = (device.getSources() & InputDevice.SOURCE_GAMEPAD)
                == InputDevice.SOURCE_GAMEPAD;
        LogUtil.d("hasGamepadButtons:" + device.getName() + "=" + isGamepadButtons);
        return isGamepadButtons;
    }

    /**
     * Looks the axis up under the joystick source first and falls back to the gamepad source; a
     * null result means neither reports it, and hasJoystickAxes then fails.
     */
    private static MotionRange getMotionRangeForJoystickAxis(InputDevice device, int axis) {
        //获取设备的MotionRange对象
        MotionRange range =
                device.getMotionRange(axis, InputDevice.SOURCE_JOYSTICK);
        if (range == null) {
            range = device.getMotionRange(axis, InputDevice.SOURCE_GAMEPAD);
        }
        return range;
    }
}
