// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the hardware-first
// encoder list.
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[]{new VideoCodecInfo("VP8"), new VideoCodecInfo("H264")};
    }
}
