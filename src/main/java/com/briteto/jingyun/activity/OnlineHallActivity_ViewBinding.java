/*
 * Binds the six views OnlineHallActivity uses into its fields and nulls them on unbind: avatar,
 * name label, tab bar, room grid, loading view and refresh layout. The activity's methods read
 * these fields directly without null checks.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tab.TvTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.GridRecyclerView;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.RadiusImageView;

public class OnlineHallActivity_ViewBinding implements Unbinder {
  private OnlineHallActivity target;

  @UiThread
  public OnlineHallActivity_ViewBinding(OnlineHallActivity target) {
    // Searches the window decor view, so the whole activity hierarchy is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineHallActivity_ViewBinding(OnlineHallActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another class makes Butter Knife throw, with the
    // quoted field name in the message.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RadiusImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'mTabLayout'", TvTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", GridRecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineHallActivity target = this.target;
    // Unbinding twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.loadView = null;
    target.refreshLayout = null;
  }
}
