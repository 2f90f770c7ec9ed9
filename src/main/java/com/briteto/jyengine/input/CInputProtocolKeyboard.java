/*
 * Turns Android key events into keyboard input frames. set_key translates the key code through
 * key_map and falls back to 0x7fff for unknown keys. set_key_raw sends the given code unchanged.
 * gen_packet writes the last key code and action as a 3-byte body into a 6-byte frame with device
 * keyboard and type button. Call one of the setters before gen_packet; otherwise it sends code 0
 * released.
 */
package com.briteto.jyengine.input;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class CInputProtocolKeyboard extends InputBase {

    private static final String TAG = "CInputKeyboard";
    /**
     * 3 = key code short + action byte.
     */
    private int frame_body_len = 3;

    private short key_code;
    private byte key_action;




    // Android key codes mapped to Windows virtual-key codes
    private   static final Map<Integer,Integer> key_map= new HashMap<Integer, Integer>()
    {
        {
            put(KeyEvent.KEYCODE_DEL,8);
            put(KeyEvent.KEYCODE_TAB,9);
            put(KeyEvent.KEYCODE_ENTER,13);
            // Enter and d-pad centre both map to 13, so the receiver cannot tell them apart.
            put(KeyEvent.KEYCODE_DPAD_CENTER,13);

            // Left and right modifiers get separate codes, 160 to 165.
            put(KeyEvent.KEYCODE_SHIFT_LEFT,160);

            put(KeyEvent.KEYCODE_CTRL_LEFT,162);

            put(KeyEvent.KEYCODE_ALT_LEFT,164);

            put(KeyEvent.KEYCODE_SHIFT_RIGHT,161);

            put(KeyEvent.KEYCODE_CTRL_RIGHT,163);

            put(KeyEvent.KEYCODE_ALT_RIGHT,165);

            put(KeyEvent.KEYCODE_BREAK,19);
            put(KeyEvent.KEYCODE_CAPS_LOCK,20);
            put(KeyEvent.KEYCODE_BACK,27);
            put(KeyEvent.KEYCODE_META_LEFT,91);

            put(KeyEvent.KEYCODE_SPACE,32);
            put(KeyEvent.KEYCODE_PAGE_UP,33);
            put(KeyEvent.KEYCODE_PAGE_DOWN,34);
            put(KeyEvent.KEYCODE_MOVE_END,35);
            put(KeyEvent.KEYCODE_MOVE_HOME,36);
            put(KeyEvent.KEYCODE_DPAD_LEFT,37);
            put(KeyEvent.KEYCODE_DPAD_UP,38);
            put(KeyEvent.KEYCODE_DPAD_RIGHT,39);
            put(KeyEvent.KEYCODE_DPAD_DOWN,40);
            put(KeyEvent.KEYCODE_INSERT,45);
            put(KeyEvent.KEYCODE_FORWARD_DEL,46);
            // Digits and letters map to 48–57 and 65–90, the ASCII codes of '0'–'9' and uppercase
            // 'A'–'Z', so letters carry no case.
            put(KeyEvent.KEYCODE_0,48);
            put(KeyEvent.KEYCODE_1,49);
            put(KeyEvent.KEYCODE_2,50);
            put(KeyEvent.KEYCODE_3,51);
            put(KeyEvent.KEYCODE_4,52);
            put(KeyEvent.KEYCODE_5,53);
            put(KeyEvent.KEYCODE_6,54);
            put(KeyEvent.KEYCODE_7,55);
            put(KeyEvent.KEYCODE_8,56);
            put(KeyEvent.KEYCODE_9,57);
            put(KeyEvent.KEYCODE_A,65);
            put(KeyEvent.KEYCODE_B,66);
            put(KeyEvent.KEYCODE_C,67);
            put(KeyEvent.KEYCODE_D,68);
            put(KeyEvent.KEYCODE_E,69);
            put(KeyEvent.KEYCODE_F,70);
            put(KeyEvent.KEYCODE_G,71);
            put(KeyEvent.KEYCODE_H,72);
            put(KeyEvent.KEYCODE_I,73);
            put(KeyEvent.KEYCODE_J,74);
            put(KeyEvent.KEYCODE_K,75);
            put(KeyEvent.KEYCODE_L,76);
            put(KeyEvent.KEYCODE_M,77);
            put(KeyEvent.KEYCODE_N,78);
            put(KeyEvent.KEYCODE_O,79);
            put(KeyEvent.KEYCODE_P,80);
            put(KeyEvent.KEYCODE_Q,81);
            put(KeyEvent.KEYCODE_R,82);
            put(KeyEvent.KEYCODE_S,83);
            put(KeyEvent.KEYCODE_T,84);
            put(KeyEvent.KEYCODE_U,85);
            put(KeyEvent.KEYCODE_V,86);
            put(KeyEvent.KEYCODE_W,87);
            put(KeyEvent.KEYCODE_X,88);
            put(KeyEvent.KEYCODE_Y,89);
            put(KeyEvent.KEYCODE_Z,90);

            put(KeyEvent.KEYCODE_NUMPAD_0,96);
            put(KeyEvent.KEYCODE_NUMPAD_1,97);
            put(KeyEvent.KEYCODE_NUMPAD_2,98);
            put(KeyEvent.KEYCODE_NUMPAD_3,99);
            put(KeyEvent.KEYCODE_NUMPAD_4,100);
            put(KeyEvent.KEYCODE_NUMPAD_5,101);
            put(KeyEvent.KEYCODE_NUMPAD_6,102);
            put(KeyEvent.KEYCODE_NUMPAD_7,103);
            put(KeyEvent.KEYCODE_NUMPAD_8,104);
            put(KeyEvent.KEYCODE_NUMPAD_9,105);

            put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY,106);
            put(KeyEvent.KEYCODE_NUMPAD_ADD,107);
            put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT,109);
            put(KeyEvent.KEYCODE_NUMPAD_DOT,110);
            put(KeyEvent.KEYCODE_NUMPAD_DIVIDE,111);

            put(KeyEvent.KEYCODE_F1,112);
            put(KeyEvent.KEYCODE_F2,113);
            put(KeyEvent.KEYCODE_F3,114);
            put(KeyEvent.KEYCODE_F4,115);
            put(KeyEvent.KEYCODE_F5,116);
            put(KeyEvent.KEYCODE_F6,117);
            put(KeyEvent.KEYCODE_F7,118);
            put(KeyEvent.KEYCODE_F8,119);
            put(KeyEvent.KEYCODE_F9,120);
            put(KeyEvent.KEYCODE_F10,121);
            put(KeyEvent.KEYCODE_F11,122);
            put(KeyEvent.KEYCODE_F12,123);

            put(KeyEvent.KEYCODE_NUM_LOCK,144);
            put(KeyEvent.KEYCODE_SCROLL_LOCK,145);
            put(KeyEvent.KEYCODE_MENU,93);

            put(KeyEvent.KEYCODE_SEMICOLON,186);
            put(KeyEvent.KEYCODE_EQUALS,187);
            put(KeyEvent.KEYCODE_COMMA,188);
            put(KeyEvent.KEYCODE_MINUS,189);
            put(KeyEvent.KEYCODE_PERIOD,190);
            put(KeyEvent.KEYCODE_SLASH,191);
            put(KeyEvent.KEYCODE_GRAVE,192);
            put(KeyEvent.KEYCODE_LEFT_BRACKET,219);
            put(KeyEvent.KEYCODE_BACKSLASH,220);
            put(KeyEvent.KEYCODE_RIGHT_BRACKET,221);
            put(KeyEvent.KEYCODE_APOSTROPHE,222);
            // A raw key code with no KeyEvent constant; it shares 219 with LEFT_BRACKET.
            put(231,219);
        }
    };




    public boolean isKBKey(int key)
    {
        return key_map.get(key)!=null;
    }

    void set_key(int key,boolean press)
    {
        // The isKBKey check guards the unboxing of get. Unmapped keys send 0x7fff, the largest
        // short.
        key_code = (short) (isKBKey(key)?key_map.get(key):0x7fff);

        if (press)
        {
            key_action=1;
        }
        else
        {
            key_action=0;
        }
    }

    /**
     * No lookup; casting the int to short keeps its low 16 bits, e.g. 70000 becomes 4464.
     */
    void set_key_raw(int key,boolean press)
    {
        key_code = (short) (key);
        if (press)
        {
            key_action=1;
        }
        else
        {
            key_action=0;
        }

    }

    public CInputProtocolKeyboard() {
        set_device(INPUT_DEVICE_KEYBOARD);
        set_type(INPUT_TYPE_BUTTON);
    }

    /**
     * After set_key(KEYCODE_A, true), the frame is 06 01 01 00 41 01. Repeated calls resend the
     * same key until a setter changes it.
     */
    public ByteBuffer gen_packet()
    {
        ByteBuffer frame_body = ByteBuffer.allocate(frame_body_len);
        frame_body.putShort(key_code);
        frame_body.put(key_action);
        return gen_frame(frame_body);
    }

}
