// Stand-in for TvRecyclerView (com.owen.tvrecyclerview), which no registry serves: a RecyclerView for a
// TV remote. Its focusable item views report to an OnItemListener when they take the focus (selected),
// lose it (pre-selected) and are clicked; with memory focus on, the focus coming back into the list goes
// to the item that had it last. Focus entering or leaving the list as a whole reaches the list's own
// OnFocusChangeListener.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class TvRecyclerView extends RecyclerView {

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }

    private OnItemListener mItemListener;
    private boolean mMemoryFocus;
    private int mLastFocusPosition = NO_POSITION;
    private boolean mFocusInside;

    private final OnClickListener mItemClick = new OnClickListener() {
        @Override
        public void onClick(View itemView) {
            if (mItemListener != null && itemView.getParent() == TvRecyclerView.this) {
                mItemListener.onItemClick(TvRecyclerView.this, itemView, getChildLayoutPosition(itemView));
            }
        }
    };

    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusWatcher = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (oldFocus != null && oldFocus != newFocus && oldFocus.getParent() == TvRecyclerView.this && mItemListener != null) {
                mItemListener.onItemPreSelected(TvRecyclerView.this, oldFocus, getChildLayoutPosition(oldFocus));
            }
            if (newFocus != null && newFocus.getParent() == TvRecyclerView.this) {
                mLastFocusPosition = getChildLayoutPosition(newFocus);
                if (mItemListener != null) {
                    mItemListener.onItemSelected(TvRecyclerView.this, newFocus, mLastFocusPosition);
                }
            }
            boolean inside = newFocus != null && newFocus != TvRecyclerView.this && isInside(newFocus);
            if (inside != mFocusInside) {
                mFocusInside = inside;
                OnFocusChangeListener listener = getOnFocusChangeListener();
                if (listener != null) {
                    listener.onFocusChange(TvRecyclerView.this, inside);
                }
            }
        }
    };

    public TvRecyclerView(Context context) {
        this(context, null);
    }

    public TvRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener listener) {
        mItemListener = listener;
    }

    public void setMemoryFocus(boolean memoryFocus) {
        mMemoryFocus = memoryFocus;
    }

    private boolean isInside(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // item layouts say which views are items: a focusable root is one, a header of tiles is not
        if (child.isFocusable()) {
            child.setOnClickListener(mItemClick);
        }
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        if (mMemoryFocus && !hasFocus() && getLayoutManager() != null && mLastFocusPosition != NO_POSITION) {
            View last = getLayoutManager().findViewByPosition(mLastFocusPosition);
            if (last != null && last.isFocusable() && last.getVisibility() == VISIBLE) {
                views.add(last);
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(mFocusWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusWatcher);
        super.onDetachedFromWindow();
    }
}
