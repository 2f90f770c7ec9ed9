/*
 * ButterKnife binding for GameDetailActivity. It looks up sixteen required views from the
 * activity's decor view and assigns them to its fields. It routes the clicks of play, collect and
 * setting to the single playGame method, which tells them apart by view id. unbind nulls all
 * sixteen fields, removes the three listeners and throws if called a second time.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.VerticalRecyclerView;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  /**
   * Each of the three view fields holds one clickable view, so unbind can remove its listener
   * after the activity's field is cleared.
   */
  private View view7f0900ab;

  private View view7f0900a5;

  private View view7f0900a6;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Uses the decor view as root, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has a different type, and its
    // message names the field.
    target.contentLay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'contentLay'", RelativeLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadView'", LoadingView.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    // Found and cast in two steps because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'playGame'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", LinearLayout.class);
    view7f0900ab = view;
    // The listener passes the clicked view to playGame, whose switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playGame(p0);
      }
    });
    // Same pattern as play: the collect view goes to the same playGame handler.
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'playGame'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", LinearLayout.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playGame(p0);
      }
    });
    // Setting is a TextView but still routes to playGame like the two layouts.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'playGame'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playGame(p0);
      }
    });
    // The remaining views need no listener and are found and cast in one call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'mRecyclerView'", VerticalRecyclerView.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.main_img, "field 'mainImg'", ImageView.class);
    target.explainImg = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'explainImg'", ImageView.class);
    target.erCodeImg = Utils.findRequiredViewAsType(source, R.id.er_code_img, "field 'erCodeImg'", ImageView.class);
    target.playTv = Utils.findRequiredViewAsType(source, R.id.play_tv, "field 'playTv'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameDescribe = Utils.findRequiredViewAsType(source, R.id.game_describe, "field 'gameDescribe'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.collectIcon = Utils.findRequiredViewAsType(source, R.id.collect_icon, "field 'collectIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the fields can still be cleared after the binding's own
    // reference is set to null.
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLay = null;
    target.loadView = null;
    target.mainLay = null;
    target.play = null;
    target.collect = null;
    target.setting = null;
    target.mRecyclerView = null;
    target.mainImg = null;
    target.explainImg = null;
    target.erCodeImg = null;
    target.playTv = null;
    target.gameName = null;
    target.gameIcon = null;
    target.gameDescribe = null;
    target.collectTv = null;
    target.collectIcon = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
