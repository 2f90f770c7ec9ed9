/*
 * Pairs a view and a presenter for the online game screen. The presenter runs two requests, the
 * game list and the user's current game session, and reports each through its own result and error
 * callback on the view. The view's bindLifecycle returns an ObservableTransformer that the
 * presenter can compose into its streams.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineGameEntity;
import com.briteto.jingyun.entity.OnlineRoomGamingEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface OnlineGameContract {
    interface View extends BaseView {

        /**
         * isRefresh echoes the flag passed to onlineGameList, so the view knows whether to finish
         * a refresh or a load-more and whether to replace or append.
         */
        void error(boolean isRefresh, ExceptionHandle.ResponeThrowable throwable);

        void result(boolean isRefresh, BaseResponse<OnlineGameEntity> result);

        /**
         * This pair answers onlineRoomGaming and carries the session as OnlineRoomGamingEntity.
         */
        void gamingError(ExceptionHandle.ResponeThrowable throwable);

        void gamingResult(BaseResponse<OnlineRoomGamingEntity> result);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * isRefresh true replaces the list, false appends; isShowLoading shows the loading dialog,
         * which the user may cancel when cancelable is true.
         */
        public abstract void onlineGameList(boolean isRefresh, HashMap<String, String> map, boolean isShowLoading, boolean cancelable);

        public abstract void onlineRoomGaming(HashMap<String, String> map, boolean isShowLoading, boolean cancelable);
    }
}
