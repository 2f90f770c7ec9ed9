/*
 * ButterKnife binding for HandleChoseDialog: it finds the title and name TextViews in a source
 * view and assigns them into the dialog's fields, and unbind clears them again.
 */
package com.briteto.jingyun.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briteto.jingyun.R;

public class HandleChoseDialog_ViewBinding implements Unbinder {
    private HandleChoseDialog target;

    @UiThread
    public HandleChoseDialog_ViewBinding(HandleChoseDialog target){
        // This one-argument form searches the dialog window's decor view, while HandleChoseDialog
        // itself binds against its inflated layout.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public HandleChoseDialog_ViewBinding(HandleChoseDialog target, View source) {
        this.target = target;

        // The string names the field in the error thrown when the view is missing or has the wrong
        // type.
        target.titleTv = Utils.findRequiredViewAsType(source,R.id.title,"field 'titleTv'",TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleChoseDialog target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
        target.nameTv = null;

    }

}
