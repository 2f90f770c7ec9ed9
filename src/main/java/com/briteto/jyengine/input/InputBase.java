/*
 * Holds the device and input-type codes and wraps a subclass's body into a frame made of a
 * constant leading byte, a length byte, the device, the type and then the body bytes. gen_frame
 * also stores the computed length in frame_len, which get_frame_len returns afterwards. Subclasses
 * set device and type in their constructors, and gen_frame uses them.
 */
package com.briteto.jyengine.input;

import java.nio.ByteBuffer;

public class InputBase {

    public static byte INPUT_DEVICE_KEYBOARD = 0x01;
    public static byte INPUT_DEVICE_MOUSE = 0x02;
    public static byte INPUT_DEVICE_GAMEPAD = 0x03;
    public static byte INPUT_DEVICE_JOYSTICK = 0x04;
    /**
     * This field and INPUT_TYPE_POINTER have no initializer, so both hold 0.
     */
    public static byte INPUT_DEVICE_TOUCHSCREEN;
    public static byte INPUT_TYPE_BUTTON = 0x01;
    public static byte INPUT_TYPE_GAMEPAD = 0x02;
    public static byte INPUT_TYPE_MOUSE_ABS = 0x03;
    public static byte INPUT_TYPE_MOTOR_FEEDBACK = 0x04;
    public static byte INPUT_TYPE_MOUSE_REL = 0x05;
    public static byte INPUT_TYPE_MOUSE_CURSOR_FEEDBACK = 0x6;
    public static byte INPUT_TYPE_MOUSE_POS_FEEDBACK = 0x7;
    public static byte INPUT_TYPE_MOUSE_EVENT = 0x8;
    public static byte INPUT_TYPE_POINTER;

    private int frame_head_len = 3; // length, device and type bytes

    private byte frame_len;
    public byte get_frame_len() {
        return frame_len;
    }
    public void set_frame_len( byte value) {
        frame_len = value;
    }

    private byte device;
    public byte get_device() {
        return device;
    }
    public void set_device(byte value) {
        device = value;
    }

    private byte type;
    public byte get_type() {
        return type;
    }
    public void set_type(byte value) {
        type = value;
    }


    public   ByteBuffer gen_frame( ByteBuffer buf_body ) {

        // The length counts the 3 head bytes plus the body but not the leading byte, so a 13-byte
        // body gives 16.
        frame_len = (byte)(frame_head_len + buf_body.capacity() );
        // One extra byte for the leading byte: a 13-byte body gives a 17-byte frame.
        ByteBuffer byte_frame = ByteBuffer.allocate( frame_len + 1 );

        byte_frame.put((byte) 1); // type
        byte_frame.put( frame_len ); // length
        byte_frame.put( device ); // device
        byte_frame.put( type  ); // input type
        // The whole backing array is copied up to capacity, whatever the body's position. The
        // frame comes back with its position at the end, so readers must flip it or use array().
        byte_frame.put( buf_body.array(), 0 , buf_body.capacity() );
        return byte_frame;
    }


}
