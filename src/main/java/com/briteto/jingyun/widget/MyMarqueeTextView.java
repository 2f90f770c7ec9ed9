package com.briteto.jingyun.widget;

import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * One line of text that scrolls in from the right edge and out at the left at a steady speed. When
 * it has gone by, the listener is told how many passes are done; the owner then decides what comes
 * next. The scroll can be paused and resumed where it stood.
 */
public class MyMarqueeTextView extends TextView {
    /** scrolling speed, in dp a second */
    private static final int SPEED_DP = 100;

    public interface OnComputeScrollListener {
        void onComputeScroll(int count);
    }

    private final Scroller scroller;
    private OnComputeScrollListener listener;
    private boolean running;
    private boolean paused;
    private int count;

    public MyMarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);
        // No ellipsis, so the whole text is drawn and can scroll past.
        setEllipsize(null);
        scroller = new Scroller(context, new LinearInterpolator());
    }

    public void setOnComputeScrollListener(OnComputeScrollListener listener) {
        this.listener = listener;
    }

    /** Starts a pass once the view has its width. */
    public void startScroll() {
        paused = false;
        // Posted so getWidth is the laid-out width rather than 0.
        post(new Runnable() {
            @Override
            public void run() {
                running = true;
                // A scroll of minus the width puts the start of the text just past the right edge.
                scrollFrom(-getWidth());
            }
        });
    }

    public void pauseScroll() {
        if (!paused) {
            paused = true;
            scroller.forceFinished(true);
        }
    }

    public void resumeScroll() {
        if (paused) {
            paused = false;
            scrollFrom(getScrollX());
        }
    }

    private void scrollFrom(int x) {
        if (!running || paused) {
            return;
        }
        // The pass ends when the right end of the text reaches the left edge.
        int end = (int) getPaint().measureText(getText().toString());
        int distance = Math.max(0, end - x);
        // Example: width 1000 px, text 500 px, density 2 gives distance 1500 and 1500*1000/200 =
        // 7500 ms. Resuming recomputes from the current x, so the speed stays the same.
        int duration = (int) (distance * 1000L / (SPEED_DP * getResources().getDisplayMetrics().density));
        scroller.startScroll(x, 0, distance, 0, duration);
        scrollTo(x, 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The paused check also keeps a forceFinished scroller from being counted as a finished
        // pass.
        if (!running || paused) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        } else if (scroller.isFinished()) {
            running = false;
            // Counts every finished pass since construction; it is never reset.
            count++;
            if (listener != null) {
                listener.onComputeScroll(count);
            }
        }
    }
}
