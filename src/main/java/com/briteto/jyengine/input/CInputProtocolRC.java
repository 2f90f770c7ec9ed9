package com.briteto.jyengine.input;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolRC extends InputBase {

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
            put(15,0x1000);
            put(13,0x2000);
            put(11,0x4000);
            put(9,0x8000);
            put(103,0x0200);
            put(102,0x0100);
            put(106,0x0040);
            put(107,0x0080);
            put(10,0x0010);
            put(8,0x0020);
            put(19,0x0001);
            put(20,0x0002);
            put(21,0x0004);
            put(22,0x0008);
        }
    };

    public CInputProtocolRC(){
        super();

        set_device(INPUT_DEVICE_GAMEPAD);
        set_type(INPUT_TYPE_GAMEPAD);
    }

   public void set_key( int valid_keycode , boolean down  ) {

        // Key codes absent from key_map leave wButtons unchanged, but the current state is still
        // logged.
        if( key_map.get(valid_keycode ) != null ) {
            short tmp = wButtons;
            if( down ) {

                // Pressing sets only this key's bit, so several buttons can be held at once;
                // releasing clears just that bit.
                tmp |= key_map.get(valid_keycode);
            } else {
                tmp &= (~(key_map.get(valid_keycode)));
            }
            wButtons = tmp;
        }

        ByteBuffer tmp_buf = ByteBuffer.allocate(2);
        tmp_buf.putShort( wButtons );
        Log.d(TAG, "set_key: "+printHexBinary( tmp_buf.array()  ));
    }

    public ByteBuffer gen_packet() {

        // Body is 13 bytes: player (1), buttons (2), two triggers (1 each), four stick axes (2
        // each). ByteBuffer writes big-endian by default.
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
            // Mask after the shift because byte b is sign-extended; 0xAB gives index 0xA then 0xB,
            // printing "AB".
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }

    public static final String TAG="CInputRC";

    public boolean isRC( int tagid ) {
        // True only when both bits 0x0200 and 0x0001 are set; other bits are ignored, so 0x0203
        // also matches.
        return (tagid & 0x0201) == 0x0201;
    }

}
