/*
 * Maps Android remote-control key events onto a gamepad button bitmask and serializes the gamepad
 * state into a 13-byte body, which InputBase.gen_frame wraps into a frame. set_key updates
 * wButtons through key_map and logs the mask as hex. gen_packet writes player, buttons, both
 * triggers and the four stick axes in a fixed order that the receiver must read in the same order.
 * Nothing in this class changes the triggers or sticks, so from here they stay zero.
 */
package com.briteto.jyengine.input;

import android.util.Log;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolRC extends InputBase {

    /**
     * Sized as 1 player byte, 2 button bytes, 2 trigger bytes and four 2-byte axes (1+2+2+8 = 13);
     * writing more than this in gen_packet would overflow the buffer.
     */
    int frame_body_len = 13;

    byte player = 0;
    short wButtons = 0;
    byte bLeftTrigger = 0 ;
    byte bRightTrigger = 0;
    short LX = 0;
    short LY = 0;
    short RX = 0;
    short RY = 0;

    // Android key code -> gamepad button bit
    public static final  Map<Integer,Integer> key_map = new HashMap<Integer,Integer>() {
        {
            put(KeyEvent.KEYCODE_8,CInputProtocolController.BTN_A);
            put(KeyEvent.KEYCODE_6,CInputProtocolController.BTN_B);
            put(KeyEvent.KEYCODE_4,CInputProtocolController.BTN_X);
            put(KeyEvent.KEYCODE_2,CInputProtocolController.BTN_Y);
            put(KeyEvent.KEYCODE_BUTTON_R1,CInputProtocolController.BTN_R1);
            put(KeyEvent.KEYCODE_BUTTON_L1,CInputProtocolController.BTN_L1);
            put(KeyEvent.KEYCODE_BUTTON_THUMBL,CInputProtocolController.BTN_L3);
            put(KeyEvent.KEYCODE_BUTTON_THUMBR,CInputProtocolController.BTN_R3);
            put(KeyEvent.KEYCODE_3,CInputProtocolController.BTN_START);
            put(KeyEvent.KEYCODE_1,CInputProtocolController.BTN_BACK);
            put(KeyEvent.KEYCODE_DPAD_UP,CInputProtocolController.BTN_UP);
            put(KeyEvent.KEYCODE_DPAD_DOWN,CInputProtocolController.BTN_DOWN);
            put(KeyEvent.KEYCODE_DPAD_LEFT,CInputProtocolController.BTN_LEFT);
            put(KeyEvent.KEYCODE_DPAD_RIGHT,CInputProtocolController.BTN_RIGHT);
        }
    };

    public CInputProtocolRC(){
        super();

        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }

   public void set_key( int valid_keycode , boolean down  ) {

        // Keys missing from key_map leave wButtons unchanged but are still logged.
        if( key_map.get(valid_keycode ) != null ) {
            short tmp = wButtons;
            if( down ) {

                tmp |= key_map.get(valid_keycode);
            } else {
                // Clears only this key's bit, so releasing a key that was never pressed changes
                // nothing.
                tmp &= (~(key_map.get(valid_keycode)));
            }
            wButtons = tmp;
        }

        // ByteBuffer is big-endian by default, so the high byte of the mask is printed first.
        ByteBuffer tmp_buf = ByteBuffer.allocate(2);
        tmp_buf.putShort( wButtons );
        Log.d(TAG, "set_key: "+printHexBinary( tmp_buf.array()  ));
    }

    public ByteBuffer gen_packet() {

        ByteBuffer buf_body = ByteBuffer.allocate( frame_body_len );

        buf_body.put( player );
        buf_body.putShort( wButtons );
        buf_body.put(bLeftTrigger);
        buf_body.put(bRightTrigger);
        buf_body.putShort( LX );
        buf_body.putShort( LY );
        buf_body.putShort( RX );
        buf_body.putShort( RY );
        return  gen_frame( buf_body );
    }

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();
    public String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask is needed because >> sign-extends negative bytes: 0xA5 (-91) >> 4 gives -6,
            // and & 0xF turns that into 10, which prints as 'A'.
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    public static final String TAG="CInputRC";

    public boolean isRC( int tagid ) {
        // True only when both bits 0x0001 and 0x0200 are set: 0x0301 passes, 0x0200 does not.
        return (tagid & 0x0201) == 0x0201;
    }

}
