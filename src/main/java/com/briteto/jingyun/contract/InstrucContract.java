/*
 * Fetches instructions. getInstruc takes a request map and loading-dialog flags, and the view
 * receives an InstrucEntity response through result or a ResponeThrowable through error.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.InstrucEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 获取说明
 */
public interface InstrucContract {

    /**
     * Typed to View, so getView returns this contract's view while attached.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getInstruc(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse<InstrucEntity> baseResponse);

        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
