/*
 * Attaches the three views MineCollectActivity declares with @BindView by looking each up by id
 * under a root view and casting it to the field's type; unbind clears them again. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.HorizontalRecyclerView;
import com.briteto.jingyun.widget.LoadingView;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the quoted
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectActivity target = this.target;
    // A second unbind fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.loadView = null;
    target.mRecyclerView = null;
  }
}
