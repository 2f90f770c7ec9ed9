// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here).
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
