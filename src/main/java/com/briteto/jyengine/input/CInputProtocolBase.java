/*
 * Builds the common input frame shared by the keyboard, gamepad and mouse subclasses. A frame is a
 * three-byte header (total length, device, type) followed by the subclass body. Each subclass sets
 * device and type in its constructor, fills a body buffer and passes it to gen_frame. gen_frame
 * also stores the computed length in frame_len.
 */
package com.briteto.jyengine.input;

import java.nio.ByteBuffer;

public class CInputProtocolBase {
    public static  byte INPUT_TYPE_BUTTON = 1;
    public static  byte INPUT_TYPE_GAMEPAD = 2;
    public static  byte INPUT_TYPE_MOUSE_ABS = 3;
    public static  byte INPUT_TYPE_POINTER=0;
    public static  byte INPUT_TYPE_MOTOR_FEEDBACK=4;
    public static  byte INPUT_TYPE_MOUSE_REL = 5;
    public static  byte INPUT_TYPE_MOUSE_CURSOR_FEEDBACK = 6;
    public static  byte INPUT_TYPE_MOUSE_POS_FEEDBACK = 7;
    public static  byte INPUT_TYPE_MOUSE_EVENT = 8;


    public static byte INPUT_DEVICE_TOUCHSCREEN = 0;
    public static byte INPUT_DEVICE_KEYBOARD = 1;
    public static byte INPUT_DEVICE_MOUSE = 2;
    public static byte INPUT_DEVICE_GAMEPAD = 3;
    public static byte INPUT_DEVICE_JOYSTICK = 4;


    /**
     * Header size: one byte each for length, device and type.
     */
    private int frame_head_len = 3;
    private byte frame_len;

    private byte device;
    private byte type;
    public byte get_frame_len() {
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

    public  ByteBuffer gen_frame(ByteBuffer frame_body)
    {
        // A 13-byte gamepad body gives 16. The total is cast to byte, so a body of 125 bytes or
        // more wraps negative (125+3=128 becomes -128), and allocate then throws
        // IllegalArgumentException.
        frame_len =(byte) (frame_head_len+ frame_body.capacity());
        ByteBuffer buffer=ByteBuffer.allocate(frame_len);
        buffer.put(frame_len);
        buffer.put(device);
        buffer.put(type);
        // Copies capacity bytes from index 0 of the body's backing array, ignoring its position.
        // The body must therefore be a heap buffer of the kind ByteBuffer.allocate gives.
        buffer.put(frame_body.array(),0,frame_body.capacity());
        // The buffer comes back with its position at the end, not flipped, so a reader must flip
        // it or use array().
        return buffer;
    }
}
