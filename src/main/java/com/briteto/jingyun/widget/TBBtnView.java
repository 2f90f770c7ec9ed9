/*
 * Button with fixed styling: centered serif text at 20sp, a pressed-state text color and a pressed
 * background drawable.
 */
package com.briteto.jingyun.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.util.ShapeUtil;

public class TBBtnView extends AppCompatButton {

    public TBBtnView(Context context) {
        super(context);
        init();
    }

    public TBBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs after the superclass has applied XML attributes, so its settings override any
        // given in layout.
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.SERIF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        // Text color is a state list built by ShapeUtil for the pressed state from the two given
        // colors.
        setTextColor(ShapeUtil.createColorPress(ShapeUtil.STATE_PRESSED,"#db5335","#ffffff"));
        setBackgroundResource(R.drawable.press_virtual_btn);
    }
}
