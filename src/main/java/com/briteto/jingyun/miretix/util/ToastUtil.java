/*
 * Shows the given text as a short toast on the context; each call makes a new one.
 */
package com.briteto.jingyun.miretix.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast.
 */
public class ToastUtil {

    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
