/*
 * Sends the four room-owner actions, playGame, closeRoom, setPassword and outUser, through
 * OnlineRoomOwnerModel and reports each reply to the attached view. Every method gives the model
 * the parameter map, the loading and cancel flags, the view's lifecycle binding and an anonymous
 * listener. On success the listener casts the reply to BaseResponse and calls that action's result
 * method. A failed request, a failed cast or an exception from the result method is routed to the
 * action's error method. The actions share only the context and model fields and need no call
 * order among themselves.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.OnlineRoomOwnerContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.OnlineRoomOwnerModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class OnlineRoomOwnerPresenter extends OnlineRoomOwnerContract.Presenter {

    /**
     * Passed as the first argument of every model call.
     */
    private Context context;
    private OnlineRoomOwnerModel model;

    public OnlineRoomOwnerPresenter(Context context) {
        this.context = context;
        this.model = new OnlineRoomOwnerModel<>();
    }

    @Override
    public void playGame(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // getView() is used without a null check at request time, so the view must be attached
        // when an action starts.
        model.playGame(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The listener may fire after the view detaches; the check then discards the
                // reply.
                if (getView() != null) {
                    try {
                        getView().playGameResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // Code 1001 marks a ClassCastException, raised either by the cast or by
                        // playGameResult; other exceptions get ExceptionHandle.UNKNOWN.
                        getView().playGameError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().playGameError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Failures arrive already as ResponeThrowable and are forwarded unchanged.
                if (getView() != null) {
                    getView().playGameError(e);
                }
            }
        });
    }

    @Override
    public void closeRoom(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        model.closeRoom(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().closeRoomResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().closeRoomError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().closeRoomError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().closeRoomError(e);
                }
            }
        });
    }

    @Override
    public void setPassword(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // The map is passed to the model untouched; this presenter adds no keys and checks none.
        model.setPassword(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().setPasswordResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().setPasswordError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().setPasswordError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().setPasswordError(e);
                }
            }
        });
    }

    @Override
    public void outUser(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        // Same flow as the other actions, reporting through outUserResult and outUserError.
        model.outUser(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().outUserResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().outUserError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().outUserError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().outUserError(e);
                }
            }
        });
    }

}
