/*
 * Full-screen dialog that displays the bitmap given to its constructor in an image view and closes
 * on a touch outside the content.
 */
package com.briteto.jingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.briteto.jingyun.R;

public class WxQrCodeDialog extends Dialog {
    private WxQrCodeDialog.onConfirmClickListenr mListener;
    private Context mContext;
    private Bitmap codeMap;
    /**
     * The bitmap is only stored here; it is shown once onCreate runs, which happens the first time
     * the dialog is shown.
     */
    public WxQrCodeDialog(Context context, Bitmap codeMap) {
        super(context,R.style.DialogTransparent);
        mContext = context;
        this.codeMap = codeMap;
        setCanceledOnTouchOutside(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_wx_qrcode,null);
        setContentView(view);
        // The window is made to fill the screen and hide the status bar; these attributes are set
        // after setContentView on the same window.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setAttributes(lp);

        ((ImageView)view.findViewById(R.id.qrcode_img)).setImageBitmap(codeMap);
    }

    /**
     * Callback interface with cancel and confirm methods, matching the one in VipConfirmDialog.
     */
    public interface onConfirmClickListenr{
        void onCancel();
        void onConfirm();
    }
}
