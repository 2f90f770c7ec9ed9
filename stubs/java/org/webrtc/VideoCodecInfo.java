// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here).
package org.webrtc;

public class VideoCodecInfo {
    public final String name;

    public VideoCodecInfo(String name) {
        this.name = name;
    }
}
