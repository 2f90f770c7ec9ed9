/*
 * Builds the app's modal alert dialogs from a numeric id: exit confirmation, dropped network, game
 * launch failure and connection timeout. It forwards each dialog's show and dismiss events to an
 * optional listener. None of the dialogs can be cancelled with the back key. Each button resets
 * the static savedDialog to DIALOG_NONE, and the exit dialog's Yes button also stops the game
 * through WhaleCloud. The caller shows the returned dialog; a null return means the id is unknown.
 */
package com.briteto.jyengine.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.briteto.jyengine.WhaleCloud;

public class DialogHelper {
    public static final int DIALOG_NONE = -1;
    public static final int DIALOG_EXIT = 0;
    public static final int DIALOG_OFFLINE = 1;
    public static final int DIALOG_GAME_ERROR = 2;
    public static final int DIALOG_TIME_UP = 3;
    /**
     * Shared by all instances; every button handler below writes DIALOG_NONE back into it.
     */
    public static int savedDialog = DIALOG_NONE;
    protected Context mContext = null;
    /**
     * Holds the most recently created dialog, so a later createDialog call can cancel it.
     */
    Dialog dialog;
    public OnDialogStatusListener mListener;

    public DialogHelper(Context context, OnDialogStatusListener listener) {
        mContext = context;
        mListener = listener;
    }

    public Dialog createDialog(int id) {
        // When savedDialog names a dialog, the previously built one is cancelled before a new
        // dialog replaces it in the shared field.
        if (savedDialog != DIALOG_NONE) {
            dialog.cancel();
        }

        //创建一个 AlertDialog.Builder 构造函数的参数为上下文对象
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        switch (id) {
            case DIALOG_EXIT: {//退出游戏
                builder.setMessage("是否确认退出？")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The marker is reset before the game is stopped, so a later
                                // createDialog does not cancel this dialog again.
                                savedDialog = DIALOG_NONE;
                                WhaleCloud.getInstance()._stopGame("确认退出");
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                savedDialog = DIALOG_NONE;
                                // The No button closes the dialog explicitly; the dismiss listener
                                // attached below still reports onDismiss.
                                dialogInterface.cancel();
                            }
                        });
                dialog = builder.create();
                break;
            }
            case DIALOG_OFFLINE: {//断线
                builder.setMessage("当前网络不稳定，请稍后重试。")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                savedDialog = DIALOG_NONE;
                            }
                        });
                dialog = builder.create();
                break;
            }
            case DIALOG_GAME_ERROR: {
                builder.setMessage("游戏启动失败")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                savedDialog = DIALOG_NONE;
                            }
                        });
                dialog = builder.create();
                break;
            }
            case DIALOG_TIME_UP: {//连接超时
                builder.setMessage("超时，无法连接上试玩服务器，请重新连接!")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                savedDialog = DIALOG_NONE;
                            }
                        });
                dialog = builder.create();
                break;
            }
            // Unknown ids, DIALOG_NONE included, leave dialog null, which also drops the reference
            // to any earlier dialog.
            default:
                dialog = null;
        }

        // unknown id: no dialog to set up
        if (dialog == null) {
            return null;
        }

        // The listeners are attached after the switch so every dialog type reports the same
        // events. mListener is read when each event fires, so replacing it later takes effect.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (mListener != null) {
                    mListener.onShow();
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * Receives the show and dismiss events of every dialog that createDialog returns.
     */
    public interface OnDialogStatusListener {
        void onShow();

        void onDismiss();
    }
}
