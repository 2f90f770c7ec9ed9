/*
 * Declares the view and presenter for the room list screen. The presenter has four requests:
 * listing rooms, joining a chosen room, auto-joining and creating a room. Each request reports
 * back through its own result and error pair on the view, and the view's bindLifecycle supplies a
 * transformer for the presenter's observables.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.entity.OnlineRoomListEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public interface OnlineRoomListContract {
    interface View extends BaseView {
        /**
         * isRefresh echoes the flag given to onlineRoomList, so the view can tell a full reload
         * from an appended page, on failure as well as on success.
         */
        void listError(boolean isRefresh, ExceptionHandle.ResponeThrowable throwable);

        void listResult(boolean isRefresh, BaseResponse<OnlineRoomListEntity> result);

        void joinRoomError(ExceptionHandle.ResponeThrowable throwable);

        /**
         * Joining, auto-joining and creating a room all answer with the same OnlineRoomEntity
         * payload type.
         */
        void joinRoomResult(BaseResponse<OnlineRoomEntity> result);

        void autoJoinError(ExceptionHandle.ResponeThrowable throwable);

        void autoJoinResult(BaseResponse<OnlineRoomEntity> result);

        void createRoomError(ExceptionHandle.ResponeThrowable throwable);

        void createRoomResult(BaseResponse<OnlineRoomEntity> result);

        <T> ObservableTransformer<T, T> bindLifecycle();


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void onlineRoomList(boolean isRefresh, HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void onlineJoinRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void onlineAutoJoin(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
        public abstract void onlineCreateRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) ;
    }
}
