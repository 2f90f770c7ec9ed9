/*
 * Contract for a normal game list. getGameList takes a request map with loading-dialog flags, and
 * the view gets a NormalGameListEntity response or a ResponeThrowable.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.NormalGameListEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface NormalGameListContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getGameList(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Has the same name and erasure as LevelGameListContract.View.result, so one class cannot
         * implement both views.
         */
        void result(BaseResponse<NormalGameListEntity> response);

        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
