/*
 * Builds framed input messages: a subclass fills a body buffer and hands it to gen_frame, which
 * puts a three-byte header in front of it. The header holds the total length, the device code and
 * the type code. Device and type are stored once, normally from a subclass constructor, and are
 * reused for every frame.
 */
package com.briteto.gplibrary.input;

import java.nio.ByteBuffer;

public class CInputProtocolBase {

    public static byte INPUT_DEVICE_MOUSE      = 0x02;
    public static byte INPUT_DEVICE_KEYBOARD   = 0x01;
    public static byte INPUT_DEVICE_TOUCHSCREEN= 0x00;
    public static byte INPUT_DEVICE_GAMEPAD    = 0x03;
    public static byte INPUT_DEVICE_JOYSTICK   = 0x04;


    public static byte INPUT_TYPE_POINTER      = 0x00;
    public static byte INPUT_TYPE_BUTTON      = 0x01;
    public static byte INPUT_TYPE_GAMEPAD      = 0x02;
    public static byte INPUT_TYPE_MOUSE      = 0x03;

    private byte frame_len;

    private byte device;
    private byte type;
    private int frame_head_len = 3;
    public byte get_frame_len()
    {
        return frame_len;
    }
    public void set_frame_len(byte frame_len) {
        this.frame_len = frame_len;
    }

    public byte get_device() {
        return device;
    }
    public void set_device(byte device) {
        this.device = device;
    }

    public byte get_type() {
        return type;
    }
    public void set_type(byte type) {
        this.type = type;
    }


    public ByteBuffer gen_frame(ByteBuffer frame_body)
    {
        // Length covers the header plus the full body capacity, e.g. 3 + 13 = 16 for a gamepad
        // body.
        frame_len =   (byte)(frame_head_len+frame_body.capacity());
        ByteBuffer buffer = ByteBuffer.allocate(frame_len);
        buffer.put(frame_len);
        buffer.put(device);
        buffer.put(type);
        // Copies the whole backing array up to capacity and ignores the body's position; the
        // result is returned unflipped, with its position at the end.
        buffer.put(frame_body.array(),0,frame_body.capacity());
        return buffer;
    }


}
