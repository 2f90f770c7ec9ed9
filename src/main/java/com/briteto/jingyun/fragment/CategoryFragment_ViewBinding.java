/*
 * Binds the four CategoryFragment view fields to views found by id in the inflated layout, and
 * clears them again in unbind. Each lookup is required, so a missing view or one of the wrong type
 * makes binding fail, with the field name in the message.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.NoScrollViewPager;
import com.briteto.jingyun.widget.VerticalRecyclerView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.mParentRecycler = Utils.findRequiredViewAsType(source, R.id.cate_parent_recyclerview, "field 'mParentRecycler'", VerticalRecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // The target is nulled before the fields are cleared, so unbind works once and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLay = null;
    target.loadView = null;
    target.mParentRecycler = null;
    target.mViewPager = null;
  }
}
