// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the remote video
// track; it keeps its sinks (the stand-in sends no frames to them).
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
