/*
 * Defines the tag-fetching exchange. getCateTags takes a request map and the loading-dialog flags,
 * and the view gets a CateTagsEntity response through result or the failure through error.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CateTagsEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 获取标签
 */
public interface CateTagsContract {

    /**
     * Typed to this contract's View, so getView returns it between attach and detach.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getCateTags(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse<CateTagsEntity> baseResponse);

        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
