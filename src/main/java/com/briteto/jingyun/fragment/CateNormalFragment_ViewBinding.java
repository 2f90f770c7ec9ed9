/*
 * Connects CateNormalFragment's three bound fields to views in a given root, each found by id and
 * type-checked. unbind nulls them and clears target, so a second call throws
 * IllegalStateException.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.GridRecyclerView;
import com.briteto.jingyun.widget.LoadingView;

public class CateNormalFragment_ViewBinding implements Unbinder {
    private CateNormalFragment target;

    @UiThread
    public CateNormalFragment_ViewBinding(CateNormalFragment target, View source) {
        this.target = target;

        target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cate_child_recyclerview, "field 'mRecyclerView'", GridRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CateNormalFragment target = this.target;
        // A null target means unbind already ran for this fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLay = null;
        target.loadView = null;
        target.mRecyclerView = null;
    }
}
