package com.briteto.jyengine.eventbus;

import android.view.View;

/**
 * Asks the game screen to show a view in a slot (id), or to remove the slot's views.
 */
public class ShowCustViewEvent {
    private View custView;
    /**
     * True shows custView in slot id with intercept; false asks instead to remove that slot's
     * views.
     */
    private boolean show;
    private boolean intercept;
    private int id;

    public View getCustView() {
        return custView;
    }

    public void setCustView(View custView) {
        this.custView = custView;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
