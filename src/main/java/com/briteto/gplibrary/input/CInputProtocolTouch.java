/*
 * Frame subclass whose gen_packet returns null instead of building a frame.
 */
package com.briteto.gplibrary.input;

import java.nio.ByteBuffer;

public class CInputProtocolTouch extends CInputProtocolBase{


    int frame_body_len;

    public ByteBuffer gen_packet()
    {
        return null;
    }
}
