/*
 * Listener that SignalingClient calls from its socket callbacks, pool tasks and message dispatch.
 * It receives remote SDP and ICE, game state changes, GsCode results, and channel close or error.
 */
package com.briteto.jyengine.ms;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public interface SignalingEvents {

    void onConnectedToMS();
    void onSignInToMS();
    void onRemoteDescription(SessionDescription sdp);
    void onRemoteIceCandidate(IceCandidate candidate);
    void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

    void onGameStart();
    void onGamePause();
    void onGameStop();
    void onGameResume();
    /**
     * code is a GsCode value, either taken from the server reply or mapped by SignalingClient.
     */
    void onGsEventCode(int code, String msg);
    void onChannelClose();
    void onChannelError(final String description);
}
