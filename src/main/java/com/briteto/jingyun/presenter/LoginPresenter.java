/*
 * Sends five login-related requests through one LoginModel and delivers each outcome to its own
 * result/error pair on the view. Each method passes the stored Context, the caller's params and
 * flags, and the view's bindLifecycle() value to the model, along with an anonymous listener.
 * Because of this, the view must be attached when a request is started. Successful payloads are
 * cast to BaseResponse; a cast failure is reported as code 1001 and any other exception as
 * ExceptionHandle.UNKNOWN. Callbacks that arrive after the view has detached are dropped.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.LoginContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.LoginModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class LoginPresenter extends LoginContract.Presenter{
    /**
     * A single model, created in the constructor and shared by all five request methods.
     */
    private LoginModel model;
    /**
     * Stored only so it can be handed to the model on each request.
     */
    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
        model = new LoginModel();
    }

    @Override
    public void phoneLogin(HashMap<String, String> params,boolean isShow, boolean canCancel) {
        // getView() is dereferenced here before anything is sent, so calling phoneLogin with no
        // attached view throws a NullPointerException instead of starting the request.
        model.phoneLogin(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Guards against the view detaching while the request was in flight; the result is
                // then discarded.
                if (getView() != null) {
                    try {
                        getView().phoneLoginResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // A ClassCastException, whether from the cast or from inside
                        // phoneLoginResult itself, is mapped to code 1001.
                        getView().phoneLoginError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        // If phoneLoginResult throws anything else, phoneLoginError is called
                        // after it for the same response.
                        getView().phoneLoginError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Model-side failures arrive already wrapped and are forwarded as they are.
                    getView().phoneLoginError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void sendSms(HashMap<String, String> params,boolean isShow, boolean canCancel) {
        // Same pattern as phoneLogin, routed to sendSmsResult and sendSmsError.
        model.sendSms(context, params, isShow, canCancel, getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().sendSmsResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().sendSmsError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().sendSmsError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().sendSmsError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void wechatTicket(HashMap<String, String> params,boolean isShow, boolean canCancel) {
        // The presenter method is named wechatTicket but calls model.wxTicket; results go to
        // wechatTicketResult and failures to wechatTicketError.
        model.wxTicket(context, params, isShow, canCancel, getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().wechatTicketResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().wechatTicketError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().wechatTicketError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().wechatTicketError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void wechatLogin(HashMap<String, String> params,boolean isShow, boolean canCancel) {
        // Likewise, wechatLogin maps to model.wxLogin, with wechatLoginResult and wechatLoginError
        // as its callbacks.
        model.wxLogin(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().wechatLoginResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().wechatLoginError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().wechatLoginError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().wechatLoginError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void qqLogin(HashMap<String, String> params,boolean isShow, boolean canCancel) {
        // qqLogin follows the same shape through model.qqLogin and the qqLoginResult/qqLoginError
        // pair.
        model.qqLogin(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().qqLoginResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().qqLoginError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().qqLoginError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().qqLoginError(responeThrowable);
                }
            }
        });
    }
}
