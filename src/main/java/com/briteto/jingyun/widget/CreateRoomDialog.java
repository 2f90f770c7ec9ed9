/*
 * Builds the create-room dialog from the room-input layout it shares with the other room dialogs,
 * adding a checkbox that shows or hides the password field. Confirm reports the checkbox state,
 * and the trimmed password only when the box is checked. With a null listener both buttons just
 * close the dialog.
 */
package com.briteto.jingyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.briteto.jingyun.R;

/**
 * Creating a room: an open room, or a secret one with the password typed here (the password field
 * shows only for a secret room, and only a secret room's password is handed on). Both buttons
 * dismiss before telling the listener.
 */
public class CreateRoomDialog extends Dialog {
    private Context mContext;
    private OnCreateRoomListenr mListener;

    public interface OnCreateRoomListenr {
        void onConfirm(boolean isSecretRoom, String password);

        void oncancle();
    }

    public CreateRoomDialog(Context context, OnCreateRoomListenr l) {
        super(context, R.style.DialogTransparent);
        mContext = context;
        mListener = l;
        // Only the buttons close it; a tap outside leaves it open.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_input, null);
        setContentView(mView);
        ((TextView) mView.findViewById(R.id.title)).setText("创建房间");
        final CheckBox secret = mView.findViewById(R.id.room_secret);
        final EditText input = mView.findViewById(R.id.room_input);
        secret.setVisibility(View.VISIBLE);
        // Hidden at start; only the checkbox listener below shows it again.
        input.setVisibility(View.GONE);
        input.setHint("房间密码");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        secret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // findViewById on the dialog finds these buttons because setContentView has already run.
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
                // Dismissed before the listener runs, so the dialog is already gone whatever the
                // listener does next.
                dismiss();
                if (mListener != null) {
                    // An unchecked box drops any text left in the hidden field: typing abc and
                    // then unchecking gives onConfirm(false, "").
                    mListener.onConfirm(secret.isChecked(), secret.isChecked() ? input.getText().toString().trim() : "");
                }
            }
        });
    }
}
