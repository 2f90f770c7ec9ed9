/*
 * Wires the views of HandleRepairActivity's gamepad screen into the activity's fields, and clears
 * them again on unbind. Each view is looked up by id under a root view: two joystick areas, face
 * buttons, D-pad, start and back, triggers and bumpers, two HandleView widgets and a toast label.
 * Construction must come after the activity's layout is set, since every lookup needs its view to
 * exist, and unbind may run only once.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.HandleView;

public class HandleRepairActivity_ViewBinding implements Unbinder {
  private HandleRepairActivity target;

  @UiThread
  public HandleRepairActivity_ViewBinding(HandleRepairActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // whole hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleRepairActivity_ViewBinding(HandleRepairActivity target, View source) {
    // The target is kept so unbind can later null the same fields; a null target marks the
    // bindings as cleared.
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view is not of the
    // stated class, Butter Knife throws, and the quoted field name appears in the error message.
    target.joystickLeft = Utils.findRequiredViewAsType(source, R.id.yaogan_left, "field 'joystickLeft'", RelativeLayout.class);
    target.joystickRight = Utils.findRequiredViewAsType(source, R.id.yaogan_right, "field 'joystickRight'", RelativeLayout.class);
    target.buttonA = Utils.findRequiredViewAsType(source, R.id.button_a, "field 'buttonA'", ImageView.class);
    target.buttonB = Utils.findRequiredViewAsType(source, R.id.button_b, "field 'buttonB'", ImageView.class);
    target.buttonX = Utils.findRequiredViewAsType(source, R.id.button_x, "field 'buttonX'", ImageView.class);
    target.buttonY = Utils.findRequiredViewAsType(source, R.id.button_y, "field 'buttonY'", ImageView.class);
    target.dpadUp = Utils.findRequiredViewAsType(source, R.id.dpad_up, "field 'dpadUp'", ImageView.class);
    target.dpadLeft = Utils.findRequiredViewAsType(source, R.id.dpad_left, "field 'dpadLeft'", ImageView.class);
    target.dpadRight = Utils.findRequiredViewAsType(source, R.id.dpad_right, "field 'dpadRight'", ImageView.class);
    target.dpadDown = Utils.findRequiredViewAsType(source, R.id.dpad_down, "field 'dpadDown'", ImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lt = Utils.findRequiredViewAsType(source, R.id.lt, "field 'lt'", ImageView.class);
    target.rt = Utils.findRequiredViewAsType(source, R.id.rt, "field 'rt'", ImageView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", ImageView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", ImageView.class);
    target.handleLeft = Utils.findRequiredViewAsType(source, R.id.handle_left, "field 'handleLeft'", HandleView.class);
    target.handleRight = Utils.findRequiredViewAsType(source, R.id.handle_right, "field 'handleRight'", HandleView.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleRepairActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the old view tree
    // is not held through these fields after unbinding.
    target.joystickLeft = null;
    target.joystickRight = null;
    target.buttonA = null;
    target.buttonB = null;
    target.buttonX = null;
    target.buttonY = null;
    target.dpadUp = null;
    target.dpadLeft = null;
    target.dpadRight = null;
    target.dpadDown = null;
    target.start = null;
    target.back = null;
    target.lt = null;
    target.rt = null;
    target.lb = null;
    target.rb = null;
    target.handleLeft = null;
    target.handleRight = null;
    target.toast = null;
  }
}
