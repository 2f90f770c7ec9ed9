/*
 * Game detail contract with four independent requests: detail, start play, collect and ads. Each
 * presenter method takes a request map and loading-dialog flags, and each has its own result and
 * error pair on the view. Requests running at the same time therefore report to separate
 * callbacks.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.AdEntity;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CollectGameEntity;
import com.briteto.jingyun.entity.GameDetailEntity;
import com.briteto.jingyun.entity.PlayGameEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface GameDetailContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getGameDetail(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        /**
         * playGame reports through startGameResult and startGameError, not through a play-named
         * pair.
         */
        public abstract void playGame(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        public abstract void collectGame(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        /**
         * getAdvs answers through getAdResult and getAdError with an AdEntity.
         */
        public abstract void getAdvs(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void getDetResult(BaseResponse<GameDetailEntity> baseResponse);

        void getDetError(ExceptionHandle.ResponeThrowable responeThrowable);

        void startGameResult(BaseResponse<PlayGameEntity> baseResponse);

        void startGameError(ExceptionHandle.ResponeThrowable responeThrowable);

        void collectResult(BaseResponse<CollectGameEntity> baseResponse);

        void collectError(ExceptionHandle.ResponeThrowable responeThrowable);

        void getAdResult(BaseResponse<AdEntity> baseResponse);

        void getAdError(ExceptionHandle.ResponeThrowable responeThrowable);
    }
}
