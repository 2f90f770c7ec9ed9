/*
 * Base RecyclerView adapter that places an optional header view at position 0 ahead of a typed
 * data list. Subclasses supply onCreateView and onBindView for body rows. This class reports the
 * extra header row in getItemCount and maps adapter positions to list indices by subtracting one
 * when a header exists. It also makes the header span a full row under a GridLayoutManager.
 */
package com.briteto.jingyun.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HeadRecycleAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_BODY = 1;

    private List<T> recList = new ArrayList<T>();
    private View mHeaderView;

    /**
     * A single header view is stored. The insertion notice at 0 lets an attached RecyclerView
     * shift the body rows down by one.
     */
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        this.notifyItemInserted(0);
    }
    /**
     * Only the list reference is swapped and no change is notified, so the caller must refresh the
     * adapter afterwards.
     */
    public void setData(List<T> recList){
        this.recList=recList;
    }
    public List<T> getData() {
        return recList;
    }

    public abstract void onBindView(VH holder, T data, int pos);

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup v);

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The header holder always wraps the one stored view. Every other view type goes to the
        // subclass factory.
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            return new HeadViewHolder(mHeaderView);
        }
        return onCreateView(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        int pos = position;
        // With a header present, adapter position 3 binds recList.get(2) and passes 2 as pos, so
        // subclasses always see data indices.
        if (mHeaderView != null)
            pos = position - 1;
        this.onBindView((VH) holder, recList.get(pos), pos);
    }

    public int getTotalCount() {
        return recList.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? recList.size() : recList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_BODY;
        if (position == 0) return TYPE_HEADER;
        return TYPE_BODY;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes all getSpanCount() columns and each body row takes one. The
                    // lookup checks the view type at layout time, so a header added after
                    // attachment is still handled.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public boolean includHead() {
        return mHeaderView != null;
    }

}
