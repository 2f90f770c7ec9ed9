package com.briteto.jyengine.rtc;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

import java.util.Map;

/**
 * What RtcClient reports to its owner: the local SDP and candidates to signal, the remote video,
 * data channel messages, the connection state and the statistics.
 */
public interface RtcEvents {
    void onLocalDescription(SessionDescription localDescription);

    void onIceCandidate(IceCandidate candidate);

    /**
     * Candidates already signaled that the remote side should withdraw.
     */
    void onIceCandidatesRemoved(IceCandidate[] candidates);

    void onAddStream(VideoTrack videoTrack);

    void onDataChannelMsg(byte[] msg);

    void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState);

    void onPeerConnectionError(String msg);

    /**
     * Statistics by name, each value as text.
     */
    void onRtcQos(Map<String, String> stats);
}
