// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here).
package org.webrtc;

public interface VideoDecoderFactory {
}
