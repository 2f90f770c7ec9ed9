/*
 * A TvRecyclerView grid for D-pad use. It holds focus on the current item when up or down finds no
 * target in an inner row, draws the focused child last so it sits above its neighbours, and
 * reports when focus enters from outside. requestChildFocus records the adapter position that
 * dispatchKeyEvent uses for its row test. columnNum must match the layout's column count for that
 * test to pick the right rows. Vertical smooth scrolls are stretched by one pixel in their
 * direction.
 */
package com.briteto.jingyun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class GridRecyclerView extends TvRecyclerView {
    private static final String TAG = "GridRecyclerView";
    private boolean mCanFocusOutVertical = true;//是否可以垂直移动焦点
    private boolean mCanFocusOutHorizontal = true;//是否可以水平移动焦点
    private int mCurrentFocusPosition =0;//保存当前选中位置
    /**
     * Used only by the first/last row test in dispatchKeyEvent; it defaults to 2 columns.
     */
    private int columnNum =2;
    private FocusLostListener mFocusLostListener;
    private FocusGainListener mFocusGainListener;

    public interface FocusLostListener{
        void onFocusLost(View oldFocus,int position);
    }

    public interface FocusGainListener{
        void onFocusGain(View child, View focused);
    }


    public void setColumnNum(int n){
        columnNum =n;
    }

    public boolean isCanFocusOutVertical() {
        return mCanFocusOutVertical;
    }

    public void setCanFocusOutVertical(boolean mCanFocusOutVertical) {
        this.mCanFocusOutVertical = mCanFocusOutVertical;
    }

    public boolean isCanFocusOutHorizontal() {
        return mCanFocusOutHorizontal;
    }

    public void setCanFocusOutHorizontal(boolean mCanFocusOutHorizontal) {
        this.mCanFocusOutHorizontal = mCanFocusOutHorizontal;
    }

    @Override
    public View focusSearch(int direction) {
        return super.focusSearch(direction);
    }

    public void setFocusLostListener(FocusLostListener listener){
        mFocusLostListener = listener;
    }

    public void setGainFocusListener(FocusGainListener listener){
        mFocusGainListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // hasFocus is checked before super runs, so it is still false exactly when focus arrives
        // from outside the grid. That is the only case in which the gain listener fires.
        if(!hasFocus()&&mFocusGainListener!=null){
            mFocusGainListener.onFocusGain(child,focused);
        }
        super.requestChildFocus(child, focused);
        // This is the adapter position, not the child index, so dispatchKeyEvent can compare it
        // against the item count.
        mCurrentFocusPosition  = getChildViewHolder(child).getAdapterPosition();
    }

    /**
     * 上下键找不到下一个焦点时，若当前既不在第一行也不在最后一行，则保持当前焦点
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN){
                View focusedChild = getFocusedChild();

                View found = null;
                // Any exception from FocusFinder leaves found null, which then goes through the
                // same row test as "no target".
                try {
                    found = keyCode==KeyEvent.KEYCODE_DPAD_UP?
                            FocusFinder.getInstance().findNextFocus(this, focusedChild, View.FOCUS_UP):
                            FocusFinder.getInstance().findNextFocus(this,focusedChild,View.FOCUS_DOWN);

                } catch (Exception e) {

                }
                //找不到下一个焦点
                if (found == null && mCurrentFocusPosition>=columnNum
                        &&mCurrentFocusPosition<getAdapter().getItemCount()-(getAdapter().getItemCount()%columnNum==0?columnNum:getAdapter().getItemCount()%columnNum)) {
                    // Reached when nothing lies in that direction and the item is in neither the
                    // first nor the last row. The last row starts at count minus count%columnNum,
                    // or minus columnNum when the count divides evenly. With 10 items and 3
                    // columns, positions 3 to 8 are held; with 9 items, positions 3 to 5.
                    // Returning true consumes the key.
                    focusedChild.requestFocus();
                    return true;
                }else {
                    if(found == null) {
                        return super.dispatchKeyEvent(event);
                    }else{
                        return super.dispatchKeyEvent(event);
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);

    }

    private int mSelectedPosition = 0;

    public GridRecyclerView(Context context) {

        // Each constructor chains down to the three-argument one, which also calls init.
        this(context, null);

        init();

    }

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);

        init();

    }

    public GridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init();

    }

    private void init() {

        // Without this, getChildDrawingOrder below is not consulted.
        setChildrenDrawingOrderEnabled(true);

    }

    @Override

    public void onDraw(Canvas c) {

        // Recorded before drawing so getChildDrawingOrder can move the focused child to last: its
        // index among the children, -1 when none is focused.
        mSelectedPosition = this.indexOfChild(getFocusedChild());

        super.onDraw(c);

    }

    @Override

    protected int getChildDrawingOrder(int childCount, int i) {

        // Swaps the focused child with the last one. With 5 children and the focus at 2, i=2
        // returns 4 and i=4 returns 2, so the order is 0,1,4,3,2 and the focused child is drawn on
        // top. -1 means no focused child, and the order is left unchanged.
        if (mSelectedPosition < 0) return i;

        final int lastIndex = childCount - 1;

        if (i == lastIndex) {

            return mSelectedPosition <= i ? mSelectedPosition : i;

        } else if (i == mSelectedPosition) {

            return lastIndex;

        }

        return i;

    }

    @Override

    public void smoothScrollBy(int dx, int dy) {

        // Adds one pixel in the scroll direction, e.g. dy 120 becomes 121 and -120 becomes -121.
        // dx and a zero dy pass through unchanged.
        if (dy > 0)

            super.smoothScrollBy(dx, dy + 1);

        else if (dy < 0)

            super.smoothScrollBy(dx, dy - 1);

        else

            super.smoothScrollBy(dx, dy);

    }

}
