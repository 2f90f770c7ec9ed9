/*
 * Prompts for an app update with message text and two buttons. Confirm closes this dialog and
 * passes the stored download URL to the progress dialog built in the constructor. Cancel ends the
 * process when the update is forced, and otherwise just closes the dialog. Callers fill the text
 * and flags through show(boolean, String, String), and the guarded show and cancel make repeated
 * calls do nothing.
 */
package com.briteto.jingyun.miretix.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.briteto.jingyun.miretix.R;

public class AppUpdateDialog extends AlertDialog implements View.OnClickListener {
    public final TextView contentText;
    public final TextView cancelButton;
    public final AppUpdateProgressDialog progressDialog;
    public String downloadUrl;
    public boolean forceExit;

    public AppUpdateDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_app_update, null);
        initWindow(view);

        contentText = view.findViewById(R.id.tv_update_content);

        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        View confirm = view.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);

        progressDialog = AppUpdateProgressDialog.create(getContext());
    }

    public static AppUpdateDialog create(Context context) {
        return new AppUpdateDialog(context);
    }

    public final void initWindow(View view) {
        // Showing once lets the AlertDialog create itself, so the content view set next is not
        // replaced by its built-in layout; cancel hides it again straight away.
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
        // The window spans the full screen width, and the transparent background leaves only the
        // inflated layout visible.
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // A forced update offers no way to keep using the app: System.exit(0) ends the
            // process.
            if (forceExit)
                System.exit(0);
            else
                cancel();
        } else if (id == R.id.tv_confirm) {
            cancel();
            progressDialog.show(downloadUrl);
        }
    }

    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }

    public void show(boolean forceExit, String content, String downloadUrl) {
        show();
        // These fields are read only when a button is clicked, so setting them after show() is
        // enough.
        this.forceExit = forceExit;
        this.downloadUrl = downloadUrl;
        cancelButton.setText(forceExit ? "退出APP" : "稍后更新");
        contentText.setText(content);
    }
}
