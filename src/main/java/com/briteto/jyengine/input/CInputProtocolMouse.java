/*
 * Keeps mouse state and serializes it as an 8-byte body in an 11-byte frame with device mouse and
 * type mouse event. The body holds x and y scaled to 0..10000 of the target rectangle, the two
 * deltas, the button mask and the scroll value. set_xy updates both the position and the deltas.
 * set_xy_rel sets only the deltas, so the next packet repeats the last absolute position.
 */
package com.briteto.jyengine.input;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

public class CInputProtocolMouse extends InputBase{
    public static final String TAG = "CInputProtocolMouse";
    private static byte BTN_LEFT = 1;
    private static byte BTN_RIGHT = 2;
    private static byte BTN_SCROLL = 4;
    int deviceId = -999;
    short x = 0;
    short y = 0;
    short lastX = 0;
    short lastY = 0;

    byte deltaX = 0;
    byte deltaY = 0;

    /**
     * Target size used for scaling; a width or height of 0 makes gen_packet throw
     * ArithmeticException.
     */
    short rect_width = 1280;
    short rect_height = 720;

    byte button = 0;
    byte scroll = 0;

    int frame_body_len = 8;


    public CInputProtocolMouse() {
        set_device(INPUT_DEVICE_MOUSE);
        set_type(INPUT_TYPE_MOUSE_EVENT);
    }

    public  void set_leftButton(boolean down )
    {
        if(down)
        {
            button |= BTN_LEFT;
        }
        else
        {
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

    /**
     * Absolute move: the delta from the previous point is clamped to the byte range -128..127. For
     * example, a step of 200 is sent as 127.
     */
    public void set_xy(short x1, short y1)
    {
        x=x1;
        y=y1;
        deltaX = (byte)Math.max(-128, Math.min(127, x-lastX));
        deltaY = (byte)Math.max(-128, Math.min(127, y-lastY));
        // The deltas of the next set_xy are measured from this point; set_xy_rel does not move it.
        lastX=x;
        lastY=y;

    }

    public void set_xy_rel(byte x1, byte y1)
    {
        deltaX = x1;
        deltaY = y1;
    }

    public void set_rect(short width, short height)
    {
        rect_width = width;
        rect_height = height;
    }

    /**
     * Boxed Byte: passing null throws NullPointerException on unboxing. The value stays until the
     * next call.
     */
    public void set_scrollup( Byte s)
    {

        scroll = s;

    }


    public ByteBuffer gen_packet() {
        // scale the position to 0..10000 of the target rectangle
        short i_x = (short)(x * 10000 / rect_width);
        // Shorts widen to int before multiplying, so x*10000 cannot overflow. Division truncates,
        // e.g. x=640 on 1280 gives 5000 and x=1 gives 7.
        short i_y= (short)(y * 10000 / rect_height);
        LogUtil.d("gen_packet \uff08x,y\uff09: " + x + " " + y);
        LogUtil.d("gen_packet \uff08x,y\uff09=: " + i_x + " " + i_y);
        LogUtil.d("gen_packet \uff08x_rel,y_rel\uff09=: " + deltaX + " " + deltaY);


        ByteBuffer frame_body = ByteBuffer.allocate(frame_body_len);
        frame_body.putShort(i_x);
        frame_body.putShort(i_y);
        frame_body.put(deltaX);
        frame_body.put(deltaY);
        frame_body.put(button);
        frame_body.put(scroll);


        return gen_frame(frame_body);


    }
}
