package com.briteto.jingyun.miretix.util;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colours and shapes built in code.
 */
public class ShapeUtil {
    public static final int STATE_PRESSED = android.R.attr.state_pressed;

    /**
     * A text colour that is stateColor while the view is in the given state and normalColor
     * otherwise, e.g. ("#db5335", "#ffffff") for red while pressed.
     */
    public static ColorStateList createColorPress(int state, String stateColor, String normalColor) {
        // The empty set matches every state, so it must stay last or the state colour never shows.
        return new ColorStateList(new int[][]{{state}, {}},
                new int[]{Color.parseColor(stateColor), Color.parseColor(normalColor)});
    }
}
