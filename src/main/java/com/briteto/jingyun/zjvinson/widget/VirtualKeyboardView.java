/*
 * Shows an inflated on-screen keyboard with a letter face and a symbol face, and passes touches on
 * its keys to one registered listener. After inflation a posted runnable collects the views from
 * HolderUtil.getSubView. It gives the two face-switch buttons click handling and every other view
 * with an id touch handling, plus an integer tag looked up by name. Touches update the pressed
 * state, toggle caps on letter buttons, or wrap group keys in a shift press and release before
 * reaching the listener. Switching faces hides one layout, shows the other and redraws the icon
 * buttons of the face now shown.
 */
package com.briteto.jingyun.zjvinson.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.util.HolderUtil;

import java.util.ArrayList;

public class VirtualKeyboardView extends ConstraintLayout implements View.OnTouchListener {

    /**
     * Receives every key touch; while it is null, onTouch still updates the pressed state but
     * forwards nothing and returns false.
     */
    private OnVirtualKeyboardListener listener;

    /**
     * Cached by getSpecialBtn; updateBtnIcon replaces the text of all but btnShift with images,
     * and btnShift is only sent to the listener around group keys.
     */
    private Button btnShift, btnCaps, btnWin, btnDel, btnEnter, btnDel2, btnEnter2, btnLeft, btnUp, btnRight, btnDown, btnReturn;
    private LinearLayout llySymbolFace, llyLetterFace;
    /**
     * Caps state; it starts false, so the first caps release shows capitals and each later release
     * flips it.
     */
    private boolean isCaps;
    /**
     * A button whose text equals exactly one of these characters is affected by the caps toggle.
     */
    private String letter = "qwertyuioplkjhgfdsazxcvbnm";

    /**
     * Stays null until the runnable posted by setKeyboard runs; the caps branch of onTouch
     * iterates it.
     */
    private ArrayList<View> subViewList;//存放所有子控件

