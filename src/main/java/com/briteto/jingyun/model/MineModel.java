/*
 * Sends the logout request by passing the caller's map through the inherited addPublicParam into
 * the logout endpoint, then subscribing through BaseModel. The result reaches the caller only
 * through the listener.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class MineModel<T> extends BaseModel {

    public void loginOut(Context context,
                                 HashMap<String, String> parms,
                                 boolean isShowProgress,
                                 boolean onCancel,
                                 ObservableTransformer<T, T> observableTransformer,
                                 ObserverResponseListener<T> listener) {
        // The method is named loginOut but calls logout; search for logout when tracing the
        // request.
        subscribe(context, Api.getApiService().logout(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }

}
