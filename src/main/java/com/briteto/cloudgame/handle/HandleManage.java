package com.briteto.cloudgame.handle;

import android.view.InputDevice;

public class HandleManage {

    /** True for an event whose source is a gamepad or a joystick (not a remote or a keyboard). */
    public static boolean isFromHandle(int source) {
        return (source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }
}
