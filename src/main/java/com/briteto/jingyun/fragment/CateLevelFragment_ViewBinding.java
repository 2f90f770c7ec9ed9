/*
 * Connects CateLevelFragment's bound fields to views in a given root. The constructor finds each
 * required view by id, checks its type and assigns it to the matching package-visible field.
 * unbind reverses this by nulling every field, and it clears its own target so the same binding
 * cannot be released twice.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.VerticalRecyclerView;

public class CateLevelFragment_ViewBinding implements Unbinder {
    private CateLevelFragment target;

    @UiThread
    public CateLevelFragment_ViewBinding(CateLevelFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view with this id is
        // missing or has the wrong type.
        target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
        target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recyclerview, "field 'mHotRecyclerView'", VerticalRecyclerView.class);
        target.mUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.up_recyclerview, "field 'mUpRecyclerView'", VerticalRecyclerView.class);
        target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'mNewsRecyclerView'", VerticalRecyclerView.class);
        target.hotTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'hotTitle'", TextView.class);
        target.upTitle = Utils.findRequiredViewAsType(source, R.id.up_title, "field 'upTitle'", TextView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateLevelFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently running again on a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLay = null;
        target.loadView = null;
        target.mHotRecyclerView = null;
        target.mUpRecyclerView = null;
        target.mNewsRecyclerView = null;
        target.hotTitle = null;
        target.upTitle = null;
        target.newsTitle = null;
    }
}
