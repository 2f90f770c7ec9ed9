/*
 * Mouse state message holding a position, a button bitmask and a scroll value. Each button setter
 * ORs in or masks out only its own bit, so buttons combine. For example, left and right both down
 * gives 3.
 */
package com.briteto.jyengine.eventbus;

public class MouseEvent {
    public float x = 0;
    public float y = 0;
    public byte button = 0;
    public byte scroll = 0;
    public static  byte BTN_LEFT = 1;
    public static  byte BTN_RIGHT = 2;
    public static  byte BTN_SCROLL = 4;

    public void set_leftButton(boolean down) {
        if (down) {
            button |= BTN_LEFT;
        } else {
            // ~BTN_LEFT is the int -2; the compound &= narrows back to byte, so only bit 0 clears,
            // e.g. 3 becomes 2.
            button &= (~BTN_LEFT);
        }
    }

    public void set_RightButton(boolean down) {
        if (down) {
            button |= BTN_RIGHT;
        } else {
            button &= (~BTN_RIGHT);
        }
    }
    public void set_ScrollButton(boolean down) {
        if (down) {
            button |= BTN_SCROLL;
        } else {
            button &= (~BTN_SCROLL);
        }
    }
    public void set_scroll(byte s){
        this.scroll = s;
    }
}
