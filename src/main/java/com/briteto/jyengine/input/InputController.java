/*
 * Holds one gamepad's state (player, button bitmask, triggers and stick axes) and serializes it
 * into a 13-byte body framed by gen_frame, in the same layout as CInputProtocolRC. The state
 * changes through single-field setters, set_key for button bits, set_pov_direction for the four
 * direction bits, or all at once from a tController through setAction. gen_packet then snapshots
 * the current values. The fields are public, so callers may also write them directly.
 */
package com.briteto.jyengine.input;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

public class InputController extends InputBase {
    public static final String TAG = "InputController";

    public String name = "";
    public byte deviceID = 0;
    public byte frame_body_len = 13;
    public byte player = 127;
    public short wButtons = 0;
    public byte bLeftTrigger = 0;
    public byte bRightTrigger = 0;
    public short LX = 0;
    public short LY = 0;
    public short RX = 0;
    public short RY = 0;


    public InputController() {

        super();

        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }

    /**
     * Unboxes the Byte, so a null argument throws NullPointerException.
     */
    public void set_player(Byte p) {
        player = p;
    }

    public void set_pov_direction(Byte x, Byte y) {

        short tmp = wButtons;

        // 2 sets bit 0x4 and 1 sets 0x8, each clearing the other, so a switch without a neutral
        // value in between leaves only the new bit set. Any other value clears both.
        if (x == 2) {
            tmp = (short) ((tmp & (~(0x8))) | 0x4);
        } else if (x == 1) {
            tmp = (short) ((tmp & (~(0x4))) | 0x8);
        } else {
            tmp = (short) ((tmp & (~(0x8))) & (~(0x4)));

        }
        // For y, 2 sets 0x1 and 1 sets 0x2, with the same mutual clearing; the Byte comparisons
        // unbox, so null throws.
        if (y == 2) {
            tmp = (short) ((tmp & (~(0x2))) | 0x1);
        } else if (y == 1) {
            tmp = (short) ((tmp & (~(0x1))) | 0x2);
        } else {
            tmp = (short) ((tmp & (~(0x1))) & (~(0x2)));
        }

        wButtons = tmp;
    }

    /**
     * valid_keycode is a bit mask, not an Android key code, so several bits can change at once:
     * pressing 0x0003 on an empty mask gives 0x0003.
     */
    public void set_key(short valid_keycode, boolean down) {
        short tmp = wButtons;
        if (down) {
            tmp |= valid_keycode;
        } else {
            tmp &= (~(valid_keycode));
        }
        wButtons = tmp;
    }

    public void set_wButtons(short in) {
        wButtons = in;
    }

    public void set_bLeftTrigger(Byte in) {
        bLeftTrigger = in;
    }

    public void set_bRightTrigger(Byte in) {
        bRightTrigger = in;
    }

    public void set_LX(short in) {
        LX = in;
    }

    public void set_LY(short in) {
        LY = in;
    }

    public void set_RX(short in) {
        RX = in;
    }

    public void set_RY(short in) {
        RY = in;
    }


    public ByteBuffer gen_packet() {

        LogUtil.d("gen_packet wButtons:" + wButtons);
        // frame_body_len must match the 13 bytes written below.
        ByteBuffer buf_body = ByteBuffer.allocate(frame_body_len);

        buf_body.put(player);
        buf_body.putShort(wButtons);
        buf_body.put(bLeftTrigger);
        buf_body.put(bRightTrigger);
        buf_body.putShort(LX);
        buf_body.putShort(LY);
        buf_body.putShort(RX);
        buf_body.putShort(RY);
        return gen_frame(buf_body);
    }

    /**
     * Overwrites all gamepad state, including player, so a value set through set_player is
     * replaced by the tController's player.
     */
    public void setAction(tController action) {
        player = action.player;
        wButtons = action.wButtons;
        bLeftTrigger = action.bLeftTrigger;
        bRightTrigger = action.bRightTrigger;
        LX = action.LX;
        LY = action.LY;
        RX = action.RX;
        RY = action.RY;
        player = action.player;


    }



}
