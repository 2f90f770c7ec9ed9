/*
 * RecyclerView decoration that adds a fixed 10dp gap to the right of every item.
 */
package com.briteto.jingyun.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briteto.common.util.CommonUtil;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;

    public SimplePaddingDecoration(Context context) {
        // The dp value is converted to pixels once, here, for the given context's density.
        dividerHeight = CommonUtil.dip2px(context, 10.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the right offset is set; the other sides keep what the superclass left in outRect.
        outRect.right = dividerHeight;
    }
}
