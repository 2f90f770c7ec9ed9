// Stand-in for the WebRTC media engine (org.webrtc, a native engine not rebuilt here): the view the
// remote video is drawn into. The stand-in engine sends no frames, so it draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** rendererEvents: the caller's callbacks for first frame and resolution; the stand-in has none to give */
    public void init(EglBase.Context sharedContext, Object rendererEvents) {
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void release() {
    }
}
