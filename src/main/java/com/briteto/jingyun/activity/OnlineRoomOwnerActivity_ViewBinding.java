/*
 * Connects OnlineRoomOwnerActivity's annotated view fields to the views of its layout and wires
 * the player 2 slot's click to the activity's onClick. The one-argument constructor searches the
 * window's decor view. Each lookup is required, so a missing id or a wrong view type throws at
 * bind time. unbind reverses this once: it nulls every field and detaches the click listener, and
 * a second call throws.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.owen.tab.TvTabLayout;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.RadiusImageView;

public class OnlineRoomOwnerActivity_ViewBinding implements Unbinder {
    private OnlineRoomOwnerActivity target;

    /**
     * Kept only so unbind can remove the click listener from the slot 2 view.
     */
    private View view2131755280;

    @UiThread
    public OnlineRoomOwnerActivity_ViewBinding(OnlineRoomOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineRoomOwnerActivity_ViewBinding(final OnlineRoomOwnerActivity target, View source) {
        this.target = target;

        View view;
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'",
                RadiusImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'",
                TextView.class);
        target.avatar1p = Utils.findRequiredViewAsType(source, R.id.avatar_1p, "field 'avatar1p'",
                RadiusImageView.class);
        target.avatar2p = Utils.findRequiredViewAsType(source, R.id.avatar_2p, "field 'avatar2p'",
                RadiusImageView.class);
        target.username1p = Utils.findRequiredViewAsType(source, R.id.username_1p, "field 'username1p'",
                TextView.class);
        target.username2p = Utils.findRequiredViewAsType(source, R.id.username_2p, "field 'username2p'",
                TextView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'",
                TextView.class);
        target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'",
                ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'mTabLayout'",
                TvTabLayout.class);
        target.standbyTag = Utils.findRequiredViewAsType(source, R.id.standby_tag, "field 'standbyTag'",
                ImageView.class);
        target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'",
                RelativeLayout.class);
        target.layout1p = Utils.findRequiredViewAsType(source, R.id.layout_1p, "field 'layout1p'",
                RelativeLayout.class);
        // layout_2p is looked up once as a plain View, because the same view both fills the field
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.layout_2p, "field 'layout2p' and method 'onClick'");
        target.layout2p = Utils.castView(view, R.id.layout_2p, "field 'layout2p'",
                RelativeLayout.class);
        view2131755280 = view;
        // The debouncing listener ignores a click that follows another before it re-enables, so a
        // fast double press reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectView1p = Utils.findRequiredView(source, R.id.select_view_1p, "field 'selectView1p'");
        target.selectView2p = Utils.findRequiredView(source, R.id.select_view_2p, "field 'selectView2p'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineRoomOwnerActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception rather than writing
        // to fields again.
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
        target.mainLay = null;
        target.layout1p = null;
        target.layout2p = null;
        target.selectView1p = null;
        target.selectView2p = null;

        // Detaching the listener drops the anonymous class's reference back to the activity held
        // by the view.
        view2131755280.setOnClickListener(null);
        view2131755280 = null;
    }
}
