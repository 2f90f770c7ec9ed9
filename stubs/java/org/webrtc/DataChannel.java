// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the data channel
// that carries the input frames. It opens when the peer connection connects; each frame sent while
// it is open is printed as hex and kept in DataChannel.frames, which is what the game server would receive.
package org.webrtc;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public class DataChannel {
    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated = false;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    /** every frame sent on any data channel, as hex, oldest first */
    public static final List<String> frames = Collections.synchronizedList(new ArrayList<String>());

    private final String label;
    private volatile State state = State.CONNECTING;
    private Observer observer;
    long messagesSent;
    long bytesSent;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    void setState(State state) {
        this.state = state;
        if (observer != null) {
            observer.onStateChange();
        }
    }

    public boolean send(Buffer buffer) {
        if (state != State.OPEN) {
            return false;
        }
        ByteBuffer data = buffer.data.duplicate();
        StringBuilder hex = new StringBuilder();
        while (data.hasRemaining()) {
            hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02x", data.get() & 0xff));
        }
        synchronized (this) {
            messagesSent++;
            bytesSent += buffer.data.remaining();
        }
        frames.add(hex.toString());
        System.out.println("[webrtc] data channel " + label + " sent: " + hex);
        return true;
    }

    public void dispose() {
        state = State.CLOSED;
        observer = null;
    }
}
