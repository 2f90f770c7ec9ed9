/*
 * Requests the normal game list: the caller's map gets public parameters from the inherited
 * addPublicParam, getNormalGameList builds the request, and the inherited subscribe sends the
 * result to the listener. The class declares no fields.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class NormalGameListModel<T> extends BaseModel {

    public void getNormalGameList(Context context,
                                  HashMap<String, String> parms,
                                  boolean isShowProgress,
                                  boolean onCancel,
                                  ObservableTransformer<T, T> observableTransformer,
                                  ObserverResponseListener<T> listener) {
        // Any filter or page values must already be in the map, because this method adds none of
        // its own.
        subscribe(context, Api.getApiService().getNormalGameList(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
