/*
 * Drives at most one loading dialog through main-thread messages, so show and dismiss can be sent
 * from any thread. The dialog is built on the first show and discarded on dismiss.
 */
package com.briteto.jingyun.progress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.dialog.LoadingDialog;

/**
 * Shows and dismisses the loading dialog of one request on the main thread: message 1 shows it,
 * message 2 dismisses it. Cancelling the dialog cancels the request.
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private LoadingDialog dialog;
    private final Context context;
    private final boolean cancelable;
    private final ProgressCancelListener listener;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // A finishing Activity gets no dialog; a later dismiss then finds none and does nothing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = LoadingDialog.build(context, R.drawable.icon_loading);
            dialog.setCancelable(cancelable);
            // Only a cancelable dialog gets the cancel listener, so cancelling it by the user
            // calls onCancelProgress to stop the request.
            if (cancelable) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        listener.onCancelProgress();
                    }
                });
            }
        }
        // A repeated show message leaves an already visible dialog as it is.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so the next show builds a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
