/*
 * A joystick-style view that draws a knob bitmap at currentX/currentY. On layout it scales the
 * knob to three fifths of the view's width and centres it. A touch moves the knob to the touch
 * point, and refreshPosition places it from two axis values. onDraw uses the bitmap made during
 * layout, so drawing depends on a layout pass having happened first.
 */
package com.briteto.jingyun.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briteto.jingyun.R;

public class HandleView extends View {

    Paint p = new Paint();
    private int viewSize;
    private Context context;
    private int pointSize;
    private Bitmap map;
    public float currentX = 0;
    public float currentY = 0;
    /**
     * Both the knob's centred top-left offset and the distance it travels per unit of axis input.
     */
    private int ranger = 0;


    public HandleView(Context context) {
        super(context);
        this.context = context;
    }

    public HandleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HandleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewSize = getMeasuredWidth();
        // Integer maths: a width of 200 gives 200/5*3 = 120.
        pointSize = viewSize / 5 * 3;
        // Runs on every layout pass, so the bitmap is decoded and scaled again each time.
        init();
    }

    private void init() {
        //绘制手柄bitmap
        Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.drawable.shoubing_yaogan);
        map = zoomImg(background, pointSize, pointSize);
        // Centres the knob: with a width of 200 and a knob of 120, the offset is 100 - 60 = 40.
        currentX = currentY = ranger = viewSize / 2 - pointSize / 2;
    }


    /**
     * 缩放bitmap
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        // The scale factors map the source size to the target size, e.g. 300 px to 120 px gives a
        // factor of 0.4.
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        p.setColor(Color.RED);
        canvas.drawBitmap(map, currentX, currentY, p);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch point becomes the bitmap's top-left corner as given, with no limit applied.
        currentX = event.getX();
        currentY = event.getY();
        invalidate();
        return true;
    }

    public void refreshPosition(float x, float y) {
        // With ranger 40 and a 120 px knob in a 200 px view, x=1 gives 80, which puts the knob
        // flush with the right edge, and x=-1 gives 0. y is inverted, so y=1 moves the knob to the
        // top.
        currentX = ranger + ranger * x;
        currentY = ranger - ranger * y;
        invalidate();
    }
}
