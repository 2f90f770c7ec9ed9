package com.briteto.jingyun.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.briteto.jingyun.R;

/**
 * Snackbars in the app's colours.
 */
public class SnackbarUtils {

    /**
     * A snackbar with the message over the panel colour, shown for duration milliseconds once
     * show() is called.
     */
    public static Snackbar Custom(View view, String message, int duration) {
        // setDuration overrides LENGTH_SHORT at once, so a duration of 3000 shows the bar for
        // three seconds.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setDuration(duration);
        snackbar.getView().setBackgroundColor(view.getResources().getColor(R.color.bg_panel));
        return snackbar;
    }
}
