/*
 * Confirmation dialog with cancel and confirm buttons; each button closes the dialog and then
 * reports the choice to the listener passed in the constructor.
 */
package com.briteto.jingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briteto.jingyun.R;

public class VipConfirmDialog extends Dialog {
    private onConfirmClickListenr mListener;
    private Context mContext;
    private boolean showCancel=true;
    public VipConfirmDialog(Context context, onConfirmClickListenr listenr) {
        super(context, R.style.DialogTransparent);
        mContext = context;
        mListener = listenr;
        // Touching outside does not close the dialog; the back key can still cancel it, and that
        // path does not call onCancel.
        setCanceledOnTouchOutside(false);

    }
    public void showCancel(boolean show){
        showCancel=show;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and set as the whole dialog content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_vip_confirm, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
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

    public interface onConfirmClickListenr {
        void onCancel();

        void onConfirm();
    }
}
