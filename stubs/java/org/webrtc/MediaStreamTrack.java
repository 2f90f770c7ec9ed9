// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): a track that can be muted.
package org.webrtc;

public class MediaStreamTrack {
    private boolean enabled = true;

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }
}
