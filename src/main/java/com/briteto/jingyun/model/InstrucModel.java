/*
 * Fetches the instruc data: the caller's map, with public parameters added by the inherited
 * addPublicParam, goes to getInstruc, and the inherited subscribe sends the result to the
 * listener.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class InstrucModel<T> extends BaseModel {

    public void getInstruc(Context context,
                     HashMap<String, String> parms,
                     boolean isShowProgress,
                     boolean onCancel,
                     ObservableTransformer<T, T> observableTransformer,
                     ObserverResponseListener<T> listener) {
        // The flags and transformer go to subscribe unchanged.
        subscribe(context, Api.getApiService().getInstruc(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
