/*
 * Builds an eight-way directional pad inside a ConstraintLayout. Four 40dp image views sit at the
 * top, bottom, left and right edges with pressed and normal images, and four views with no image
 * sit in the corners for the diagonals. Ids are static, so every instance shares them, and callers
 * bind a touch listener to each id through setOnTouch. Every view is pinned only to parent edges,
 * so the spacing between pieces comes from the parent's size.
 */
package com.briteto.jingyun.zjvinson.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.briteto.jingyun.R;

public class VirtualDirectionView extends ConstraintLayout {

    public static final int ID_IV_DPAD_UP = generateViewId();
    public static final int ID_IV_DPAD_LEFT = generateViewId();
    public static final int ID_IV_DPAD_RIGHT = generateViewId();
    public static final int ID_IV_DPAD_DOWN = generateViewId();

    /**
     * Diagonal ids; the views created for them get no image in init.
     */
    public static final int ID_IV_DPAD_UP_LEFT = generateViewId();
    public static final int ID_IV_DPAD_UP_RIGHT = generateViewId();
    public static final int ID_IV_DPAD_DOWN_LEFT = generateViewId();
    public static final int ID_IV_DPAD_DOWN_RIGHT = generateViewId();

    public VirtualDirectionView(Context context) {
        super(context);
        init();
    }

    public VirtualDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        int[] keys = new int[]{ID_IV_DPAD_UP, ID_IV_DPAD_LEFT, ID_IV_DPAD_RIGHT, ID_IV_DPAD_DOWN,
                ID_IV_DPAD_UP_LEFT, ID_IV_DPAD_UP_RIGHT, ID_IV_DPAD_DOWN_LEFT, ID_IV_DPAD_DOWN_RIGHT};

        // Index-aligned with keys: the first four entries pair a pressed and a normal image for
        // up, left, right and down, and the last four are null for the diagonals.
        Drawable[] drawables = new Drawable[]{getDrawable(R.drawable.bg_gamepad_direction_up_sel, R.drawable.bg_gamepad_direction_up),
                getDrawable(R.drawable.bg_gamepad_direction_left_sel, R.drawable.bg_gamepad_direction_left),
                getDrawable(R.drawable.bg_gamepad_direction_right_sel, R.drawable.bg_gamepad_direction_right),
                getDrawable(R.drawable.bg_gamepad_direction_down_sel, R.drawable.bg_gamepad_direction_down),
                null, null, null, null};

        // Each box is 40dp with 10dp padding on every side, leaving 20dp for the image; at density
        // 2 that is 80px, 20px and 40px.
        int size = dip2px(getContext(), 40);
        int padding = dip2px(getContext(), 10);
        for (int i = 0; i < keys.length; i++) {
            int id = keys[i];
            LayoutParams param = new LayoutParams(size, size);
            ImageView btn = new ImageView(getContext());
            btn.setId(id);
            // Being clickable lets the view's own touch handling set the pressed state that
            // selects the pressed image; a touch listener that returns true consumes events before
            // that handling runs.
            btn.setClickable(true);
            btn.setPadding(padding,padding,padding,padding);
            btn.setAdjustViewBounds(true);
            if (drawables[i] != null) {
                btn.setImageDrawable(drawables[i]);
            }

            // Opposing left and right constraints center up and down horizontally; opposing top
            // and bottom constraints center left and right vertically.
            if (id == ID_IV_DPAD_UP) {
                param.leftToLeft = LayoutParams.PARENT_ID;
                param.rightToRight = LayoutParams.PARENT_ID;
                param.topToTop =LayoutParams.PARENT_ID;
            } else if (id == ID_IV_DPAD_LEFT) {
                param.leftToLeft = LayoutParams.PARENT_ID;
                param.topToTop = LayoutParams.PARENT_ID;
                param.bottomToBottom = LayoutParams.PARENT_ID;
            } else if (id == ID_IV_DPAD_RIGHT) {
                param.rightToRight = LayoutParams.PARENT_ID;
                param.topToTop = LayoutParams.PARENT_ID;
                param.bottomToBottom = LayoutParams.PARENT_ID;
            } else if (id == ID_IV_DPAD_DOWN) {
                param.leftToLeft = LayoutParams.PARENT_ID;
                param.rightToRight = LayoutParams.PARENT_ID;
                param.bottomToBottom =LayoutParams.PARENT_ID;
            } else if (id ==ID_IV_DPAD_UP_LEFT) {
                param.leftToLeft = LayoutParams.PARENT_ID;
                param.topToTop = LayoutParams.PARENT_ID;
            } else if (id == ID_IV_DPAD_UP_RIGHT) {
                param.rightToRight = LayoutParams.PARENT_ID;
                param.topToTop = LayoutParams.PARENT_ID;
            } else if (id == ID_IV_DPAD_DOWN_LEFT) {
                param.leftToLeft = LayoutParams.PARENT_ID;
                param.bottomToBottom = LayoutParams.PARENT_ID;
            } else if (id == ID_IV_DPAD_DOWN_RIGHT) {
                param.rightToRight = LayoutParams.PARENT_ID;
                param.bottomToBottom = LayoutParams.PARENT_ID;
            }
            addView(btn, param);

        }
    }


    /**
     * A key that matches no child gives null, and this then throws NullPointerException; otherwise
     * the view is returned for further setup.
     */
    public View setOnTouch(int key, OnTouchListener listener) {
        View button = findViewById(key);
        button.setOnTouchListener(listener);
        return button;
    }

    /**
     * The empty state set matches any state, and a StateListDrawable uses the first matching
     * entry, so the pressed entry must be added first or it would never show.
     */
    private StateListDrawable getDrawable(int pressDrawableId, int normalDrawableId) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(getContext(), pressDrawableId));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), normalDrawableId));
        return drawable;
    }

    private int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
