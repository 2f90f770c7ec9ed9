/*
 * Draws a scaled thumb bitmap that follows the finger inside a square view and reports its offset
 * from center to a listener. onLayout reads the width, derives the thumb size and vibration step,
 * then calls init, which loads the bitmap and centers every coordinate; onDraw needs that bitmap,
 * so layout must come first. Each touch event moves currentX/currentY, may fire onPosition or
 * onVibrator, then redraws.
 */
package com.briteto.jingyun.zjvinson.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briteto.jingyun.R;

public class JoystickView extends View {

    public float currentY, currentX;
    public float initY, initX;//虚拟手柄中心点
    float lastY, lastX;
    float lastVibY, lastVibX;//上次震动x，y坐标
    Paint paint = new Paint();
    private int viewSize;//自定义手柄view大小
    private int pointSize;
    private int maxRanger;
    /**
     * Distance in px, a sixth of the width, from the last vibration point that has to be passed on
     * either axis before onVibrator fires.
     */
    private int vibratorRanger;
    private Bitmap map;
    private OnJoystickListener mListener;
    private int joystickThumb = R.drawable.joystick_thumb;//摇杆图片
    private Context context;


    public JoystickView(Context context) {
        super(context);
        this.context = context;
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Resource id is read from an attribute with no namespace; the default thumb when the
        // attribute is missing, and the one-argument constructor also keeps the default.
        joystickThumb = attrs.getAttributeResourceValue(null, "joystickThumb", joystickThumb);
    }

    public JoystickView(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        this.context = context;
        joystickThumb = attrs.getAttributeResourceValue(null, "joystickThumb", joystickThumb);
    }

    public void init() {
        map = BitmapFactory.decodeResource(getResources(), joystickThumb);
        map = zoomImg(map, pointSize, pointSize);
        // Coordinates are the thumb's top-left corner: width 300 gives pointSize 100, a center
        // corner of 150 - 50 = 100 and maxRanger 200, so the thumb stays inside the view.
        lastY = lastX = initY = initX = currentY = currentX = viewSize / 2 - pointSize / 2;
        maxRanger = viewSize - pointSize;
    }

    /**
     * Scales x and y separately so the result is exactly newWidth by newHeight; a 200x200 image
     * scaled to 100x100 uses 0.5 on both axes, and unequal ratios stretch the image.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the width is read, so the view is treated as square and its height does not affect
        // any size.
        viewSize = getMeasuredWidth();
        pointSize = viewSize / 3;
        vibratorRanger = viewSize / 6;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.RED);
        canvas.drawBitmap(map, currentX, currentY,paint);
    }

    public void setOnJoystickListener(OnJoystickListener mListener) {
        this.mListener = mListener;
    }



    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move follow the finger; any other action, such as up or cancel, snaps the thumb
        // back to center.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Subtracting half the thumb centers it under the finger; at width 300, a touch at x
            // 280 gives 230, which is then clamped to 200.
            currentX = event.getX() - pointSize / 2;
            currentY = event.getY() - pointSize / 2;
            if (currentX < 0) currentX = 0;
            if (currentY < 0) currentY = 0;
            if (currentX > maxRanger) currentX = maxRanger;
            if (currentY > maxRanger) currentY = maxRanger;
        } else {
            currentX = initX;
            currentY = initY;
        }
        // Reports need more than 3 px of movement on either axis since the last report, which
        // filters jitter; lastX/lastY change only when a report is sent.
        if (mListener != null) {
            //发送坐标变化
            if (Math.abs(currentX - lastX) > 3 || Math.abs(currentY - lastY) > 3) {
                // initX equals the travel from center to edge, so dividing by it maps positions to
                // -1..1: 200 gives (200-100)/100 = 1 and 50 gives -0.5. The clamps catch overshoot
                // from integer rounding on odd widths.
                float percentX = (currentX - initX) / initX;
                float percentY = (currentY - initY) / initY;
                if (percentX > 1) percentX = 1f;
                if (percentX < -1) percentX = -1f;
                if (percentY > 1) percentY = 1f;
                if (percentY < -1) percentY = -1f;
                mListener.onPosition(percentX, percentY);
                lastX = currentX;
                lastY = currentY;
            }
            //发送震动
            if (Math.abs(currentX - lastVibX) > vibratorRanger || Math.abs(currentY - lastVibY) > vibratorRanger) {
                // At width 300 this fires after more than 50 px on either axis from the point
                // where the last vibration fired.
                mListener.onVibrator();

                lastVibX = currentX;
                lastVibY = currentY;
            }
        }
        // Returning true keeps the later events of the gesture coming to this view.
        invalidate();
        return true;
    }

    /**
     * onPosition receives values in -1..1, with negative meaning left or up, because screen y
     * grows downward.
     */
    public interface OnJoystickListener {
        void onPosition(float x, float y);

        void onVibrator();
    }
}
