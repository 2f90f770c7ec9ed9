/*
 * A message dialog with a confirm button and an optional cancel button, built from the
 * dialog_confirm layout with the DialogTransparent style. Tapping outside it does not close it.
 * Each button dismisses the dialog first and then calls the matching listener method if a listener
 * was given.
 */
package com.briteto.jingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briteto.jingyun.R;

public class ConfirmDialog extends Dialog{
    private Context mContext;
    private onConfirmClickListenr mListener;
    private String msg;
    private boolean showCancel = true;

    public interface onConfirmClickListenr{
        void onCancel();
        void onConfirm();
    }

    public ConfirmDialog(Context context,String msg, onConfirmClickListenr l) {
        super(context, R.style.DialogTransparent);
        mContext = context;
        mListener = l;
        this.msg = msg;
        // setCancelable is left untouched here, so the back key behaves by default until
        // setCanCancel changes it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * onCreate reads this flag once, on first show, so it must be set before then to take effect.
     */
    public void showCancel(boolean b){
        showCancel = b;
    }

    public void setCanCancel(boolean b){
        setCancelable(b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null);
        setContentView(mView);

        TextView msgTv = mView.findViewById(R.id.msg);
        msgTv.setText(msg);
        // Only the cancel button is hidden; its click listener is still attached below.
        if(!showCancel){
            findViewById(R.id.cancel).setVisibility(View.GONE);
        }
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another dialog does so after this one is closed.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }
}
