/*
 * Keeps gamepad state: a player byte, a 16-bit button mask, two trigger bytes and four stick
 * shorts. set_key turns Android key codes into button bits through key_map, set_pov_direction sets
 * the d-pad bits, and the set_ methods overwrite single values. gen_packet writes all of this
 * state as a 13-byte big-endian body, in field order, into a 16-byte frame with device and type
 * both gamepad. State persists between packets, so each packet carries every button still held.
 */
package com.briteto.jyengine.input;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolController  extends InputBase{
    public static final String TAG = "CInputController";
    /**
     * Bit values for wButtons. 0x8000 exceeds the positive short range, but casting to short keeps
     * the bit pattern.
     */
    public static final int BTN_UP = 1;
    public static final int BTN_DOWN = 0x2;
    public static final int BTN_LEFT = 0x4;
    public static final int BTN_RIGHT = 0x8;
    public static final int BTN_START = 0x10;
    public static final int BTN_BACK = 0x20;
    public static final int BTN_L3 = 0x40;
    public static final int BTN_R3 = 0x80;
    public static final int BTN_L1 = 0x100;
    public static final int BTN_R1 = 0x200;
    public static final int BTN_A = 0x1000;
    public static final int BTN_B = 0x2000;
    public static final int BTN_X = 0x4000;
    public static final int BTN_Y = 0x8000;
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static final int BTN_PRESS_STATE = 0;
    public static final int BTN_NO_PRESS_STATE = 1;


    String name = "";
    int deviceID = 0;

    /**
     * 13 = player 1 + buttons 2 + two triggers 1 each + four sticks 2 each.
     */
    int frame_body_len = 13;



    /**
     * Stays -1 until set_player is called.
     */
    byte player =-1;
    short wButtons = 0;
    byte bLeftTrigger = 0;
    byte bRightTrigger = 0;
    short LX = 0;
    short LY = 0;
    short RX = 0;
    short RY = 0;

    public CInputProtocolController() {
        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }

    public void set_player(byte id)
    {
        player= id;
    }

    /**
     * Built by an instance initializer on an anonymous HashMap subclass. The Android back key maps
     * to the BTN_BACK bit.
     */
    public static final Map<Integer,Integer> key_map= new HashMap<Integer, Integer>()
    {
        {
            put(KeyEvent.KEYCODE_BUTTON_A, BTN_A);
            put(KeyEvent.KEYCODE_BUTTON_B, BTN_B);

            put(KeyEvent.KEYCODE_BUTTON_X,BTN_X);
            put(KeyEvent.KEYCODE_BUTTON_Y, BTN_Y);

            put(KeyEvent.KEYCODE_BUTTON_R1, BTN_R1);
            put(KeyEvent.KEYCODE_BUTTON_L1,BTN_L1);
            put(KeyEvent.KEYCODE_BUTTON_THUMBL, BTN_L3);
            put(KeyEvent.KEYCODE_BUTTON_THUMBR, BTN_R3);
            put(KeyEvent.KEYCODE_BUTTON_START, BTN_START);
            put(KeyEvent.KEYCODE_BACK,BTN_BACK);
        }
    };

    /**
     * True only for key codes present in key_map; every stored value is non-null, so a null get
     * means absent.
     */
    public boolean isControllerKey(int key)
    {
        if(key_map.get(key)!=null)
        {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Sets the d-pad bits from hat axes in the range -1..1. A side clears the opposite bit and a 0
     * on an axis clears both bits of that axis; each axis is handled on its own.
     */
    public void set_pov_direction(byte x, byte y)
    {

        if(x==-1)
        {
            // x=-1 with RIGHT set: 0x8 is cleared and 0x4 set, e.g. 0x8 becomes 0x4.
            wButtons=(short)((wButtons & (~BTN_RIGHT)) | BTN_LEFT);

        }else if(x==1)
        {
            wButtons=(short)((wButtons & (~BTN_LEFT)) | BTN_RIGHT);
        }
        else
        {

            // Any other x, such as 0 or 2, releases both horizontal bits.
            wButtons=(short)(wButtons & (~BTN_LEFT) & (~BTN_RIGHT));
        }

        if(y==-1)
        {
            wButtons=(short)((wButtons & (~BTN_DOWN)) | BTN_UP);
        }
        else if(y==1)
        {
            wButtons=(short)((wButtons & (~BTN_UP)) | BTN_DOWN);
        }
        else
        {
            // Any other y, such as 0, releases both vertical bits.
            wButtons=(short)(wButtons & (~BTN_UP) & (~BTN_DOWN));
        }
    }
    public void set_key(int key,boolean pressd)
    {

          // Unmapped keys leave wButtons unchanged.
          if(key_map.get(key) !=null)
          {
              if (pressd)
              {

                  // ORs the mapped int into the mask and narrows back to short. Pressing Y on an
                  // empty mask gives 0x8000, stored as -32768 with the same bits.
                  wButtons =(short)( wButtons | key_map.get(key));

              }
              else
              {
                  // Clears only the mapped bit, e.g. releasing A turns 0x1001 into 0x0001.
                  wButtons =(short)(wButtons & (~key_map.get(key)));


              }
          }

          ByteBuffer b= ByteBuffer.allocate(2);
          b.putShort(wButtons);


    }

    /**
     * Writes the high nibble then the low one. Masking with 0xF after the shift drops sign
     * extension, so byte -1 gives "FF" and {0x1A, -1} gives "1AFF".
     */
    public  String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }


    /**
     * Replaces the whole mask, d-pad bits included.
     */
    public void set_wButtons(short wButtons) {

        this.wButtons = wButtons;
    }

    public void set_bLeftTrigger(byte bLeftTrigger) {
        this.bLeftTrigger = bLeftTrigger;
    }

    public void set_bRightTrigger(byte bRightTrigger) {
        this.bRightTrigger = bRightTrigger;
    }

    public void set_LX(short LX) {
        this.LX = LX;
    }

    public void set_LY(short LY) {
        this.LY = LY;
    }

    public void set_RX(short RX) {
        this.RX = RX;
    }

    public void set_RY(short RY) {
        this.RY = RY;
    }



    /**
     * Write order defines the wire layout. With player 0, only A down and everything else 0, the
     * frame starts 10 03 02 00 10 00: length 16, device 3, type 2, player 0, then buttons 0x1000
     * high byte first.
     */
    public ByteBuffer gen_packet()
    {
        ByteBuffer frame_body = ByteBuffer.allocate(frame_body_len);
        frame_body.put(player);
        frame_body.putShort(wButtons);
        frame_body.put(bLeftTrigger);
        frame_body.put(bRightTrigger);
        frame_body.putShort(LX);
        frame_body.putShort(LY);
        frame_body.putShort(RX);
        frame_body.putShort(RY);
        return  gen_frame(frame_body);
    }


}
