/*
 * Sends two requests, initialize and writeDeviceInfo. Both build their request from the caller's
 * map once the inherited addPublicParam has added its parameters. Both then pass the observable,
 * listener, transformer and the two flags to the inherited subscribe.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class InitModel<T> extends BaseModel {


    public void init(Context context, HashMap<String, String> parms,
                        boolean isShowProgress,
                        boolean onCancel, ObservableTransformer<T, T> observableTransformer,
                        ObserverResponseListener<T> listener) {
        // The method is named init but calls the initialize endpoint.
        subscribe(context, Api.getApiService().initialize(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

    public void deviceInfo(Context context, HashMap<String, String> parms,
                     boolean isShowProgress,
                     boolean onCancel, ObservableTransformer<T, T> observableTransformer,
                     ObserverResponseListener<T> listener) {
        // The method is named deviceInfo but calls writeDeviceInfo; it uses the same T as init, so
        // one instance serves one response type.
        subscribe(context, Api.getApiService().writeDeviceInfo(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
