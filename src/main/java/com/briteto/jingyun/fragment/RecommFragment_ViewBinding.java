/*
 * Looks up the four layout views of RecommFragment by id when constructed and clears them again in
 * unbind. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind
 * can run only once: a second call throws IllegalStateException.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.HorizontalRecyclerView;
import com.briteto.jingyun.widget.LoadingView;

public class RecommFragment_ViewBinding implements Unbinder {
  private RecommFragment target;

  @UiThread
  public RecommFragment_ViewBinding(RecommFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", HorizontalRecyclerView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call sees null and fails.
    this.target = null;

    target.refreshLayout = null;
    target.loadView = null;
    target.mRecyclerView = null;
    target.mainLay = null;
  }
}
