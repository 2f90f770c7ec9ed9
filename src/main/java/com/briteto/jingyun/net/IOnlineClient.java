package com.briteto.jingyun.net;

import com.briteto.jingyun.entity.OnlineUserEntity;
import com.briteto.sg.StreamGamePrefs;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Signaling with the MS: connect, sign in, and exchange SDP offers, answers and ICE candidates.
 */
public interface IOnlineClient {
    void connectToMS(StreamGamePrefs gamePrefs);

    void disconnectFromMS();

    /**
     * WebSocketRoomClient fires onConnectedToMS, onSignInToMS, onUserList, onRoomClose, onUserOut,
     * onChannelClose and onChannelError.
     */
    interface SignalingEvents {
        /**
         * Callback fired once the ms SDP is received.
         */
        void onRemoteDescription(SessionDescription sdp);
        void onRoomClose();
        void onUserOut();
        /**
         * Callback fired once remote Ice candidate is received.
         */
        void onRemoteIceCandidate(IceCandidate candidate);

        /**
         * Callback fired once remote Ice candidate removals are received.
         */
        void onRemoteIceCandidatesRemoved(IceCandidate[] candidates);

        /**
         * Callback fired once channel is closed.
         */
        void onChannelClose();

        /**
         * Callback fired once channel error happened.
         */
        void onChannelError(String description);
        void onUserList(OnlineUserEntity userList);

        void onConnectedToMS();

        void onSignInToMS();
    }

    void signInToMS();

    void sendLocalIceCandidateRemovals(IceCandidate[] candidates);

    void sendOfferSdp(final SessionDescription sdp);
    void sendAnswerSdp(final SessionDescription sdp);

    void sendLocalIceCandidate(final IceCandidate candidate);
}
