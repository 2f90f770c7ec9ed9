/*
 * Builds a fixed diamond of four 60dp buttons labelled A, B, X and Y inside a ConstraintLayout
 * when constructed, and lets callers attach a touch listener to any of them by id through
 * setOnTouch.
 */
package com.briteto.jingyun.zjvinson.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.util.ShapeUtil;

public class VirtualButtonView extends ConstraintLayout {

    /**
     * Ids are generated once when the class loads, so every instance reuses the same four ids and
     * each lookup searches only that instance's own children.
     */
    public static final int ID_BTN_A = generateViewId();
    public static final int ID_BTN_B = generateViewId();
    public static final int ID_BTN_X = generateViewId();
    public static final int ID_BTN_Y = generateViewId();

    public VirtualButtonView(Context context) {
        super(context);
        init();
    }

    public VirtualButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        int[] keys = new int[]{ID_BTN_A, ID_BTN_B, ID_BTN_X, ID_BTN_Y};
        String[] texts = new String[]{"A", "B", "X", "Y"};

        int size = dip2px(getContext(), 60);
        for (int i = 0; i < keys.length; i++) {
            int id = keys[i];
            String text = texts[i];

            Button button = new Button(getContext());
            button.setId(id);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTypeface(Typeface.SERIF);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            button.setTextColor(ShapeUtil.createColorPress(ShapeUtil.STATE_PRESSED, "#db5335", "#ffffff"));
            button.setBackgroundResource(R.drawable.press_virtual_btn);

            LayoutParams param = new LayoutParams(size, size);
            // Y is the anchor at the top center; X and B hang below its left and right edges, and
            // A sits under B, centered between X and B by opposing start and end constraints.
            if (id == ID_BTN_Y) {
                param.leftToLeft = LayoutParams.PARENT_ID;
                param.rightToRight = LayoutParams.PARENT_ID;
                param.topToTop = LayoutParams.PARENT_ID;
            } else if (id == ID_BTN_X) {
                param.topToBottom = ID_BTN_Y;
                param.endToStart = ID_BTN_Y;
            } else if (id == ID_BTN_B) {
                param.startToEnd = ID_BTN_Y;
                param.topToBottom = ID_BTN_Y;
            } else if (id == ID_BTN_A) {
                param.startToEnd = ID_BTN_X;
                param.topToBottom = ID_BTN_B;
                param.endToStart = ID_BTN_B;
            }
            addView(button, param);

        }

    }

    /**
     * Returns the found button so callers can keep it; a key that matches no child gives null, and
     * this then throws NullPointerException.
     */
    public View setOnTouch(int key, OnTouchListener listener) {
        View button = findViewById(key);
        button.setOnTouchListener(listener);
        return button;
    }


    /**
     * Multiplies by screen density and adds 0.5 so positive results round to nearest: 60dp at
     * density 2.75 gives 165 + 0.5, truncated to 165.
     */
    private int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
