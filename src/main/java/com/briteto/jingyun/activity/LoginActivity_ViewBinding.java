/*
 * Connects LoginActivity's annotated fields and its onClick method to the views of the inflated
 * layout. The constructor looks up each required view by id and stores it on the activity. For the
 * four clickable views it also keeps its own reference and installs a DebouncingOnClickListener
 * that forwards to onClick. unbind reverses all of this.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewWechat;

  private View viewQq;

  private View viewGetCode;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", RelativeLayout.class);
    // Kept separately so unbind can remove the listener after the activity's fields are cleared.
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", RelativeLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectWechat = Utils.findRequiredView(source, R.id.select_wechat, "field 'selectWechat'");
    target.selectqq = Utils.findRequiredView(source, R.id.select_qq, "field 'selectqq'");
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code, "field 'getCodeBtn'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login, "field 'loginBtn'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.verEd = Utils.findRequiredViewAsType(source, R.id.verification_ed, "field 'verEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLay = null;
    target.wechat = null;
    target.qq = null;
    target.selectWechat = null;
    target.selectqq = null;
    target.getCodeBtn = null;
    target.loginBtn = null;
    target.phoneEd = null;
    target.verEd = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
