/*
 * Attaches SplashScreenActivity's progress bar by looking up its id under a root view, by default
 * the window's decor view. unbind clears that field and the stored target, and a second call
 * throws IllegalStateException.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a ProgressBar.
    target.proBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'proBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proBar = null;
  }
}
