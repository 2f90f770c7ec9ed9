// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the remote stream
// the answer brings.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
