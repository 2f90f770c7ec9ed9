package com.briteto.jingyun.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A ViewPager that only its owner pages: swipes and arrow keys don't turn the page, and
 * setCurrentItem jumps without the sliding animation.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the children of the page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Arrow keys then fall through to normal focus moves instead of turning the page.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // setCurrentItem(int, boolean) is not overridden, so a caller asking for a smooth scroll
        // still gets the animation.
        super.setCurrentItem(item, false);
    }
}
