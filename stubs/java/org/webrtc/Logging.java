// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): its log level.
package org.webrtc;

public class Logging {
    public enum Severity {
        LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE
    }

    /** The stand-in writes no engine log of its own. */
    public static void enableLogToDebugOutput(Severity level) {
    }
}
