/*
 * Produces the same 13-byte gamepad body as the controller encoder but uses its own key table,
 * which includes digit keys and D-pad keys that set direction bits directly. set_key accumulates
 * presses and releases into wButtons and logs the mask in hex, and gen_packet frames the current
 * state. Player, triggers and sticks start at zero, and this class has no setters for them.
 */
package com.briteto.gplibrary.input;

import android.util.Log;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolRC extends CInputProtocolBase {

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();
    public static final String TAG = "CInputRC";

    // u8*3 + S*5
    int frame_body_len = 13;
    byte  player = 0;
    short wButtons = 0;
    byte  bLeftTrigger=0;
    byte  bRightTrigger=0;
    short LX=0,LY=0,RX= 0,RY=0;

    public static final int BTN_UP =0x001,BTN_DOWN=0x002,BTN_LEFT=0x004,BTN_RIGHT=0x008;
    public static final int BTN_START =0x0010,BTN_BACK=0x0020,BTN_L3=0x0040,BTN_R3=0x0080,BTN_L1=0x0100,BTN_R1=0x0200;
    public static final int BTN_A =0x1000,BTN_B=0x2000,BTN_X=0x4000,BTN_Y=0x8000;


    public static final Map<Integer, Integer> key_map;
    static {
        key_map= new HashMap<Integer, Integer>() {
            {
                // Digit keys stand in for buttons: 8, 6, 4 and 2 give A, B, X and Y, while 3 and 1
                // give start and back.
                put(KeyEvent.KEYCODE_8,BTN_A);
                put(KeyEvent.KEYCODE_6,BTN_B);
                put(KeyEvent.KEYCODE_4,BTN_X);
                put(KeyEvent.KEYCODE_2,BTN_Y);

                put(KeyEvent.KEYCODE_BUTTON_R1,BTN_R1);
                put(KeyEvent.KEYCODE_BUTTON_L1,BTN_L1);

                put(KeyEvent.KEYCODE_BUTTON_THUMBL,BTN_L3);
                put(KeyEvent.KEYCODE_BUTTON_THUMBR,BTN_R3);

                put(KeyEvent.KEYCODE_3,BTN_START);
                put(KeyEvent.KEYCODE_1,BTN_BACK);

                //up 19
                //down 20
                //left 21
                //right 22
                put(KeyEvent.KEYCODE_DPAD_UP,BTN_UP);
                put(KeyEvent.KEYCODE_DPAD_DOWN,BTN_DOWN);
                put(KeyEvent.KEYCODE_DPAD_LEFT,BTN_LEFT);
                put(KeyEvent.KEYCODE_DPAD_RIGHT,BTN_RIGHT);
            }
        };
    }
    public CInputProtocolRC(){
        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }

    public void set_key(int keycode,boolean down){
        if(key_map.get(keycode)!=null) {
            if(down){
                wButtons|=key_map.get(keycode);
            }
            else {
                wButtons&=~key_map.get(keycode);
            }
        }
        // Logs the mask big-endian; e.g. pressing 8 (0x1000) and then D-pad up (0x001) logs
        // "1001".
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort(wButtons);
        Log.d(TAG,"set_key: "+printHexBinary(buffer.array()));
    }


    public ByteBuffer gen_packet()
    {
        // Same 13-byte layout as the controller body, so a receiver can decode either one the same
        // way.
        ByteBuffer buffer = ByteBuffer.allocate(frame_body_len);
        buffer.put(player);
        buffer.putShort(wButtons);
        buffer.put(bLeftTrigger);
        buffer.put(bRightTrigger);
        buffer.putShort(LX);
        buffer.putShort(LY);
        buffer.putShort(RX);
        buffer.putShort(RY);
        return gen_frame(buffer);
    }

    public String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length*2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    /**
     * True only when both bits 0x0200 and 0x0001 are set, e.g. for 0x0201 or 0x0203, but not for
     * 0x0200.
     */
    public boolean isRC(int keyCode){
        if((keyCode&0x0201)==0x0201){
            return true;
        }
        return false;
    }

}
