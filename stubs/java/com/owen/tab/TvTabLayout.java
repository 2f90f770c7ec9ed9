// Stand-in for TvTabLayout (com.owen.tab), which no registry serves: a row of text tabs for a TV remote.
// A tab is selected when it takes the focus or by selectTab (the selected one is drawn orange), and the
// centre key or a click on a tab reports its position to the click listeners.
package com.owen.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TvTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public final class Tab {
        private final TextView mView;

        private Tab(TextView view) {
            mView = view;
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private final List<OnTabClickListener> mClickListeners = new ArrayList<>();
    private int mSelected = -1;
    private int mMinWidth;

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, 0, pad, 0);
        view.setMinWidth(mMinWidth);
        view.setFocusable(true);
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_focused}, {android.R.attr.state_selected}, {}},
                new int[]{Color.WHITE, Color.parseColor("#F08A24"), Color.parseColor("#9AA3B5")}));
        GradientDrawable focused = new GradientDrawable();
        focused.setColor(Color.parseColor("#F08A24"));
        focused.setCornerRadius(pad);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, focused);
        view.setBackground(background);
        return new Tab(view);
    }

    public void addTab(final Tab tab) {
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tab.mView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectTab(mTabs.indexOf(tab));
                }
            }
        });
        tab.mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mTabs.indexOf(tab);
                for (OnTabClickListener listener : new ArrayList<>(mClickListeners)) {
                    listener.onTabClick(position);
                }
            }
        });
        if (mSelected < 0) {
            selectTab(0);
        }
    }

    /** The least width of every tab, in pixels. */
    public void setMinWidth(int minWidth) {
        mMinWidth = minWidth;
        for (Tab tab : mTabs) {
            tab.mView.setMinWidth(minWidth);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListeners.add(listener);
    }

    public void addOnTabClickListener(OnTabClickListener listener) {
        mClickListeners.add(listener);
    }

    public int getSelectedTabPosition() {
        return mSelected;
    }

    public Tab getTabAt(int position) {
        return position >= 0 && position < mTabs.size() ? mTabs.get(position) : null;
    }

    public void selectTab(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        Tab tab = mTabs.get(position);
        if (position == mSelected) {
            for (OnTabSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        if (mSelected >= 0) {
            Tab old = mTabs.get(mSelected);
            old.mView.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
                listener.onTabUnselected(old);
            }
        }
        mSelected = position;
        tab.mView.setSelected(true);
        for (OnTabSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
            listener.onTabSelected(tab);
        }
    }
}
