/*
 * Sends four online room calls through OnlineRoomListModel: listing rooms, creating one, joining
 * one and joining automatically. Each method passes the model the parameter map, the loading and
 * cancel flags, the view's lifecycle binding and an anonymous listener. The listener casts a
 * successful reply to BaseResponse and hands it to the view's result method for that call. A
 * failed request, a failed cast or an exception thrown by that result method is sent to the paired
 * error method. The calls are independent and share only the context and model fields.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.OnlineRoomListContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.OnlineRoomListModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class OnlineRoomListPresenter extends OnlineRoomListContract.Presenter {
    private Context context;
    private OnlineRoomListModel model;

    /**
     * The model is built here once and reused by every request this presenter makes.
     */
    public OnlineRoomListPresenter(Context context) {
        this.context = context;
        this.model = new OnlineRoomListModel<>();
    }

    @Override
    public void onlineRoomList(boolean isRefresh, HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // The view's lifecycle binding is read before any null check, so callers must have a view
        // attached.
        model.roomList(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Replies can land after the view has detached; the null check then drops them
                // silently.
                if (getView() != null) {
                    try {
                        // isRefresh is captured from the call and passed back unchanged on success
                        // and on every error path, so the view can tell which list load the reply
                        // answers.
                        getView().listResult(isRefresh, (BaseResponse) o);
                    } catch (ClassCastException e) {
                        // ClassCastException, from the cast or from listResult itself, maps to
                        // code 1001; anything else maps to ExceptionHandle.UNKNOWN.
                        getView().listError(isRefresh, new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().listError(isRefresh, new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().listError(isRefresh, e);
                }
            }
        });
    }

    @Override
    public void onlineCreateRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        model.createRoom(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().createRoomResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().createRoomError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().createRoomError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().createRoomError(e);
                }
            }
        });
    }

    @Override
    public void onlineJoinRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // Join and auto-join differ only in the model method and view callbacks; neither carries
        // an isRefresh flag.
        model.joinRoom(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().joinRoomResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().joinRoomError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().joinRoomError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().joinRoomError(e);
                }
            }
        });
    }

    @Override
    public void onlineAutoJoin(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // Same shape as onlineJoinRoom, but it reports through autoJoinResult and autoJoinError.
        model.autoJoin(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().autoJoinResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().autoJoinError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().autoJoinError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().autoJoinError(e);
                }
            }
        });
    }

}
