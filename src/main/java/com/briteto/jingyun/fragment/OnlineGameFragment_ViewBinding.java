/*
 * Binds the views of an OnlineGameFragment layout into the fragment's fields, ButterKnife style,
 * and clears them again. The constructor looks up each view by id in the given source view and
 * casts it to the field's type. unbind nulls the same fields so the fragment stops holding those
 * views. The binding keeps its target until unbind, and unbind may run only once per binding.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.HorizontalRecyclerView;
import com.briteto.jingyun.widget.LoadingView;

public class OnlineGameFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private OnlineGameFragment target;

  @UiThread
  public OnlineGameFragment_ViewBinding(OnlineGameFragment target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing from source or
    // the view is not of the given class, and the quoted field name goes into that error message.
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusLay = Utils.findRequiredViewAsType(source, R.id.status_lay, "field 'statusLay'", LinearLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.createdTimeTv = Utils.findRequiredViewAsType(source, R.id.created_time, "field 'createdTimeTv'", TextView.class);
    target.manufacturerTv = Utils.findRequiredViewAsType(source, R.id.manufacturer, "field 'manufacturerTv'", TextView.class);
    target.gameNameTv = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameNameTv'", TextView.class);
    target.playTimeTv = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'playTimeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);
    target.statusOne = Utils.findRequiredViewAsType(source, R.id.status_btn_one, "field 'statusOne'", TextView.class);
    target.statusTwo = Utils.findRequiredViewAsType(source, R.id.status_btn_two, "field 'statusTwo'", TextView.class);
    target.statusThree = Utils.findRequiredViewAsType(source, R.id.status_btn_three, "field 'statusThree'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call hits the exception above instead of
    // running again.
    this.target = null;

    target.mainLay = null;
    target.refreshLayout = null;
    target.statusLay = null;
    target.loadView = null;
    target.createdTimeTv = null;
    target.manufacturerTv = null;
    target.gameNameTv = null;
    target.playTimeTv = null;
    target.statusTv = null;
    target.statusOne = null;
    target.statusTwo = null;
    target.statusThree = null;
    target.mRecyclerView = null;
  }
}
