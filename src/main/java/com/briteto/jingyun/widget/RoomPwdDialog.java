/*
 * Shows the shared room-input layout with the caller's title and a masked password field, and
 * passes the trimmed text to the listener on confirm; with a null listener both buttons only close
 * the dialog.
 */
package com.briteto.jingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briteto.jingyun.R;

/**
 * Asks for a room's password under the given title (entering a locked room, locking one); both
 * buttons dismiss before telling the listener.
 */
public class RoomPwdDialog extends Dialog {
    private Context mContext;
    private String title;
    private OnRoomPwdListenr mListener;

    public interface OnRoomPwdListenr {
        void onConfirm(String password);

        void oncancle();
    }

    public RoomPwdDialog(Context context, String title, OnRoomPwdListenr l) {
        super(context, R.style.DialogTransparent);
        mContext = context;
        this.title = title;
        mListener = l;
        // A tap outside leaves it open; only the buttons close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout serves three dialogs, so the title, hint and input type are all set in
        // code.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_input, null);
        setContentView(mView);
        ((TextView) mView.findViewById(R.id.title)).setText(title);
        final EditText input = mView.findViewById(R.id.room_input);
        input.setHint("房间密码");
        // TYPE_TEXT_VARIATION_PASSWORD hides the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.oncancle();
                }
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before the listener acts.
                dismiss();
                if (mListener != null) {
                    // Trimmed, so a password of only spaces arrives as an empty string; nothing
                    // here refuses an empty password.
                    mListener.onConfirm(input.getText().toString().trim());
                }
            }
        });
    }
}
