/*
 * Declares the view and presenter for a room client. The presenter sends quit-room and user-status
 * requests, and each is answered by its own result or error callback on the view. The status
 * result carries an OnlineRoomEntity, while the quit result is an untyped BaseResponse.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface OnlineRoomClientContract {
    interface View extends BaseView {

        void quitRoomError(ExceptionHandle.ResponeThrowable throwable);

        void quitRoomdResult(BaseResponse result);

        void statusUserError(ExceptionHandle.ResponeThrowable throwable);

        void statusUserResult(BaseResponse<OnlineRoomEntity> result);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void quitRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void statusUser(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;

    }
}
