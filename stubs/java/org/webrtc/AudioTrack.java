// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the remote audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
}
