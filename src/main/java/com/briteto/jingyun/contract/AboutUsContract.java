/*
 * Pairs the about-us request with its screen. The presenter's aboutUs takes a request map and
 * loading-dialog flags, and the view receives either the AboutUsEntity response or a
 * ResponeThrowable.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.AboutUsEntity;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 关于我们
 */
public interface AboutUsContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void aboutUs(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse<AboutUsEntity> baseResponse);

        /**
         * Called instead of result when the request fails.
         */
        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
