package com.briteto.gplibrary.input;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolKeyboard extends CInputProtocolBase
{

    private  static final String TAG = "CInputKeyboard";

    /**
     * Body is a 2-byte key code plus a 1-byte action, 3 bytes.
     */
    private int     frame_body_len = 3;
    private short   key_code;
    private byte   key_action;

    /**
     * Maps Android keycodes to the codes listed in the table below; two keycodes, 71 and 231,
     * share 0xDB.
     */
    private static final Map<Integer, Integer> key_map;
    static {
        key_map = new HashMap<Integer,Integer>() {
            {
                put(67,0x8);

                put(61,0x9);
                put(66,0xD);
                put(59,0xA0);
                put(113,0xA2);
                put(57,0xA4);
                put(60,0xA1);
                put(114,0xA3);
                put(58,0xA5);

                put(121,0x13);
                put(115,0x14);
                put(111,0x1B);

                put(62,0x20);
                put(92,0x21);
                put(93,0x22);
                put(123,0x23);
                put(122,0x24);
                put(21,0x25);
                put(19,0x26);
                put(22,0x27);
                put(20,0x28);

                put(124,0x2D);
                put(112,0x2E);

                put(7,0x30);
                put(8,0x31);
                put(9,0x32);
                put(10,0x33);
                put(11,0x34);
                put(12,0x35);
                put(13,0x36);
                put(14,0x37);
                put(15,0x38);
                put(16,0x39);


                put(29,0x41);
                put(30,0x42);
                put(31,0x43);
                put(32,0x44);
                put(33,0x45);
                put(34,0x46);
                put(35,0x47);
                put(36,0x48);
                put(37,0x49);
                put(38,0x4A);
                put(39,0x4B);
                put(40,0x4C);
                put(41,0x4D);
                put(42,0x4E);
                put(43,0x4F);
                put(44,0x50);
                put(45,0x51);
                put(46,0x52);
                put(47,0x53);
                put(48,0x54);
                put(49,0x55);
                put(50,0x56);
                put(51,0x57);
                put(52,0x58);
                put(53,0x59);
                put(54,0x5A);

                put(144,0x60);
                put(145,0x61);
                put(146,0x62);
                put(147,0x63);
                put(148,0x64);
                put(149,0x65);
                put(150,0x66);
                put(151,0x67);
                put(152,0x68);
                put(153,0x69);

                put(155,0x6A);
                put(157,0x6B);
                put(156,0x6D);
                put(158,0x6E);
                put(154,0x6F);

                put(131,0x70);
                put(132,0x71);
                put(133,0x72);
                put(134,0x73);
                put(135,0x74);
                put(136,0x75);
                put(137,0x76);
                put(138,0x77);
                put(139,0x78);
                put(140,0x79);
                put(141,0x7A);
                put(142,0x7B);
                put(143,0x90);

                put(116,0x91);


                put(82,0x5d);
                put(74,0xBA);
                put(70,0xBB);
                put(55,0xBC);
                put(69,0xBD);
                put(56,0xBE);
                put(76,0xBF);
                put(68,0xC0);
                put(71,0xDB);
                put(73,0xDC);
                put(72,0xDD);
                put(75,0xDE);

                put(231,0xDB);

            }
        };
    }

      //ANDROID		WIN
    // 67			0x8 backspace
    // 61			0x9 tab
    // 66			0xD enter
    // 59			0xA0 shift left
    // 113			0xA2 ctrl left
    // 57			0xA4
    // 60			0xA1
    // 114			0xA3
    // 58			0xA5
     // 121			0x13 pause break
     // 115			0x14 caps lock
     // 111			0x1B esc
     // 62			0x20 SPACE
      // 92 page up	0x21 page UP
      // 93 page down	0x22 page DOWN
      // 123 end		0x23 end
      // 122 home		0x24 home
      // 21 left		0x25
      // 19 up		0x26
      // 22 right		0x27
      // 20 down		0x28
     // 124			0x2D Ins
     // 112			0x2E Del
     // key 0
     //  7-16			0x30-0x39
     // from qwerty
     // 29-54    	0x41-0x5A
    // n0 -n9		0x60 - 0x69 VK_NUMPADn
    // n* 155		0x6A VK_MULTIPLY
     // 157			0x6B VK_ADD VK_NUMPADADD
    // 156			0x6D VK_SUBTRACT
    // numpad . 158	0x6E VK_DECIMAL VK_NUMPAD.
    // n/ 154		0x6F VK_DIVIDE
      // 131-142 		0x70-7B f1-f12
      // 143			0x90 numlock
      // 116			0x91 scroll lock
      // 82			0x5D
    // ; 74			0xBA OEM_1
    // = 70			0xBB OEM_PLUS
    // , 55			0xBC OEM_COMMA
    // - 69			0xBD OEM_MINUS
    // . 56			0xBE OEM_PERIOD
    // / 76			0xBF OEM_2
    // ` 68			0xC0 OEM_3
    // [ 71			0xDB OEM_4
    // \ 73			0xDC OEM_5
    // ] 72			0xDD OEM_6
    // ' 75			0xDE OEM_7
    // 231			0xDB OEM_4

    public boolean isKBKey(int keyCode){
        if(key_map.get(keyCode)!=null){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Unmapped keys are sent as 0x7fff rather than dropped, so the receiver must tolerate that
     * code; the action byte is 1 for down and 0 for up.
     */
    void set_key(int keyCode,boolean isDown)
    {
        key_code=  (short)( isKBKey(keyCode) ? key_map.get(keyCode):0x7fff);
        if(isDown){
            key_action=0x01;
        }
        else {
            key_action=0x00;
        }
    }

    public CInputProtocolKeyboard(){
        set_device(INPUT_DEVICE_KEYBOARD);
        set_type(INPUT_TYPE_BUTTON);
    }

    /**
     * Sends the last key set by set_key; calling it again repeats that event.
     */
    public ByteBuffer gen_packet()
    {
        ByteBuffer buffer = ByteBuffer.allocate(frame_body_len);
        buffer.putShort(key_code);
        buffer.put(key_action);
        return gen_frame(buffer);
    }
}
