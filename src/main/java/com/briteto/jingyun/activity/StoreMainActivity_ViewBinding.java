/*
 * Connects StoreMainActivity's view fields to the views with matching ids under a source view,
 * which is the window's decor view when only the activity is passed. Each lookup is a required
 * one, with the field name passed as a label for the error. unbind() nulls those fields and clears
 * the stored target, so a second call throws IllegalStateException.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tab.TvTabLayout;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.RadiusImageView;

public class StoreMainActivity_ViewBinding implements Unbinder {
  private StoreMainActivity target;

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target, View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RadiusImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'mTabLayout'", TvTabLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMainActivity target = this.target;
    // A null target means unbind() already ran; this guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.mTabLayout = null;
    target.layout = null;
    target.mViewPager = null;
  }
}
