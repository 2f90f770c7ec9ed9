/*
 * Declares the view and presenter for a room owner, with four requests: closing the room, removing
 * a user, starting a game and setting the room password. Each request has a matching result and
 * error callback on the view.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.entity.PlayGameEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface OnlineRoomOwnerContract {
    interface View extends BaseView {

        void closeRoomError(ExceptionHandle.ResponeThrowable throwable);

        /**
         * closeRoom and setPassword answer with an untyped BaseResponse, outUser with an
         * OnlineRoomEntity and playGame with a PlayGameEntity.
         */
        void closeRoomResult(BaseResponse result);

        void outUserError(ExceptionHandle.ResponeThrowable throwable);

        void outUserResult(BaseResponse<OnlineRoomEntity> result);

        void playGameError(ExceptionHandle.ResponeThrowable throwable);

        void playGameResult(BaseResponse<PlayGameEntity> result);

        void setPasswordError(ExceptionHandle.ResponeThrowable throwable);

        void setPasswordResult(BaseResponse result);
        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void closeRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void outUser(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void playGame(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void setPassword(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;

    }
}
