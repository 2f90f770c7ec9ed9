/*
 * Builds a plain alert dialog entirely in code: a title with a divider, centred content text and
 * two alternative button layouts. One is a full-width row with a split line, the other a compact
 * pair, and setStyle shows one of them. The constructor runs setupDialog, which shows the dialog
 * once to put the built layout on its window and then cancels it. Setters return the dialog for
 * chaining. A click on either left or either right button goes to the OnDialogButtonListener and
 * always closes the dialog, and the three divider lines are kept in one list so showDivide toggles
 * them together.
 */
package com.briteto.jingyun.miretix.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.CallSuper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteto.jingyun.miretix.util.HolderUtil;

import java.util.ArrayList;

public class SimpleDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Style codes for setStyle; any other value leaves the button layouts as they are.
     */
    public final static int STYLE_SIMPLE = 256;
    public final static int STYLE_RIGHT = 257;
    public final static int STYLE_SINGLE = 258;
    /**
     * Assigned before setupDialog runs, because createLayout builds every view and converts dp
     * with it.
     */
    public Context context;
    // titles
    public TextView titleView;
    public LinearLayout titleLayout;
    // content
    public TextView contentView;
    // buttons = button split line + button1 + buttons split line + button2
    public LinearLayout buttonRow;
    public TextView leftButton;
    public TextView rightButton;
    // divider lines, and the line between title and content
    public final ArrayList<View> dividers;
    /**
     * Line under the title; setColorStyle and setDivideColor recolour it.
     */
    public View divider;
    // separate button
    public LinearLayout bottomButtons;
    public TextView bottomLeftButton;
    public TextView bottomRightButton;

    /**
     * May stay null; button clicks then only close the dialog.
     */
    public OnDialogButtonListener listener;

    public SimpleDialog(Context context) {
        super(context);
        this.context = context;
        this.dividers = new ArrayList<>();
        setupDialog();
    }

    public static SimpleDialog build(Context context) {
        return new SimpleDialog(context);
    }

    /**
     * dp to px
     */
    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dp * scale + 0.5f);
    }

    public final LinearLayout createLayout() {
        final int defaultMargin = dpToPx(context, 10);
        // 13 dp padding goes around the title and content text; the 10 dp margin goes around the
        // dialog and inside the buttons.
        final int defaultPadding = dpToPx(context, 13);
        final int stroke = dpToPx(context, 3);
        // dialog background
        GradientDrawable gd = new GradientDrawable();
        // Corner radius 10 and stroke width 1 are raw pixels, not passed through dpToPx.
        gd.setCornerRadius(10);
        gd.setColor(Color.WHITE);
        gd.setStroke(1, Color.parseColor("#dddddd"));
        // root layout
        LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        dialogLayout.setBackground(gd);
        HolderUtil.setLayoutParams(dialogLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 0);
        HolderUtil.setMargin(dialogLayout, defaultMargin, defaultMargin, defaultMargin, defaultMargin);
        // title layout
        titleLayout = new LinearLayout(context);
        // The title area stays hidden until setTitle gets non-empty text.
        titleLayout.setVisibility(View.GONE);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        HolderUtil.setLayoutParams(titleLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        // title text
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        titleView.setTextColor(Color.parseColor("#0094fe"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // divider
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#0094fe"));
        divider.setVisibility(View.GONE);
        // Divider height is the 3 dp stroke computed above.
        HolderUtil.setLayoutParams(divider, ViewGroup.LayoutParams.MATCH_PARENT, stroke, 0, 0);
        // add to title layut
        titleLayout.addView(titleView);
        titleLayout.addView(divider);
        dividers.add(divider);
        // content text
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // buttons layout
        buttonRow = new LinearLayout(context);
        // Vertical: the 1 px line on top, then the horizontal container with the left button,
        // split line and right button.
        buttonRow.setOrientation(LinearLayout.VERTICAL);
        HolderUtil.setLayoutParams(buttonRow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        // buttons line
        View buttonLine = new View(context);
        // Both button lines start hidden; showDivide reveals them together with the title divider.
        buttonLine.setVisibility(View.GONE);
        buttonLine.setBackgroundColor(Color.parseColor("#e3e3e3"));
        HolderUtil.setLayoutParams(buttonLine, ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 0);
        // boutons split line
        View buttonSplitLine = new View(context);
        buttonSplitLine.setVisibility(View.GONE);
        buttonSplitLine.setBackgroundColor(Color.parseColor("#e3e3e3"));
        // A 1 px wide vertical line that sits between the left and right buttons.
        HolderUtil.setLayoutParams(buttonSplitLine, 1, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
        // button container
        LinearLayout buttonContainerLayout = new LinearLayout(context);
        buttonContainerLayout.setOrientation(LinearLayout.HORIZONTAL);
        HolderUtil.setLayoutParams(buttonContainerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        // left button
        leftButton = new TextView(context);
        leftButton.setPadding(0, defaultMargin, 0, defaultMargin);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setTextColor(Color.parseColor("#0094fe"));
        HolderUtil.setLayoutParams(leftButton, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 0);
        // right button
        rightButton = new TextView(context);
        rightButton.setPadding(0, defaultMargin, 0, defaultMargin);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextColor(Color.parseColor("#0094fe"));
        HolderUtil.setLayoutParams(rightButton, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 0);
        // add to buttons layout
        buttonContainerLayout.addView(leftButton);
        buttonContainerLayout.addView(buttonSplitLine);
        buttonContainerLayout.addView(rightButton);
        buttonRow.addView(buttonLine);
        buttonRow.addView(buttonContainerLayout);
        dividers.add(buttonLine);
        dividers.add(buttonSplitLine);
        // separate button
        bottomButtons = new LinearLayout(context);
        bottomButtons.setOrientation(LinearLayout.HORIZONTAL);
        bottomButtons.setVisibility(View.GONE);
        HolderUtil.setLayoutParams(bottomButtons, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, Gravity.END);
        // These margins are 10 raw pixels, unlike defaultMargin, which is 10 dp converted.
        HolderUtil.setMargin(bottomButtons, 10, 10, 10, 10);
        bottomLeftButton = new TextView(context);
        bottomLeftButton.setPadding(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
        bottomLeftButton.setTextColor(Color.parseColor("#0094fe"));
        HolderUtil.setLayoutParams(bottomLeftButton, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 0);
        bottomRightButton = new TextView(context);
        bottomRightButton.setPadding(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
        bottomRightButton.setTextColor(Color.parseColor("#0094fe"));
        HolderUtil.setLayoutParams(bottomRightButton, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, 0);
        bottomButtons.addView(bottomLeftButton);
        bottomButtons.addView(bottomRightButton);
        // add to dialog layout
        dialogLayout.addView(titleLayout);
        dialogLayout.addView(contentView);
        dialogLayout.addView(buttonRow);
        dialogLayout.addView(bottomButtons);
        // add click listener
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        bottomLeftButton.setOnClickListener(this);
        bottomRightButton.setOnClickListener(this);
        return dialogLayout;
    }

    public SimpleDialog autoCancel(long second) {
        if (contentView != null) {
            // Delay is in seconds: autoCancel(3) closes the dialog after 3000 ms, and cancel's
            // guard makes the timer harmless if the dialog is already closed. contentView is set
            // by createLayout in the constructor, so it is not null once construction ends.
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cancel();
                }
            }, second * 1000);
        }
        return this;
    }

    public final void setupDialog() {
        // Showing first makes the window exist with the dialog already created, so the content set
        // on it next is kept; cancel then hides it again.
        this.show();
        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setContentView(createLayout());
        // A transparent window background leaves only the rounded white drawable visible.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        this.cancel();
        // Neither the back key nor a touch outside can close the dialog.
        this.setCancelable(false);
    }

    @Override
    public void cancel() {
        // The guard lets setupDialog, onClick and autoCancel call cancel whether or not the dialog
        // is showing.
        if (this.isShowing())
            super.cancel();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Compact buttons report the same callbacks as the row buttons, so a listener need not
            // know the style.
            if (view == leftButton || view == bottomLeftButton) {
                listener.onLeftBtn();
            } else if (view == rightButton || view == bottomRightButton) {
                listener.onRightBtn();
            }
        }
        // Runs after every click, with or without a listener.
        this.cancel();
    }


    /**
     * change widgets color
     */
    public SimpleDialog setColorStyle(int color) {
        // Changes only the title, the row buttons and the title divider; the compact buttons keep
        // their colour.
        titleView.setTextColor(color);
        leftButton.setTextColor(color);
        rightButton.setTextColor(color);
        divider.setBackgroundColor(color);
        return this;
    }

    /**
     * content text
     */
    @CallSuper
    public SimpleDialog setContent(CharSequence content) {
        // Content is centred by default; setContentGravity changes that.
        contentView.setText(content);
        return this;
    }

    public SimpleDialog setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    /**
     * divider color between title and content
     */
    public SimpleDialog setDivideColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    /**
     * left button text color
     */
    public SimpleDialog setLeftColor(int color) {
        leftButton.setTextColor(color);
        return this;
    }

    public void setOnDialogButtonListener(OnDialogButtonListener listener) {
        // Replaces any earlier listener; onClick reads it at click time.
        this.listener = listener;
    }

    /**
     * right button text color
     */
    public SimpleDialog setRightColor(int color) {
        rightButton.setTextColor(color);
        return this;
    }

    /**
     * one button or two buttons
     */
    public SimpleDialog setStyle(int style) {
        switch (style) {
            case STYLE_RIGHT:
                // Compact pair with both buttons; the row is hidden.
                buttonRow.setVisibility(View.GONE);
                bottomLeftButton.setVisibility(View.VISIBLE);
                bottomButtons.setVisibility(View.VISIBLE);
                break;
            case STYLE_SIMPLE:
                // Row of two buttons; the compact pair is hidden.
                buttonRow.setVisibility(View.VISIBLE);
                bottomButtons.setVisibility(View.GONE);
                break;
            case STYLE_SINGLE:
                buttonRow.setVisibility(View.GONE);
                // STYLE_RIGHT shows bottomLeftButton again.
                bottomLeftButton.setVisibility(View.GONE);
                bottomButtons.setVisibility(View.VISIBLE);
                break;
        }
        return this;
    }

    /**
     * left and right buttons text
     */
    public SimpleDialog setText(CharSequence left, CharSequence right) {
        // The same text goes to both layouts, so either style shows it.
        leftButton.setText(left);
        rightButton.setText(right);
        bottomLeftButton.setText(left);
        bottomRightButton.setText(right);
        return this;
    }

    /**
     * title
     */
    public SimpleDialog setTitle(String title) {
        // Null or empty text hides the whole title area, divider included.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    public SimpleDialog setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public SimpleDialog setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
        return this;
    }


    @Override
    public void show() {
        // The guard makes repeated show calls do nothing, since setupDialog and callers may both
        // show.
        if (!this.isShowing())
            super.show();
    }

    /**
     * show and hide divider line
     * default hide
     */
    public SimpleDialog showDivide(boolean show) {
        // Toggles all three lines in dividers at once: the title divider, the line above the
        // buttons and the line between them.
        for (View v : dividers) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * listener for left & right button
     */
    public interface OnDialogButtonListener {
        /**
         * Called for leftButton or bottomLeftButton, before the dialog closes.
         */
        public void onLeftBtn();

        /**
         * Called for rightButton or bottomRightButton, before the dialog closes.
         */
        public void onRightBtn();
    }
}
