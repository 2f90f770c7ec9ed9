/*
 * Butter Knife binding for HandleCheckActivity. The constructor looks up each control of the
 * gamepad-check layout by id under a root view and stores it in the activity's fields, cast to
 * RelativeLayout, ImageView or HandleView; unbind() later clears those fields. The views must
 * already exist when the binding is built, so construction follows setting the content view, and
 * unbind() may run only once.
 */
package com.briteto.jingyun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.HandleView;

public class HandleCheckActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets it to null, which is how a second unbind() is detected.
     */
    private HandleCheckActivity target;

    @UiThread
    public HandleCheckActivity_ViewBinding(HandleCheckActivity target) {
        // Searches the whole window for the bound ids, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleCheckActivity_ViewBinding(HandleCheckActivity target, View source) {
        this.target = target;
        // Each lookup is required: Butter Knife throws if the id is absent or the view is not of
        // the given class. The quoted field name goes into that error message.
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
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HandleCheckActivity target = this.target;
        if (target == null) {
            // Unbinding twice is an error, not a silent no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the activity's references to the layout's views once the
        // binding ends.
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
    }
}
