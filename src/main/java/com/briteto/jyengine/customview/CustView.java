package com.briteto.jyengine.customview;

import android.view.View;

/**
 * A view the app laid over the game screen: its slot id, the view, and whether it keeps the keys
 * from the game while shown.
 */
public class CustView {
    /**
     * The slot id, which ShowCustViewEvent's id also names when the slot's views are shown or
     * removed.
     */
    private int id;
    private View view;
    private boolean intercept;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
