/*
 * Builds a controller overlay in code: a bottom-left cluster of w/a/s/d key buttons with LB, RB,
 * LT and RT gamepad buttons, and a bottom-right cluster of mouse button and wheel images. Each
 * group sends its input through WhaleCloud along its own path. Letter keys become KeyEvents
 * through keyboardTouchListener. Gamepad buttons update the shared tController in
 * CustomOnTouchListener. Mouse images update the static MouseEvent in this view's onTouch.
 * Controller and mouse state keep what earlier touches set, so each send carries every button
 * still held in its group.
 */
package com.briteto.jingyun.zjvinson.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.util.Utils;
import com.briteto.jingyun.miretix.util.VibratorUtil;
import com.briteto.jingyun.widget.TBBtnView;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.input.CInputProtocolController;
import com.briteto.jyengine.input.tController;

public class VirtualMouseView extends ConstraintLayout implements View.OnTouchListener {
    /**
     * Static, so all instances of this view share one mouse state and each send carries whatever
     * any of them last set.
     */
    public static MouseEvent mouseEvent = new MouseEvent();
    /**
     * Ids are generated per instance so the constraints below can refer to sibling views by id.
     */
    private final int ID_IV_MIDDLE = View.generateViewId();
    private final int ID_IV_LEFT = View.generateViewId();
    private final int ID_IV_RIGHT = View.generateViewId();
    private final int ID_IV_SCROLL_UP = View.generateViewId();
    private final int ID_IV_SCROLL_DOWN = View.generateViewId();

    private final int BTN_LB = View.generateViewId();
    private final int BTN_RB = View.generateViewId();
    private final int BTN_LT = View.generateViewId();
    private final int BTN_RT = View.generateViewId();
    private final int BTN_W = View.generateViewId();
    private final int BTN_S = View.generateViewId();
    private final int BTN_A = View.generateViewId();
    private final int BTN_D = View.generateViewId();

    /**
     * The one controller state changed by all four gamepad buttons; it is sent whole on each press
     * or release.
     */
    private tController player = new tController((byte) 0);

    public VirtualMouseView(Context context) {
        super(context);
        init();
    }

    public VirtualMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Container for the left cluster, anchored bottom-left with a 30 px bottom margin; the
        // margins here are raw pixels, while the key size goes through dip2px.
        ConstraintLayout.LayoutParams model = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        model.leftToLeft = LayoutParams.PARENT_ID;
        model.bottomToBottom = LayoutParams.PARENT_ID;
        model.bottomMargin = 30;
        addView(constraintLayout, model);
        model.reset();

        //绘制A 、S 、D
        int size = Utils.dip2px(getContext(), 80);
        //绘制S
        ConstraintLayout.LayoutParams keyS = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnS = new TBBtnView(getContext());
        btnS.setId(BTN_S);
        btnS.setOnTouchListener(keyboardTouchListener);
        btnS.setText("s");
        keyS.leftToLeft = LayoutParams.PARENT_ID;
        // BTN_RT is added later in this method; ConstraintLayout resolves constraint ids at layout
        // time, so the order of addView calls does not matter.
        keyS.rightToLeft = BTN_RT;
        keyS.bottomToBottom = LayoutParams.PARENT_ID;
        keyS.leftMargin = 40;
        constraintLayout.addView(btnS, keyS);
        keyS.reset();

        //绘制A
        ConstraintLayout.LayoutParams keyA = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnA = new TBBtnView(getContext());
        btnA.setId(BTN_A);
        btnA.setOnTouchListener(keyboardTouchListener);
        btnA.setText("a");
        // A sits left of S and above it, D sits right of S and above it, and W sits above D,
        // aligned with the left edge of S.
        keyA.rightToLeft = BTN_S;
        keyA.bottomToTop = BTN_S;
        constraintLayout.addView(btnA, keyA);
        keyA.reset();

        //绘制D
        ConstraintLayout.LayoutParams keyD = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnD = new TBBtnView(getContext());
        btnD.setId(BTN_D);
        btnD.setOnTouchListener(keyboardTouchListener);
        btnD.setText("d");
        keyD.leftToRight = BTN_S;
        keyD.bottomToTop = BTN_S;
        constraintLayout.addView(btnD, keyD);
        keyD.reset();

        //绘制上方W
        ConstraintLayout.LayoutParams keyW = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnW = new TBBtnView(getContext());
        btnW.setId(BTN_W);
        btnW.setOnTouchListener(keyboardTouchListener);
        btnW.setText("w");
        keyW.bottomToTop = BTN_D;
        keyW.leftToLeft = BTN_S;
        constraintLayout.addView(btnW, keyW);
        keyW.reset();

