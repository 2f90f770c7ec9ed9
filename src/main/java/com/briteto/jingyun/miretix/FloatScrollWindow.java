/*
 * Hosts a child view in its own overlay window, added through WindowManager at the left edge,
 * vertically centred and hidden at first. A touch down records where the finger sits inside the
 * view. Moving past a third of the width or height starts a drag that places the window under the
 * finger. On release the window snaps to the nearer left or right edge, or a click is reported if
 * no drag happened. Each move edits the shared layoutParams and pushes it with updateViewLayout;
 * show and hide only change visibility, and destory removes the window.
 */
package com.briteto.jingyun.miretix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class FloatScrollWindow extends FrameLayout {
    public final int width;
    public final int height;
    public int screenWidth;
    public int screenHeight;
    public WindowManager windowManager;
    public float rawY;
    public float rawX;
    public float downY;
    public float downX;
    public WindowManager.LayoutParams layoutParams;
    public OnClickListener clickListener;
    public boolean dragging;

    public FloatScrollWindow(Context context, View child, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        addView(child, new LayoutParams(width, height));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Overlay window type on Android O and later, system alert type before that; both need the
        // draw-over-other-apps permission.
        layoutParams.type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = width;
        layoutParams.height = height;
        // Centres vertically: a 2000 px screen and a 400 px window give y = 800, while x keeps its
        // default of 0, the left edge.
        layoutParams.y = (screenHeight - height) >> 1;
        windowManager.addView(this, layoutParams);
        this.hide();
    }

    public final void snapToEdge() {
        int[] loc = new int[2];
        this.getLocationOnScreen(loc);
        // Compares the left edge with half the screen minus half the view: with 1080 and 200 the
        // threshold is 440, so x = 300 snaps left and x = 600 snaps right.
        if (loc[0] < screenWidth / 2 - getWidth() / 2) {
            this.moveToSide(0);
        } else {
            this.moveToSide(1);
        }
    }

    /**
     * 0 and 1 set x to the left or right edge, 3 and 4 set y to the top or bottom; any other value
     * changes nothing but still re-applies the params.
     */
    public final void moveToSide(int side) {
        switch (side) {
            case 0:
                layoutParams.x = 0;
                break;
            case 1:
                layoutParams.x = screenWidth - width;
                break;
            case 3:
                layoutParams.y = 0;
                break;
            case 4:
                layoutParams.y = screenHeight - height;
                break;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }

    public final void moveWithTouch() {
        // Subtracting the down offsets keeps the touched point under the finger: rawX 500 with
        // downX 50 gives x = 450; y is also raised by a twenty-fifth of the screen height, 80 px
        // on a 2000 px screen.
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY - screenHeight / 25);

        windowManager.updateViewLayout(this, layoutParams);
    }

    public void destory() {
        hide();
        windowManager.removeViewImmediate(this);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only after the finger moves more than a third of the width or
                // height from the down point, 100 px for a 300 px wide window; once dragging,
                // every move follows the finger.
                if (dragging || Math.abs(downX - event.getX()) > width / 3 || Math.abs(downY - event.getY()) > height / 3) {
                    moveWithTouch();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch that never started dragging is a click. This branch returns early;
                // dragging is already false there, and the next down sets the down offsets.
                if (!dragging) {
                    if (clickListener != null)
                        clickListener.onClick(FloatScrollWindow.this);
                    return true;
                } else {
                    if (dragging)
                        snapToEdge();
                }
                dragging = false;
                downX = downY = 0;
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(FloatScrollWindow.this);
        }
        return false;
    }

    public void setOnWinClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void show() {
        if (this.isShown()) return;
        this.setVisibility(VISIBLE);
    }
}
