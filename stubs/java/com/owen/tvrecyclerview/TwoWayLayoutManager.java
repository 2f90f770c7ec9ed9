// Stand-in for TvRecyclerView's TwoWayLayoutManager (com.owen.tvrecyclerview, not served): a layout
// manager that lays its items out in one direction, named by Orientation; here the support library's
// LinearLayoutManager does the layout.
package com.owen.tvrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public abstract class TwoWayLayoutManager extends LinearLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public TwoWayLayoutManager(Context context, Orientation orientation) {
        super(context, orientation == Orientation.VERTICAL ? VERTICAL : HORIZONTAL, false);
    }
}
