/*
 * Provides a dialog that always restyles its content text in gray at 14dp. It can also run a
 * countdown that rewrites that text on each tick. When the countdown finishes, it asks ApiRequest
 * to cancel the queue and closes the dialog. Countdown callbacks reach the views through
 * runOnUiThread on the stored context, so the context passed to build must be an Activity.
 */
package com.briteto.jingyun.zjvinson.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.dialog.SimpleDialog;
import com.briteto.jingyun.miretix.util.CountdownUtil;
import com.briteto.jingyun.miretix.util.HolderUtil;
import com.briteto.jingyun.miretix.util.Utils;
import com.briteto.jingyun.zjvinson.newsdkapi.ApiRequest;

import java.util.Locale;

public class QueueSuccessDialog extends SimpleDialog {
    Context context;

    protected QueueSuccessDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static QueueSuccessDialog build(Context context) {
        return new QueueSuccessDialog(context);
    }

    @Override
    public SimpleDialog setContent(CharSequence contentStr) {
        // Converts 14dp to pixels for the current density, e.g. 42 px at density 3.
        int textSize = Utils.dip2px(getContext(), 14);
        // Styles the whole string, from 0 to its length, so every character gets the gray color
        // and size.
        CharSequence stringStyle = HolderUtil.getStyle(contentStr.toString(), 0, contentStr.length(), ContextCompat.getColor(getContext(), R.color.text_gray), textSize);
        return super.setContent(stringStyle);
    }

    /**
     * 启动排队倒计时
     *
     * 达到倒计时取消次排队
     */
    public void startCountdown() {
        CountdownUtil.start(30, new CountdownUtil.OnCountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ((Activity) context).runOnUiThread(() -> {
                    // Integer division truncates, e.g. 29500 ms shows as 29s.
                    long secondsRemaining = millisUntilFinished / 1000;
                    String infoString = String.format(Locale.getDefault(), "%ds后将自动放弃游戏", secondsRemaining);
                    setContent(infoString);
                });
            }

            @Override
            public void onFinish() {
                ((Activity) context).runOnUiThread(() -> {
                    // Both callback bodies are empty, so the dialog closes right after sending the
                    // request, without waiting for or reporting its result.
                    ApiRequest.getInstance().cancelQueue(new ApiRequest.ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onError(String errorMessage) {
                        }
                    });
                    cancel();
                });
            }
        });
    }
}
