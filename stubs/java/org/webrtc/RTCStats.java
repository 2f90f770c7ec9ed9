// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): one entry of a
// stats report.
package org.webrtc;

import java.util.Map;

public class RTCStats {
    private final String id;
    private final Map<String, Object> members;

    public RTCStats(String id, Map<String, Object> members) {
        this.id = id;
        this.members = members;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
