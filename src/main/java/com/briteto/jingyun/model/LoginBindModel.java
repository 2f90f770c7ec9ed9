/*
 * Handles the phone-binding requests: sending an SMS and binding a phone to a WeChat or QQ
 * account. Each method adds the public parameters to the caller's map with the inherited
 * addPublicParam, calls one ApiService method, and hands the observable to the inherited subscribe
 * along with the listener, transformer and flags. No state is kept between calls.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class LoginBindModel<T> extends BaseModel {

    /**
     * Calls the same sendSms endpoint as LoginModel's sendSms, so a change to that endpoint
     * affects both classes.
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
     * Calls wechatBindPhone; the caller's map supplies all the request fields beyond the public
     * parameters.
     */
    public void wxBind(Context context,
                           HashMap<String, String> parms,
                           boolean isShowProgress,
                           boolean onCancel,
                           ObservableTransformer<T, T> observableTransformer,
                           ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().wechatBindPhone(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

    /**
     * Calls qqBindPhone in the same way as wxBind.
     */
    public void qqBind(Context context,
                           HashMap<String, String> parms,
                           boolean isShowProgress,
                           boolean onCancel,
                           ObservableTransformer<T, T> observableTransformer,
                           ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().qqBindPhone(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
