/*
 * Holds the view between attachView in the activity's onCreate and detachView in onDestroy;
 * getView is null outside that span.
 */
package com.briteto.jingyun.base;

public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    public V getView() {
        return mView;
    }

    /** 绑定:Activity的onCreate方法中绑定V层，泛型V就是activity V层：实现的接口 */
    public void attachView(V mView) {
        this.mView = mView;
    }

    /** 解绑:页面销毁的时候，去除view的引用 */
    public void detachView() {
        this.mView = null;
    }

}
