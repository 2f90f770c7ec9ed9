/*
 * Sends feedback through feedBack with a request map and loading-dialog flags. The view gets an
 * untyped BaseResponse on success or a ResponeThrowable on failure.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 意见反馈
 */
public interface FeedBackContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void feedBack(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse baseResponse);

        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
