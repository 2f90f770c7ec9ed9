/*
 * Loading indicator built on ViewDialog. build() inflates the layout and stores the GIF id, and
 * the constructor loads that GIF with Glide into a hidden image. show() reveals the image and
 * starts a wave animation over the hint text. cancel or dismiss hide the image and stop the
 * animation, and clearing jumpingBeans on close lets the next show() build a fresh one.
 */
package com.briteto.jingyun.miretix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briteto.jingyun.miretix.R;
import com.briteto.jingyun.miretix.jumpingbeans.JumpingBeans;

public class LoadingDialog extends ViewDialog {
    public TextView hintText;
    public ImageView loadingImage;
    /**
     * Static, so every instance shares it. build() overwrites it before each construction, and the
     * last call wins.
     */
    public static int gifResId;
    public View loadingView;

    public JumpingBeans jumpingBeans;

    public LoadingDialog(Context context, View view) {
        super(context, view);
        loadingView = view;

        hintText = view.findViewById(R.id.tv_hint);
        loadingImage = view.findViewById(R.id.clv_loading);

        this.setCanceledOnTouchOutside(false);//点击取消、禁用点击
        this.setBgTransparent();//背景透明

        loadingImage.setVisibility(View.GONE);
        // Reads the static id, so a direct constructor call uses whatever build() stored last.
        Glide.with(context).load(gifResId).asGif().into(loadingImage);
    }

    public static LoadingDialog build(Context context, int gifId) {
        View loadingView = View.inflate(context, R.layout.dialog_app_loading, null);
        gifResId = gifId;
        return new LoadingDialog(context, loadingView);
    }

    @Override
    public void cancel() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
        }
        // Either cancel or dismiss can close the dialog, so each one stops and drops the
        // animation.
        if (jumpingBeans != null) {
            jumpingBeans.stopJumping();
            jumpingBeans = null;
        }
        super.cancel();
    }

    @Override
    public void dismiss() {
        if (loadingImage != null) {
            loadingImage.setVisibility(View.GONE);
        }
        if (jumpingBeans != null) {
            jumpingBeans.stopJumping();
            jumpingBeans = null;
        }
        super.dismiss();
    }

    public void setHint(String hint) {
        this.hintText.setText(hint);
    }

    @Override
    public void show() {
        super.show();
        if (loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
        }
        if (jumpingBeans == null) {
            if (hintText != null) {
                // The jump range is the hint's length at this moment, so text set later by setHint
                // is not measured again until the next show after a close.
                jumpingBeans = JumpingBeans.with(hintText)
                        .makeTextJump(0, hintText.getText().length())
                        .setLoopDuration(2000)  // ms
                        .setIsWave(true)
                        .build();
            }
        }
    }
}
