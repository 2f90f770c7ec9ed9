package com.briteto.jyengine.input;

/**
 * One player's gamepad state as InputController sends it: the button bits (wButtons), the two
 * triggers (0..255 as a byte) and the two sticks (-32768..32767, up positive).
 */
public class tController {
    public byte player;
    public short wButtons = 0;
    public byte bLeftTrigger = 0;
    public byte bRightTrigger = 0;
    public short LX = 0;
    public short LY = 0;
    public short RX = 0;
    public short RY = 0;

    public tController(byte player) {
        this.player = player;
    }

    public void setButton(short button, boolean down) {
        if (down) {
            wButtons |= button;
        } else {
            wButtons &= ~button;
        }
    }

    /**
     * A stick's position from -1..1 with y growing downward, as the on-screen joystick reports it.
     */
    public void setXY(float x, float y, boolean left) {
        // Full left (-1) maps to -32768, which 32767 * -1 would miss by one; other values
        // truncate, so 0.5 gives 16383.
        short sx = x == -1f ? -32768 : (short) (32767 * x);
        // y is negated to make up positive: -0.5 (up) gives 16383, and full down (1) gives -32768.
        short sy = y == 1f ? -32768 : (short) (32767 * -y);
        if (left) {
            LX = sx;
            LY = sy;
        } else {
            RX = sx;
            RY = sy;
        }
    }

    /**
     * The hat (d-pad axes): x -1 left, 1 right; y -1 up, 1 down; 0 releases.
     */
    public void set_pov_direction(byte x, byte y) {
        // Each call sets all four bits, so 0 on an axis releases both of its directions.
        setButton((short) CInputProtocolController.BTN_LEFT, x == -1);
        setButton((short) CInputProtocolController.BTN_RIGHT, x == 1);
        setButton((short) CInputProtocolController.BTN_UP, y == -1);
        setButton((short) CInputProtocolController.BTN_DOWN, y == 1);
    }
}
