/*
 * Attaches a plain SurfaceView to its own surface lifecycle. The constructor registers the view as
 * its holder's callback, and the three callbacks only write debug logs, so nothing is drawn here.
 */
package com.briteto.jyengine.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.briteto.common.util.LogUtil;

public class JySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private String TAG = "JySurfaceView";

    private SurfaceHolder mSurfaceHolder = null;

    /**
     * Registering in the constructor means the callbacks fire for the first surface, which is
     * created once the view is attached.
     */
    public JySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取SurfaceHolder对象
         mSurfaceHolder = getHolder();

         //注册回调函数
         mSurfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtil.d("surfaceCreated"+surfaceHolder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        LogUtil.d("surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogUtil.d("surfaceHolder");
    }
}