    public VirtualKeyboardView(Context context) {
        super(context);
        init(context);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnVirtualKeyboardListener(OnVirtualKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The layout must be inflated before the findViewById calls, or they would find nothing.
     */
    private void init(Context context) {
        inflate(context, R.layout.virtual_key_board_view, this);
        llySymbolFace = findViewById(R.id.lly_symbol_face);
        llyLetterFace = findViewById(R.id.lly_letter_face);

        getSpecialBtn();
        setKeyboard();
    }

    private void setKeyboard() {
        // Posting runs the scan later on the UI thread, after the constructor has returned.
        post(() -> {
            subViewList = HolderUtil.getSubView(this, new ArrayList<>());
            for (View view : subViewList) {
                int id = view.getId();
                // These two buttons get click listeners instead of touch listeners, so their
                // touches never reach the keyboard listener and they get no key tag.
                if (id == R.id.btn_keyboard_symbol || id == R.id.btn_keyboard_return) {
                    view.setOnClickListener(new ClickListener());
                } else if (id != View.NO_ID) {
                    view.setOnTouchListener(this);
                    // The resource name has the form "package:id/name", so the suffix is cut after
                    // the matching prefix.
                    String idResourceName = getResources().getResourceName(id);
                    String keyTagName = null;
                    // "keyboard2" must be tested first: a name like "pkg:id/btn_keyboard2_del"
                    // also contains "keyboard", but indexOf("btn_keyboard_") would return -1 and
                    // the cut would land in the wrong place. Here the suffix is "del" and the
                    // lookup becomes "key_del".
                    if (idResourceName.contains("keyboard2")) {
                        keyTagName = idResourceName.substring(idResourceName.indexOf("btn_keyboard2_") + "btn_keyboard2_".length());
                    } else if (idResourceName.contains("keyboard")) {
                        keyTagName = idResourceName.substring(idResourceName.indexOf("btn_keyboard_") + "btn_keyboard_".length());
                    }else {
                        keyTagName = idResourceName.substring(idResourceName.indexOf("btn_key_group_") + "btn_key_group_".length());
                    }
                    // getIdentifier returns 0 when no integer resource "key_<suffix>" exists, and
                    // getInteger(0) then throws Resources.NotFoundException.
                    int keyId = getResources().getIdentifier("key_" + keyTagName, "integer", getContext().getPackageName());
                    // The view's own id serves as the tag key, so listeners can read the value
                    // with getTag(v.getId()).
                    view.setTag(id, getResources().getInteger(keyId));//系统键值
                }
            }
        });
    }

    private void getSpecialBtn() {
        btnShift = findViewById(R.id.btn_keyboard_shift);
        btnCaps = findViewById(R.id.btn_keyboard_caps);
        btnWin = findViewById(R.id.btn_keyboard_win);
        btnDel = findViewById(R.id.btn_keyboard_del);
        btnEnter = findViewById(R.id.btn_keyboard_enter);

        btnLeft = findViewById(R.id.btn_keyboard_left);
        btnUp = findViewById(R.id.btn_keyboard_up);
        btnRight = findViewById(R.id.btn_keyboard_right);
        btnDown = findViewById(R.id.btn_keyboard_down);

        btnDel2 = findViewById(R.id.btn_keyboard2_del);
        btnEnter2 = findViewById(R.id.btn_keyboard2_enter);

        btnReturn = findViewById(R.id.btn_keyboard_return);
    }


    /**
     * resId is the id of the button that picked the face; 0 is treated as the return button, which
     * redraws the letter face. Any other id matches no case and changes nothing.
     */
    public void updateBtnIcon(int resId) {
        post(() -> {
            int targetId = resId;
            if (targetId == 0) targetId = R.id.btn_keyboard_return;
            switch (targetId) {
                case R.id.btn_keyboard_symbol:
                    btnDel2.setText(createSpannableByResId(btnDel2, R.drawable.icon_keyboard_del));
                    btnEnter2.setText(createSpannableByResId(btnEnter2, R.drawable.icon_keyboard_enter));
                    btnReturn.setText(createSpannableByResId(btnReturn, R.drawable.icon_keyboard_return));
                    break;
                case R.id.btn_keyboard_return:
                    btnCaps.setText(createSpannableByResId(btnCaps, R.drawable.icon_keyboard_caps));
                    btnWin.setText(createSpannableByResId(btnWin, R.drawable.icon_keyboard_win));
                    btnDel.setText(createSpannableByResId(btnDel, R.drawable.icon_keyboard_del));
                    btnEnter.setText(createSpannableByResId(btnEnter, R.drawable.icon_keyboard_enter));
                    btnLeft.setText(createSpannableByResId(btnLeft, R.drawable.icon_keyboard_left));
                    btnUp.setText(createSpannableByResId(btnUp, R.drawable.icon_keyboard_up));
                    btnRight.setText(createSpannableByResId(btnRight, R.drawable.icon_keyboard_right));
                    btnDown.setText(createSpannableByResId(btnDown, R.drawable.icon_keyboard_down));
                    break;
            }
        });
    }

    /**
     * Scales the drawable to half the view's current width and half its height, each axis on its
     * own, so the aspect ratio can change. For example, a 120x80 button and a 48x48 icon give
     * scales 1.25 and about 0.83, which produce a bitmap of about 60x40.
     */
    private SpannableString createSpannableByResId(View view, int resId) {
        //拿到新的宽高
        float newWidth = view.getWidth();
        float newHeight = view.getHeight();

        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            //拿到老的宽高
            float oldWidth = bitmap.getWidth();
            float oldHeight = bitmap.getHeight();

            //求出缩放比例
            float scaleWidth = newWidth / oldWidth / 2;
            float scaleHeight = newHeight / oldHeight / 2;

            //创建操作图片的用的的matrix对象
            Matrix matrix = new Matrix();
            //缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight);

            //创建新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
            // The image span covers the whole placeholder text, so the button shows the image in
            // place of those characters.
            SpannableString spannableString = new SpannableString("[图片]");
            spannableString.setSpan(imageSpan, 0, "[图片]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the placeholder is returned without a span, and the button shows the
        // plain text.
        return new SpannableString("[图片]");
    }

    /**
     * Attached only to the symbol and return buttons in setKeyboard.
     */
    private class ClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_keyboard_symbol://符号键盘
                    llySymbolFace.setVisibility(VISIBLE);
                    llyLetterFace.setVisibility(GONE);
                    break;
                case R.id.btn_keyboard_return:
                    llySymbolFace.setVisibility(GONE);
                    llyLetterFace.setVisibility(VISIBLE);
                    break;
            }
            // Redraws the icons of the face that was just shown.
            updateBtnIcon(v.getId());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed state is set by hand for every touch, even when no listener is set.
        if (event.getAction() == MotionEvent.ACTION_DOWN) v.setPressed(true);
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) v.setPressed(false);

        if (listener == null) return false;

        // Caps acts only on release. setAllCaps changes only how the text is shown and leaves
        // getText lowercase, so later toggles still match. The event then falls through and is
        // also forwarded at the end.
        if (v.getId() == R.id.btn_keyboard_caps && event.getAction() == MotionEvent.ACTION_UP) {
            char[] letters = letter.toCharArray();
            for (View view : subViewList)
                for (char c : letters)
                    if (TextUtils.equals(((Button) view).getText(), String.valueOf(c)))
                        ((Button) view).setAllCaps(!isCaps);
            isCaps = !isCaps;
        } else if (getResources().getResourceName(v.getId()).contains("key_group")) {
            //组合键
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onVirtualKeyboard(btnShift, event);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return listener.onVirtualKeyboard(v, event);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onVirtualKeyboard(v, event);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return listener.onVirtualKeyboard(btnShift, event);
            }
        }
        // All other events go to the listener unchanged, and its result becomes the return value
        // of onTouch.
        return listener.onVirtualKeyboard(v, event);
    }

    /**
     * The boolean returned by an implementation is returned from onTouch.
     */
    public interface OnVirtualKeyboardListener {
        boolean onVirtualKeyboard(View v, MotionEvent event);
    }
}
