/*
 * Forwards three account-binding requests (sendSms, wxBind and qqBind) to one LoginBindModel and
 * routes each asynchronous answer back to that request's result/error pair on the view. Every call
 * hands the model the stored Context, the caller's params and flags, the view's bindLifecycle()
 * value and an anonymous listener. The listener casts the payload to BaseResponse, turns a failed
 * cast or any other exception into an error callback, and drops anything that arrives after the
 * view has gone.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.LoginBindContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.LoginBindModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class LoginBindPresenter extends LoginBindContract.Presenter{
    /**
     * One model instance is created per presenter and reused by every request method.
     */
    private LoginBindModel model;
    /**
     * Kept for the presenter's lifetime and handed to each model call; the presenter does nothing
     * else with it.
     */
    private Context context;

    public LoginBindPresenter(Context context) {
        this.context = context;
        model = new LoginBindModel();
    }

    @Override
    public void sendSms(HashMap<String, String> params, boolean isShow, boolean canCancel) {
        // The view is dereferenced before the request starts, so calling this with no
        // view attached throws a NullPointerException here.
        model.sendSms(context, params, isShow, canCancel, getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The response can arrive after the view has detached, so a null view means the
                // result is silently dropped instead of crashing.
                if (getView() != null) {
                    try {
                        getView().sendSmsResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // Code 1001 marks a payload that is not a BaseResponse; a
                        // ClassCastException thrown inside the view's own sendSmsResult also lands
                        // here.
                        getView().sendSmsError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        // Any other exception, including one thrown by sendSmsResult, is reported
                        // with ExceptionHandle.UNKNOWN. In that case the view receives
                        // sendSmsResult and then sendSmsError for the same response.
                        getView().sendSmsError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Errors the model has already wrapped are passed on unchanged, not re-coded.
                    getView().sendSmsError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void wxBind(HashMap<String, String> params, boolean isShow, boolean canCancel) {
        // Same flow as sendSms, but results go to wxBindResult and failures to wxBindError.
        model.wxBind(context, params, isShow, canCancel, getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().wxBindResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().wxBindError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().wxBindError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().wxBindError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void qqBind(HashMap<String, String> params, boolean isShow, boolean canCancel) {
        // Same flow again for qqBind, reporting through qqBindResult and qqBindError.
        model.qqBind(context, params, isShow, canCancel, getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().qqBindResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().qqBindError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().qqBindError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().qqBindError(responeThrowable);
                }
            }
        });
    }
}
