// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        final String key;
        final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();

    boolean wants(String key) {
        for (KeyValuePair pair : mandatory) {
            if (pair.key.equals(key) && pair.value.equals("true")) {
                return true;
            }
        }
        return false;
    }
}
