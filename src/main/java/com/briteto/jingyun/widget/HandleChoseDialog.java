/*
 * A dialog offering three actions for a GameHandle: check, repair and restore default. It is built
 * from the dialog_handle layout with the title showing the handle's player and the name field
 * showing its name. ButterKnife fills titleTv and nameTv through HandleChoseDialog_ViewBinding.
 * Each action dismisses the dialog and then passes mHandle to the matching listener method.
 * mHandle is passed as given, so it may be null.
 */
package com.briteto.jingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briteto.jingyun.R;
import com.briteto.jyengine.input.handle.GameHandle;

public class HandleChoseDialog extends Dialog{
    private Context mContext;
    private onChoseClickListenr mListener;
    private GameHandle mHandle;
    private boolean showCancel = true;
    /**
     * Package-private rather than private so the generated binding class can assign it.
     */
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.name)
    TextView nameTv;
    public interface onChoseClickListenr{
        void onCheck(GameHandle handle);
        void onRepair(GameHandle handle);
        void onDefault(GameHandle handle);
    }

    public HandleChoseDialog(Context context, GameHandle handle, onChoseClickListenr l) {
        super(context, R.style.DialogTransparent);
        mContext = context;
        mListener = l;
        mHandle = handle;
        setCanceledOnTouchOutside(false);
    }

    public void showCancel(boolean b){
        showCancel = b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_handle, null);
        setContentView(mView);
        // Must follow setContentView and inflation; titleTv and nameTv stay null until this call
        // and are used just below.
        ButterKnife.bind(this,mView);
        //加粗
        titleTv.getPaint().setFakeBoldText(true);
        //标题
        if(mHandle!=null) {
            titleTv.setText(mHandle.getPlayer());
        }
        if(mHandle!=null&&mHandle.getName()!=null){
            nameTv.setText(mHandle.getName());
        }
        findViewById(R.id.set_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback so a listener can show a follow-up dialog without
                // this one staying open.
                dismiss();
                if (mListener != null) {
                    mListener.onCheck(mHandle);
                }
            }
        });
        findViewById(R.id.set_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onRepair(mHandle);
                }
            }
        });
        findViewById(R.id.set_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onDefault(mHandle);
                }
            }
        });
    }
}
