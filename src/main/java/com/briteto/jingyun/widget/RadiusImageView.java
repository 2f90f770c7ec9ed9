/*
 * Rounded image view that, once setClickDark(true) is called, darkens its drawable while a finger
 * is down and restores it on release or cancel.
 */
package com.briteto.jingyun.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.makeramen.roundedimageview.RoundedImageView;

public class RadiusImageView extends RoundedImageView {

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageView(Context context) {
        super(context);
    }
   private boolean isClickDark;
    public void setClickDark(boolean clickDark){
        isClickDark=clickDark;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When darkening is off, every touch event goes straight to the superclass.
        if(isClickDark)
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*
                    设置滤镜变暗
                 */
                Drawable drawableDown = this.getDrawable();
                if (drawableDown != null) {
                    // mutate() gives this view its own drawable state, so the gray MULTIPLY filter
                    // does not darken other views that share the same drawable resource.
                    drawableDown.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                /*
                    清除滤镜
                 */
                Drawable drawableUp = this.getDrawable();
                if (drawableUp != null) {
                    drawableUp.mutate().clearColorFilter();
                }
                break;
        }

        // The event always reaches the superclass, so click handling still runs whether or not
        // darkening happened.
        return super.onTouchEvent(event);
    }
}
