/*
 * Sends a user-status request and a quit-room request for an online room through
 * OnlineRoomClientModel and reports each reply to the attached view. Both methods follow one
 * pattern. The model receives the parameter map, the loading and cancel flags, the view's
 * lifecycle binding and a listener. The listener casts the reply to BaseResponse for the view's
 * result method, and falls back to the method's error callback when the request fails or the
 * hand-off throws.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.OnlineRoomClientContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.OnlineRoomClientModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class OnlineRoomClientPresenter extends OnlineRoomClientContract.Presenter{

    private Context context;
    private OnlineRoomClientModel model;

    public OnlineRoomClientPresenter(Context context) {
        this.context = context;
        this.model = new OnlineRoomClientModel<>();
    }

    @Override
    public void statusUser(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // getView() is dereferenced here without a check, so the view must be attached when the
        // request starts.
        model.statusUser(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().statusUserResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // A ClassCastException, whether from the cast or from inside
                        // statusUserResult, is reported as code 1001; any other exception is
                        // reported as ExceptionHandle.UNKNOWN.
                        getView().statusUserError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().statusUserError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().statusUserError(e);
                }
            }
        });
    }

    @Override
    public void quitRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // Same flow as statusUser, reporting to quitRoomdResult on success and to quitRoomError
        // otherwise.
        model.quiteRoom(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().quitRoomdResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().quitRoomError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().quitRoomError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().quitRoomError(e);
                }
            }
        });
    }

}
