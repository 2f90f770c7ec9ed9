/*
 * Looks up SettingFragment's layout views by id and attaches a click listener to each of the four
 * entries that forwards to target.onClick. The four clickable views are also kept in fields so
 * that unbind can detach their listeners. unbind then clears every bound field and can run only
 * once, throwing IllegalStateException if called again.
 */
package com.briteto.jingyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Holds the setting_handle view so unbind can remove its listener; the next three fields do the
   * same for setting_explain, setting_feedback and setting_about.
   */
  private View view2131755570;

  private View view2131755573;

  private View view2131755576;

  private View view2131755579;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    // findRequiredView throws when the id is missing and castView then checks the type, so a
    // layout that lacks any entry fails here at bind time.
    view = Utils.findRequiredView(source, R.id.setting_handle, "field 'setHandle' and method 'onClick'");
    target.setHandle = Utils.castView(view, R.id.setting_handle, "field 'setHandle'", RelativeLayout.class);
    view2131755570 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // press opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_explain, "field 'setExplain' and method 'onClick'");
    target.setExplain = Utils.castView(view, R.id.setting_explain, "field 'setExplain'", RelativeLayout.class);
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'setFeedBack' and method 'onClick'");
    target.setFeedBack = Utils.castView(view, R.id.setting_feedback, "field 'setFeedBack'", RelativeLayout.class);
    view2131755576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'setAbout' and method 'onClick'");
    target.setAbout = Utils.castView(view, R.id.setting_about, "field 'setAbout'", RelativeLayout.class);
    view2131755579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.handleFocus = Utils.findRequiredView(source, R.id.handle_focus_view, "field 'handleFocus'");
    target.explainFocus = Utils.findRequiredView(source, R.id.explain_focus_view, "field 'explainFocus'");
    target.feedBackFocus = Utils.findRequiredView(source, R.id.feedback_focus_view, "field 'feedBackFocus'");
    target.aboutFocus = Utils.findRequiredView(source, R.id.about_focus_view, "field 'aboutFocus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLay = null;
    target.setHandle = null;
    target.setExplain = null;
    target.setFeedBack = null;
    target.setAbout = null;
    target.handleFocus = null;
    target.explainFocus = null;
    target.feedBackFocus = null;
    target.aboutFocus = null;

    // Listeners are detached as well as the fields nulled, so the views no longer hold a listener
    // that refers to the fragment.
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
    view2131755576.setOnClickListener(null);
    view2131755576 = null;
    view2131755579.setOnClickListener(null);
    view2131755579 = null;
  }
}
