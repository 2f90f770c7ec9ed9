/*
 * Recommended-games contract. recommGameList carries an isRefresh flag alongside the request map
 * and loading-dialog flags, and the view gets that flag back with a RecommGameEntity response or a
 * ResponeThrowable.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.RecommGameEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 推荐游戏列表
 */
public interface RecommContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void recommGameList(boolean isRefresh, HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * isRefresh comes back with each outcome, so the view can tell a refresh from other loads.
         */
        void result(boolean isRefresh, BaseResponse<RecommGameEntity> response);

        void error(boolean isRefresh, ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
