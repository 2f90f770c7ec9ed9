/*
 * Binds the activity's view fields for ButterKnife. The one-argument constructor searches the
 * window's decor view, and the two-argument one looks up each of ten ids in the given source and
 * assigns the view to the matching field. findRequiredViewAsType fails if a view is missing or has
 * the wrong type, naming the field in its message. unbind nulls the target reference first and
 * then every bound field, so a later access to those fields sees null.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tab.TvTabLayout;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.RadiusImageView;

public class OnlineRoomClientActivity_ViewBinding implements Unbinder {
  private OnlineRoomClientActivity target;

  @UiThread
  public OnlineRoomClientActivity_ViewBinding(OnlineRoomClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineRoomClientActivity_ViewBinding(OnlineRoomClientActivity target, View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RadiusImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.avatar1p = Utils.findRequiredViewAsType(source, R.id.avatar_1p, "field 'avatar1p'", RadiusImageView.class);
    target.avatar2p = Utils.findRequiredViewAsType(source, R.id.avatar_2p, "field 'avatar2p'", RadiusImageView.class);
    target.username1p = Utils.findRequiredViewAsType(source, R.id.username_1p, "field 'username1p'", TextView.class);
    target.username2p = Utils.findRequiredViewAsType(source, R.id.username_2p, "field 'username2p'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'mTabLayout'", TvTabLayout.class);
    target.standbyTag = Utils.findRequiredViewAsType(source, R.id.standby_tag, "field 'standbyTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRoomClientActivity target = this.target;
    // A second unbind call throws because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.avatar1p = null;
    target.avatar2p = null;
    target.username1p = null;
    target.username2p = null;
    target.gameName = null;
    target.gameImg = null;
    target.mTabLayout = null;
    target.standbyTag = null;
  }
}
