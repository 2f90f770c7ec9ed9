/*
 * Collected-games contract. getMyCollect takes a request map and loading-dialog flags, and the
 * view gets a MineCollectEntity response through result or a ResponeThrowable through error.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.MineCollectEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 我的收藏
 */
public interface MineCollectContract {

    /**
     * Typed to View, so getView returns this contract's view between attach and detach.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getMyCollect(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse<MineCollectEntity> baseResponse);

        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
