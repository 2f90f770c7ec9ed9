/*
 * Wraps the login requests: SMS code, phone login, WeChat ticket, WeChat login and QQ login. Every
 * method follows one path. The caller's map gets public parameters from the inherited
 * addPublicParam, the matching ApiService call builds the request, and the inherited subscribe
 * sends the result to the listener. T is set per instance, so every method called on one object
 * must expect the same response type.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class LoginModel<T> extends BaseModel {

    /**
     * Uses the same sendSms endpoint as LoginBindModel's sendSms.
     */
    public void sendSms(Context context,
                                HashMap<String, String> parms,
                                boolean isShowProgress,
                                boolean onCancel,
                                ObservableTransformer<T, T> observableTransformer,
                                ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().sendSms(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

    /**
     * Sends the phoneLogin request; the map is not checked here, so the caller must put in what
     * the server needs.
     */
    public void phoneLogin(Context context,
                         HashMap<String, String> parms,
                         boolean isShowProgress,
                         boolean onCancel,
                         ObservableTransformer<T, T> observableTransformer,
                         ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().phoneLogin(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

    /**
     * Calls the wechatTicket endpoint; the method name is shortened, so search for wechatTicket
     * when tracing.
     */
    public void wxTicket(Context context,
                           HashMap<String, String> parms,
                           boolean isShowProgress,
                           boolean onCancel,
                           ObservableTransformer<T, T> observableTransformer,
                           ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().wechatTicket(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

    /**
     * Calls wechatLogin; it shares no state with wxTicket in this class, so the caller must pass
     * on any value the ticket response returns.
     */
    public void wxLogin(Context context,
                          HashMap<String, String> parms,
                          boolean isShowProgress,
                          boolean onCancel,
                          ObservableTransformer<T, T> observableTransformer,
                          ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().wechatLogin(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

    /**
     * Calls qqLogin with the same argument handling as the other methods.
     */
    public void qqLogin(Context context,
                          HashMap<String, String> parms,
                          boolean isShowProgress,
                          boolean onCancel,
                          ObservableTransformer<T, T> observableTransformer,
                          ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().qqLogin(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
