/*
 * Touch-screen input whose gen_packet builds no frame and returns null.
 */
package com.briteto.jyengine.input;

import java.nio.ByteBuffer;

public class CInputProtocolTouch extends InputBase {

    int frame_body_len ;

    public ByteBuffer gen_packet() {
        return null;
    }
}
