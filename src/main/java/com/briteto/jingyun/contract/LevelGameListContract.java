/*
 * Contract for loading a level game list. getGameList takes a request map plus loading-dialog
 * flags, and the view gets a LevelGameListEntity response or a ResponeThrowable.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.LevelGameListEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface LevelGameListContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Shares its name with NormalGameListContract's method but answers with a different
         * entity.
         */
        public abstract void getGameList(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void result(BaseResponse<LevelGameListEntity> baseResponse);

        void error(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
