// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the GL context
// the renderers share.
package org.webrtc;

public interface EglBase {
}
