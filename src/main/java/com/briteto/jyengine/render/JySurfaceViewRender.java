/*
 * Shows WebRTC video frames in a GLSurfaceView. Frames arrive through onFrame on the delivering
 * thread. Under framelock, onFrame keeps only the newest frame, its I420 copy, the three plane
 * buffers and the frame size, and sets bUpdate. On the GL thread, the inner renderer checks
 * bUpdate under the same lock, uploads the planes through Yuv2RgbFilter, draws a quad and releases
 * the frame. Shader and texture setup must run in onSurfaceCreated before any upload.
 */
package com.briteto.jyengine.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class JySurfaceViewRender extends GLSurfaceView implements VideoSink {

    private String                        TAG = "JySurfaceViewRender";
    /**
     * Static, so every instance of this view shares one lock.
     */
    public static final Object            framelock     = new Object();
    @Nullable
    private             VideoFrame        pendingFrame;
    @Nullable
    private             VideoFrame.I420Buffer pendingI420;
    private Yuv2RgbRenderer mRenderer;


    /**
     * Set by onFrame and cleared by every draw pass; it tells the GL thread that new planes are
     * waiting.
     */
    public boolean bUpdate = false;

    /**
     * The plane buffers are only read while bUpdate is true, which is while pendingI420 still
     * holds them.
     */
    private ByteBuffer mYuvBuffer;
    private ByteBuffer mBufferU;
    private ByteBuffer mBufferV;

    private int frameWidth;
    private int frameHeight;


    public JySurfaceViewRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Requests RGBA at 8 bits each, a 16-bit depth buffer and no stencil. The ES 2.0 version
        // must be set before setRenderer.
        setEGLConfigChooser(8,8,8,8,16,0);
        setEGLContextClientVersion(2);
        mRenderer = new Yuv2RgbRenderer();
        setRenderer(mRenderer);
        this.setKeepScreenOn(true);
        // onDrawFrame is called repeatedly whether or not a frame arrived; bUpdate decides whether
        // anything is drawn.
        this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {

        synchronized (framelock) {
            // If the GL thread has not drawn the previous frame yet, that frame and its I420 copy
            // are released unseen.
            if (pendingFrame != null) {
                // Drop old frame.
                LogUtil.d( "onFrame: drop");
                pendingFrame.release();
                pendingI420.release();
            }
            pendingFrame = videoFrame;
            // The frame is kept past this call, so it is retained; the matching release is in
            // onDrawFrame or in the drop above.
            pendingFrame.retain();

            // The buffer's own dimensions are stored: the planes are uploaded unrotated, so these
            // are the sizes passed to the texture upload.
            frameWidth  = pendingFrame.getBuffer().getWidth();
            frameHeight = pendingFrame.getBuffer().getHeight();

            // One I420 buffer per frame, held with it until drawn or dropped.
            pendingI420 = pendingFrame.getBuffer().toI420();
            // These buffers refer to pendingI420's planes and are valid only until that buffer is
            // released.
            mYuvBuffer = pendingI420.getDataY();
            mBufferU   = pendingI420.getDataU();
            mBufferV   = pendingI420.getDataV();

            bUpdate = true;
        }
    }


    /**
     * Runs on the GL thread owned by GLSurfaceView, while onFrame runs on the frame thread;
     * framelock orders the two.
     */
    private class Yuv2RgbRenderer implements Renderer {


        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Runs each time a surface and its GL context are created, so shaders and textures
            // exist before the first upload.
            ShaderManager.compileShader();
            Yuv2RgbFilter.initShader();
            Yuv2RgbFilter.generateTexture();
            Yuv2RgbFilter.updateVertexParam();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {

            // Until the first frame arrives there is nothing to upload, so the pass returns
            // without clearing the screen.
            if (mYuvBuffer == null || mBufferU == null  || mBufferV == null)
            {
                return;
            }

            boolean isPrepare = false;

            // Held through the upload, so planes and dimensions all come from one frame.
            synchronized (framelock) {
                isPrepare = bUpdate;

                if (isPrepare) {

                    mYuvBuffer.position(0);
                    mBufferU.position(0);
                    mBufferV.position(0);

                    ByteBuffer[] nativeFramePlanes = new ByteBuffer[3];
                    nativeFramePlanes[0] = mYuvBuffer;
                    nativeFramePlanes[1] = mBufferU;
                    nativeFramePlanes[2] = mBufferV;

                    //整个背景清除为粉色
                    GLES20.glClearColor(1.0F, 0.0F, 1.0F, 1.0F);
                    GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
                    Yuv2RgbFilter.uploadTexture(frameWidth, frameHeight, nativeFramePlanes);
                    // Four vertices drawn as a triangle strip make two triangles, which form one
                    // quad.
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    Yuv2RgbFilter.disableVertexAttribArray();
                    Log.e("YuvRgbRender", "onDrawFrame");
                }

                // Cleared and released on every pass, so each frame is drawn once; later passes
                // draw nothing until onFrame sets the flag again.
                bUpdate = false;
                if (pendingFrame != null) {
                    pendingFrame.release();
                    pendingFrame = null;
                    pendingI420.release();
                    pendingI420 = null;
                }
            }
        }
    }
}
