/*
 * Encodes gamepad state as a 13-byte body inside a framed packet: a player byte, a 16-bit button
 * mask, two trigger bytes and four 16-bit stick axes. set_key turns Android key codes into button
 * bits through key_map, set_pov_direction sets direction bits from hat values, and plain setters
 * fill the remaining fields. gen_packet snapshots those fields. State persists across calls, so
 * each packet carries every press and release applied since construction.
 */
package com.briteto.gplibrary.input;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolController extends CInputProtocolBase {

    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();
    public static final String TAG = "CInputController";

    String name = "";
    int deviceID = 0;
    // u8*3 + S*5
    int frame_body_len = 13;
    byte  player = -1; //-1 none
    short wButtons = 0;
    byte  bLeftTrigger=0;
    byte  bRightTrigger=0;
    short LX=0,LY=0,RX= 0,RY=0;
    public static final int  BTN_PRESS_STATE = 0,BTN_NO_PRESS_STATE=1;

    /**
     * Bits 0x0400 and 0x0800 are unassigned; BTN_Y becomes the sign bit once it is stored in the
     * short wButtons.
     */
    public static final int BTN_UP =0x001,BTN_DOWN=0x002,BTN_LEFT=0x004,BTN_RIGHT=0x008;
    public static final int BTN_START =0x0010,BTN_BACK=0x0020,BTN_L3=0x0040,BTN_R3=0x0080,BTN_L1=0x0100,BTN_R1=0x0200;
    public static final int BTN_A =0x1000,BTN_B=0x2000,BTN_X=0x4000,BTN_Y=0x8000;


    /**
     * Maps Android key codes to button bits; D-pad directions are not in this map and come only
     * through set_pov_direction.
     */
    public static final Map<Integer, Integer> key_map;
    static {
        key_map= new HashMap<Integer, Integer>() {
            {
                put(KeyEvent.KEYCODE_BUTTON_A,BTN_A);
                put(KeyEvent.KEYCODE_BUTTON_B,BTN_B);
                put(KeyEvent.KEYCODE_BUTTON_X,BTN_X);
                put(KeyEvent.KEYCODE_BUTTON_Y,BTN_Y);

                put(KeyEvent.KEYCODE_BUTTON_R1,BTN_R1);
                put(KeyEvent.KEYCODE_BUTTON_L1,BTN_L1);

                put(KeyEvent.KEYCODE_BUTTON_THUMBL,BTN_L3);
                put(KeyEvent.KEYCODE_BUTTON_THUMBR,BTN_R3);

                put(KeyEvent.KEYCODE_BUTTON_START,BTN_START);
                put(KeyEvent.KEYCODE_BACK,BTN_BACK);
            }
        };
    }
    public CInputProtocolController(){
        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }
    public void set_player(byte p){
        player = p;
    }

    public boolean isControllerKey(int keycode){
        if(key_map.get(keycode)!=null){
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Each axis takes -1 or 1 for one side, which also clears the opposite side; any other value
     * clears both directions of that axis.
     */
    public void set_pov_direction(byte povx,byte povy){
        // Example: povx=-1 with povy=0 leaves BTN_LEFT (0x004) as the only direction bit set and
        // does not touch any other button bit.
        if(povx==-1){
            wButtons&=~(BTN_RIGHT);
            wButtons|= (BTN_LEFT);
        }
        else if(povx==1){
            wButtons&=~(BTN_LEFT);
            wButtons|= (BTN_RIGHT);
        }
        else {
            wButtons&=~(BTN_LEFT|BTN_RIGHT);
        }
        if(povy==-1){
            wButtons&=~(BTN_DOWN);
            wButtons|= (BTN_UP);
        }
        else if(povy==1){
            wButtons&=~(BTN_UP);
            wButtons|= (BTN_DOWN);
        }
        else {
            wButtons&=~(BTN_UP|BTN_DOWN);
        }
    }

    public void set_key(int keycode,boolean down){
        // Unknown key codes leave the mask unchanged; a press ORs the bit in and a release clears
        // it, so several keys can be held at once.
        if(key_map.get(keycode)!=null) {
            if(down){
                wButtons|=key_map.get(keycode);
            }
            else {
                wButtons&=~key_map.get(keycode);
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort(wButtons);
    }

    /**
     * Writes two uppercase digits per byte, high nibble first, e.g. {0x12, (byte)0xAB} gives
     * "12AB"; the & 0xF after the shift strips the sign extension from negative bytes.
     */
    public String printHexBinary(byte[] data) {

        StringBuilder r = new StringBuilder(data.length*2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }
    public void set_wButtons(short var){
        wButtons= var;
    }
    public void set_bLeftTrigger(byte var){
        bLeftTrigger= var;
    }
    public void set_bRightTrigger(byte var){
        bRightTrigger= var;
    }

    public void set_LX(short var){
        LX= var;
    }
    public void set_LY(short var){
        LY= var;
    }
    public void set_RX(short var){
        RX= var;
    }
    public void set_RY(short var){
        RY= var;
    }
    public ByteBuffer gen_packet()
    {
        // Fields go out in this order, with shorts big-endian by ByteBuffer default: 1 + 2 + 1 + 1
        // + 4×2 = 13 bytes, matching frame_body_len.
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

}
