// Stand-in for TvRecyclerView's SpacingItemDecoration (com.owen.tvrecyclerview, not served): leaves the
// given vertical and horizontal gaps after every item.
package com.owen.tvrecyclerview.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mVerticalSpacing;
    private final int mHorizontalSpacing;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mHorizontalSpacing, mVerticalSpacing);
    }
}
