/*
 * Turns the shared room-input layout into a room-number search box with a numeric keyboard, and
 * passes the trimmed text to the listener on confirm; a null listener leaves both buttons just
 * closing the dialog.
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
 * Asks for a room number to look for; an empty one lists every room again. Both buttons dismiss
 * before telling the listener.
 */
public class RoomSearchDialog extends Dialog {
    private Context mContext;
    private OnRoomSearchListenr mListener;

    public interface OnRoomSearchListenr {
        void onConfirm(String id);

        void oncancle();
    }

    public RoomSearchDialog(Context context, OnRoomSearchListenr l) {
        super(context, R.style.DialogTransparent);
        mContext = context;
        mListener = l;
        // Only the buttons close it, not a tap outside.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_input, null);
        setContentView(mView);
        ((TextView) mView.findViewById(R.id.title)).setText("查找房间");
        final EditText input = mView.findViewById(R.id.room_input);
        input.setHint("房号");
        // A numeric keyboard only; the number still comes back as text and is handed on unparsed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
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
                // Dismissed before the listener is told.
                dismiss();
                if (mListener != null) {
                    // Blank input arrives as an empty string rather than being refused here, e.g.
                    // three spaces give "".
                    mListener.onConfirm(input.getText().toString().trim());
                }
            }
        });
    }
}
