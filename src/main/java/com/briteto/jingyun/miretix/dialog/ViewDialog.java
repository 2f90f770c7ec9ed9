/*
 * Base dialog that shows a view supplied by the caller as its window content. The constructor
 * shows and cancels once so the window exists, then keeps the window and its attributes. Each
 * sizing or placement setter edits those attributes, applies them again with setAttributes and
 * returns the dialog for chaining. show and cancel are guarded so repeated calls do nothing.
 */
package com.briteto.jingyun.miretix.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ViewDialog extends AlertDialog {
    public Window window;
    public WindowManager.LayoutParams windowParams;

    public ViewDialog(Context context, View view) {
        super(context);
        initContent(view);
    }

    public final void initContent(View view) {
        show();
        cancel();
        window = getWindow();
        assert window != null;
        window.setContentView(view);
        // Kept so the setters modify one attribute object and push it back each time.
        windowParams = window.getAttributes();
    }

    @Override
    public void cancel() {
        if (this.isShowing()) {
            super.cancel();
        }
    }

    /**
     * dialog窗口设置成透明的
     */
    public ViewDialog setBgTransparent() {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        return this;
    }

    public ViewDialog setBothSideSpace(int xSpace, int ySpace) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The space is taken once from the full size, not per side: on a 1080 px wide screen,
        // xSpace 100 gives 980.
        windowParams.width = metrics.widthPixels - xSpace;
        windowParams.height = metrics.heightPixels - ySpace;
        window.setAttributes(windowParams);
        return this;
    }

    public ViewDialog setGravity(int gravity) {
        windowParams.gravity = gravity;
        window.setAttributes(windowParams);
        return this;
    }

    public ViewDialog setMaxWidth() {
        // Also makes the background transparent, as setBgTransparent does.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        windowParams.width = metrics.widthPixels;
        window.setAttributes(windowParams);
        return this;
    }

    @Override
    public void show() {
        if (!this.isShowing()) {
            super.show();
        }
    }
}
