// Stand-in for TvRecyclerView's ListLayoutManager (com.owen.tvrecyclerview, not served): a single
// row or column of items.
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import com.owen.tvrecyclerview.TwoWayLayoutManager;

public class ListLayoutManager extends TwoWayLayoutManager {

    public ListLayoutManager(Context context, Orientation orientation) {
        super(context, orientation);
    }
}
