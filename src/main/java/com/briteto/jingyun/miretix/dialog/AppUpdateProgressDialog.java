/*
 * Shows download progress for an update package. show(String) registers a progress callback with
 * UpdateUtil and then starts downloadApk. Progress reports update the text and the bar on the UI
 * thread, an error closes the dialog with a toast, and success just closes it. Construction shows
 * and cancels once, as AppUpdateDialog does, and the guarded show and cancel make repeats
 * harmless.
 */
package com.briteto.jingyun.miretix.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briteto.jingyun.miretix.R;
import com.briteto.jingyun.miretix.util.ToastUtil;
import com.briteto.jingyun.miretix.util.UpdateUtil;

import java.io.File;

public class AppUpdateProgressDialog extends AlertDialog {
    public final ProgressBar progressBar;
    public final TextView progressText;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_app_update_progress, null);
        initWindow(view);
        progressBar = view.findViewById(R.id.pb_load_app);
        progressText = view.findViewById(R.id.tv_load_app_progress);
        // Max is 100 so the percentage parsed from each report maps straight onto the bar.
        progressBar.setMax(100);
    }

    public static AppUpdateProgressDialog create(Context context) {
        return new AppUpdateProgressDialog(context);
    }

    public final void initWindow(View view) {
        show();
        cancel();
        setContentView(view);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window dialogWindow = getWindow();
        assert dialogWindow != null;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);  //设置背景透明
        dialogWindow.setGravity(Gravity.CENTER | Gravity.CENTER);

        DisplayMetrics metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        lp.width = metrics.widthPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void cancel() {
        if (isShowing())
            super.cancel();
    }

    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }

    public void show(String downloadUrl) {
        show();
        // The callback is registered before the download starts, so early reports reach this
        // dialog.
        UpdateUtil.setOnUpdateProgress(new UpdateUtil.OnUpdateProgress() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                cancel();
                ToastUtil.Toast(getContext(), "下载失败,请重新下载");
            }

            @Override
            public void onLoading(String progress) {
                // Posting to the view runs the update on the UI thread, whichever thread the
                // callback arrives on.
                progressText.post(new Runnable() {
                    @Override
                    public void run() {
                        progressText.setText(progress);
                        // Takes the digits before the first '%': "42%" gives 42. Text without '%',
                        // or with a non-integer part, makes substring or parseInt throw inside the
                        // posted task.
                        int intProgress = Integer.parseInt(progress.substring(0, progress.indexOf("%")));
                        progressBar.setProgress(intProgress);
                    }
                });
            }

            @Override
            public void onSuccess(File file) {
                cancel();
            }
        });
        UpdateUtil.downloadApk(getContext(), downloadUrl);
    }
}
