// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): a decoded
// frame (the stand-in produces none).
package org.webrtc;

public class VideoFrame {
    private final long timestampNs;

    public VideoFrame(long timestampNs) {
        this.timestampNs = timestampNs;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