        //绘制左Lb键
        ConstraintLayout.LayoutParams btnsLb = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnLb = new TBBtnView(getContext());
        btnLb.setId(BTN_LB);
        // With isConsume false the listener returns false, so the button's own touch handling
        // still runs after the controller update.
        btnLb.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_L1, false));
        btnLb.setText("LB");
        // LB sits above W and to its left; RB is bottom-aligned with LB, to the right of W.
        btnsLb.bottomToTop = BTN_W;
        btnsLb.rightToLeft = BTN_W;
        constraintLayout.addView(btnLb, btnsLb);
        btnsLb.reset();

        //绘制Rb键
        ConstraintLayout.LayoutParams btnsRb = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnRb = new TBBtnView(getContext());
        btnRb.setId(BTN_RB);
        btnRb.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_R1, false));
        btnRb.setText("RB");
        btnsRb.bottomToBottom = BTN_LB;
        btnsRb.leftToRight = BTN_W;
        constraintLayout.addView(btnRb, btnsRb);
        btnsRb.reset();

        //绘制右Lt键
        ConstraintLayout.LayoutParams btnsLt = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnLt = new TBBtnView(getContext());
        btnLt.setId(BTN_LT);
        // 1024 and 2048 are not passed to setButton; CustomOnTouchListener uses them to choose the
        // left and right trigger fields.
        btnLt.setOnTouchListener(new CustomOnTouchListener((short) 1024, false));
        btnLt.setText("LT");
        // LT sits above D and to its right; RT sits below D, aligned with LT's left edge.
        btnsLt.bottomToTop = BTN_D;
        btnsLt.leftToRight = BTN_D;
        constraintLayout.addView(btnLt, btnsLt);
        btnsLt.reset();

        //绘制右Rt键
        ConstraintLayout.LayoutParams btnsRt = new ConstraintLayout.LayoutParams(size, size);
        TBBtnView btnRt = new TBBtnView(getContext());
        btnRt.setId(BTN_RT);
        btnRt.setOnTouchListener(new CustomOnTouchListener((short) 2048, false));
        btnRt.setText("RT");
        btnsRt.topToBottom = BTN_D;
        btnsRt.leftToLeft = BTN_LT;
        constraintLayout.addView(btnRt, btnsRt);
        btnsRt.reset();

        // Container for the mouse cluster, anchored bottom-right; the middle image is centred in
        // it, and the other four sit left, right, above and below it with 20 px gaps.
        ConstraintLayout.LayoutParams model1 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ConstraintLayout constraintLayout1 = new ConstraintLayout(getContext());
        model1.rightToRight = LayoutParams.PARENT_ID;
        model1.bottomToBottom = LayoutParams.PARENT_ID;
        addView(constraintLayout1, model1);
        model1.reset();

        ConstraintLayout.LayoutParams model2 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView ivMiddle = new ImageView(getContext());
        ivMiddle.setOnTouchListener(this);
        // Being clickable makes the ImageView's own onTouchEvent accept the down event, so it
        // keeps getting up and cancel events even though onTouch returns false.
        ivMiddle.setClickable(true);
        ivMiddle.setId(ID_IV_MIDDLE);
        ivMiddle.setImageResource(R.drawable.mouse_middle_label);
        model2.leftToLeft = LayoutParams.PARENT_ID;
        model2.rightToRight = LayoutParams.PARENT_ID;
        model2.topToTop = LayoutParams.PARENT_ID;
        model2.bottomToBottom = LayoutParams.PARENT_ID;
        constraintLayout1.addView(ivMiddle, model2);
        model2.reset();

        ConstraintLayout.LayoutParams model3 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView ivLeft = new ImageView(getContext());
        ivLeft.setOnTouchListener(this);
        ivLeft.setClickable(true);
        ivLeft.setId(ID_IV_LEFT);
        ivLeft.setImageResource(R.drawable.mouse_left_label);
        model3.rightToLeft = ID_IV_MIDDLE;
        model3.topToTop = ID_IV_MIDDLE;
        model3.rightMargin = 20;
        constraintLayout1.addView(ivLeft, model3);
        model3.reset();

        ConstraintLayout.LayoutParams model4 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView ivRight = new ImageView(getContext());
        ivRight.setOnTouchListener(this);
        ivRight.setClickable(true);
        ivRight.setId(ID_IV_RIGHT);
        ivRight.setImageResource(R.drawable.mouse_right_label);
        model4.leftToRight = ID_IV_MIDDLE;
        model4.topToTop = ID_IV_MIDDLE;
        model4.leftMargin = 20;
        constraintLayout1.addView(ivRight, model4);
        model4.reset();

        ConstraintLayout.LayoutParams model5 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView ivUp = new ImageView(getContext());
        ivUp.setOnTouchListener(this);
        ivUp.setClickable(true);
        ivUp.setId(ID_IV_SCROLL_UP);
        ivUp.setImageResource(R.drawable.mouse_wheel_up_label);
        model5.leftToLeft = ID_IV_MIDDLE;
        model5.bottomToTop = ID_IV_MIDDLE;
        model5.bottomMargin = 20;
        constraintLayout1.addView(ivUp, model5);
        model5.reset();

        ConstraintLayout.LayoutParams model6 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ImageView ivDown = new ImageView(getContext());
        ivDown.setOnTouchListener(this);
        ivDown.setClickable(true);
        ivDown.setId(ID_IV_SCROLL_DOWN);
        ivDown.setImageResource(R.drawable.mouse_wheel_down_label);

        model6.leftToLeft = ID_IV_MIDDLE;
        model6.topToBottom = ID_IV_MIDDLE;
        model6.topMargin = 20;
        constraintLayout1.addView(ivDown, model6);
        model6.reset();

    }


    /**
     * 增强型OnTouchListener
     */
    private class CustomOnTouchListener implements View.OnTouchListener {
        /**
         * A button value for player.setButton, or 1024 or 2048 to select a trigger.
         */
        private short code;
        private boolean isConsume;

        public CustomOnTouchListener(short code, boolean isConsume) {
            this.code = code;
            this.isConsume = isConsume;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LogUtil.d("onTouch key " + event.getAction() + "code :" + code);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A held trigger is set to -1 and set back to 0 on release; other codes set or
                // clear a button bit.
                if (code == 1024) {
                    player.bLeftTrigger = -1;
                } else if (code == 2048) {
                    player.bRightTrigger = -1;
                } else {
                    player.setButton(code, true);
                }
                // Vibrates only on press, never on release.
                VibratorUtil.vibrate(5);
                WhaleCloud.getInstance().sendGamepadStatus(player);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (code == 1024) {
                    player.bLeftTrigger = 0;
                } else if (code == 2048) {
                    player.bRightTrigger = 0;
                } else {
                    player.setButton(code, false);
                }
                WhaleCloud.getInstance().sendGamepadStatus(player);
            }
            // The flag given at construction is returned for every event, moves included.
            return isConsume;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener keyboardTouchListener = (v, event) -> {
        String keyName = ((Button) v).getText().toString();
         int keyId = getResources().getIdentifier("key_" + keyName, "integer", getContext().getPackageName());
         int key = getResources().getInteger(keyId);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // Down time and event time are both the current uptime, and the repeat count is 0.
            KeyEvent e = new KeyEvent(
                    now,
                    now,
                    KeyEvent.ACTION_DOWN,
                    key,
                    0);
            // Whatever sendKeyBoardStatus returns becomes the result of onTouch for this event.
            return WhaleCloud.getInstance().sendKeyBoardStatus(e);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            long now = SystemClock.uptimeMillis();
            KeyEvent e = new KeyEvent(
                    now,
                    now,
                    KeyEvent.ACTION_UP,
                    key,
                    0);
            return WhaleCloud.getInstance().sendKeyBoardStatus(e);
        }
        // Moves and other actions are not sent.
        return false;
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Buttons stay held between DOWN and UP (or CANCEL). The wheel controls set scroll to +1 or
        // -1 while pressed and back to 0 on release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The id chooses which mouse field changes; other ids change nothing but the state is
            // still sent.
            int id = v.getId();
            if (id == ID_IV_MIDDLE) {
                // The middle image holds the wheel button rather than scrolling.
                mouseEvent.set_ScrollButton(true);
            } else if (id == ID_IV_LEFT) {
                mouseEvent.set_leftButton(true);
            } else if (id == ID_IV_RIGHT) {
                mouseEvent.set_RightButton(true);
            } else if (id == ID_IV_SCROLL_UP) {
                mouseEvent.set_scroll((byte) 1);
            } else if (id == ID_IV_SCROLL_DOWN) {
                mouseEvent.set_scroll((byte) -1);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            int id = v.getId();
            if (id == ID_IV_MIDDLE) {
                mouseEvent.set_ScrollButton(false);
            } else if (id == ID_IV_LEFT) {
                mouseEvent.set_leftButton(false);
            } else if (id == ID_IV_RIGHT) {
                mouseEvent.set_RightButton(false);
            } else if (id == ID_IV_SCROLL_UP) {
                mouseEvent.set_scroll((byte) 0);
            } else if (id == ID_IV_SCROLL_DOWN) {
                mouseEvent.set_scroll((byte) 0);
            }
        }
        // Sent for every action, moves included, so an unchanged state is sent again while a
        // finger moves.
        WhaleCloud.getInstance().sendMouseStatus(mouseEvent);
        // Returning false lets the clickable ImageView handle the touch as well.
        return false;
    }
}
