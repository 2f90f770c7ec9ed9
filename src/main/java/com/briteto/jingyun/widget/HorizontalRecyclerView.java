package com.briteto.jingyun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * TvRecyclerView
 *  1.左右按键时防止焦点在列表中间丢失
 *
 */

public class HorizontalRecyclerView extends TvRecyclerView {

    private static final String TAG = "HorizontalRecyclerView";

    private boolean mCanFocusOutVertical = true;
    private boolean mCanFocusOutHorizontal = true;

    private FocusLostListener mFocusLostListener;
    private FocusGainListener mFocusGainListener;

    private int mCurrentFocusPosition = 0;
    //The position of the item selected at present
    private int mSelectedPosition = 0;

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HorizontalRecyclerView(Context context) {
        // init() also runs in the three-argument constructor, so this call repeats it; enabling
        // the drawing order twice has no further effect.
        this(context,null);
        init();
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public boolean isCanFocusOutVertical() {
        return mCanFocusOutVertical;
    }

    public void setCanFocusOutVertical(boolean canFocusOutVertical) {
        mCanFocusOutVertical = canFocusOutVertical;
    }

    public boolean isCanFocusOutHorizontal() {
        return mCanFocusOutHorizontal;
    }

    public void setCanFocusOutHorizontal(boolean canFocusOutHorizontal) {
        mCanFocusOutHorizontal = canFocusOutHorizontal;
    }

    @Override
    public View focusSearch(int direction) {
        return super.focusSearch(direction);
    }

    /**
     * Definition of TvRecyclerView focus loss event.
     */
    public interface FocusLostListener{
        void onFocusLost(View lostFocusView,int direction);
    }

    /**
     * 列表由未获取焦点变为获取焦点时回调
     */
    public interface FocusGainListener{
        void onFocusGain(View parent,View child);
    }

    public void setFocusLostListener(FocusLostListener focusLostListener){
        this.mFocusLostListener = focusLostListener;
    }

    public void setGainFocusListener(FocusGainListener focusGainListener){
        this.mFocusGainListener = focusGainListener;
    }

    /**
     * Fires the gain listener only while the list itself had no focus, before super moves focus
     * in, so moves between children inside the list do not fire it.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        /**
         * 由未获取焦点到获取焦点状态则返回获取焦点
         */
        if (!this.hasFocus() && mFocusGainListener != null) {
            mFocusGainListener.onFocusGain(child,focused);
        }
        super.requestChildFocus(child, focused);
        // The adapter position is stored on every focus move; dispatchKeyEvent compares it with 0
        // and itemCount-1 to decide whether the focused item sits at an end.
        mCurrentFocusPosition = getChildViewHolder(child).getAdapterPosition();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            /**
             * keep focus on the current item when no next view is found and the item is not at either end.
             */
            int key = event.getKeyCode();
            if(key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT) {
                final View focusedView = getFocusedChild();
                View nextFocusView = null;
                // Any exception from the focus search is swallowed and is treated the same as
                // finding no next view.
                try {
                     nextFocusView = (key == KeyEvent.KEYCODE_DPAD_LEFT )?
                             FocusFinder.getInstance().findNextFocus(this,focusedView, View.FOCUS_LEFT):
                             FocusFinder.getInstance().findNextFocus(this,focusedView, View.FOCUS_RIGHT);
                }catch (Exception e){

                }
                if(nextFocusView == null){
                    // At the first or last item the key goes to super, so focus can leave the
                    // list; in the middle a null result means the next item is not laid out yet,
                    // and the key is consumed.
                    if(mCurrentFocusPosition == 0 || mCurrentFocusPosition == getAdapter().getItemCount() -1) {
                    } else {
                        focusedView.requestFocus();//focus loss prevention
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void init(){
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * records the position of the focused child for the drawing order.
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        final View focusedView = this.getFocusedChild();
        // Stores the focused child's index among the children; it is -1 when no child has focus,
        // and getChildDrawingOrder then keeps the default order.
        mSelectedPosition = indexOfChild(focusedView);
        super.onDraw(canvas);
    }

    /**
     * swaps the selected child with the last one so that the selected child is drawn on top.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Swaps index mSelectedPosition with the last index. With childCount 5 and selected 2, the
        // order is 0,1,4,3,2, so child 2 is drawn last and on top.
        if (mSelectedPosition < 0) return i;

        if (i == childCount - 1) {
            // If the selected index is past the last child, returning i keeps the order valid and
            // draws nothing out of range.
            return mSelectedPosition > i ? i : mSelectedPosition;

        } else if (i == mSelectedPosition) {
            return childCount - 1;
        } else {
            return i;
        }
    }

    /**
     * 平滑滚动,水平滚动位移额外加1
     *
     * @param dx The distance to scroll in x direction
     * @param dy The distance to scroll in y direction
     */
    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Each non-zero horizontal scroll gets one extra pixel in its own direction, so dx 100
        // becomes 101 and -100 becomes -101. dx 0 is passed on unchanged so that a purely vertical
        // scroll gains no sideways motion.
        if (dx > 0) {
            super.smoothScrollBy(dx + 1, dy);
        } else if (dx < 0) {
            super.smoothScrollBy(dx - 1, dy);
        } else {
            super.smoothScrollBy(dx, dy);
        }
    }
}
