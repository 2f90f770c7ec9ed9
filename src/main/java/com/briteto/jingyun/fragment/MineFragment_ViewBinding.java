/*
 * Binds MineFragment's twelve view fields to views found by id, and routes clicks on the account
 * and favorites rows to target.onClick. Each lookup is required, so a missing or wrongly typed
 * view makes binding fail and names the field. The two clickable views are also kept here so
 * unbind can detach their listeners after clearing every bound field.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.RadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View mineUserView;
  private View mineCollectView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.userKey = Utils.findRequiredViewAsType(source, R.id.user_key, "field 'userKey'", TextView.class);
    target.vipLay = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLay'", LinearLayout.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RadiusImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, which is why the failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.mine_user, "field 'mineUser' and method 'onClick'");
    target.mineUser = Utils.castView(view, R.id.mine_user, "field 'mineUser'", RelativeLayout.class);
    mineUserView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // press does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "field 'mineCollect' and method 'onClick'");
    target.mineCollect = Utils.castView(view, R.id.mine_collect, "field 'mineCollect'", RelativeLayout.class);
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineShop = Utils.findRequiredViewAsType(source, R.id.mine_shop, "field 'mineShop'", RelativeLayout.class);
    // The focus frames are bound as plain View, so no cast is needed.
    target.userFocus = Utils.findRequiredView(source, R.id.user_focus_view, "field 'userFocus'");
    target.collectFocus = Utils.findRequiredView(source, R.id.collect_focus_view, "field 'collectFocus'");
    target.shopFocus = Utils.findRequiredView(source, R.id.shop_focus_view, "field 'shopFocus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw
    // IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userKey = null;
    target.vipLay = null;
    target.vipTv = null;
    target.userAvatar = null;
    target.userName = null;
    target.mainLay = null;
    target.mineUser = null;
    target.mineCollect = null;
    target.mineShop = null;
    target.userFocus = null;
    target.collectFocus = null;
    target.shopFocus = null;

    // Removing the listeners drops the views' references to the fragment through the handlers.
    mineUserView.setOnClickListener(null);
    mineUserView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
  }
}
