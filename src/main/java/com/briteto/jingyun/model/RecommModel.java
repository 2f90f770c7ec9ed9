/*
 * Fetches the recommended game list by sending the caller's map, with public parameters added by
 * the inherited addPublicParam, to indexGameList, and subscribing through BaseModel.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class RecommModel<T> extends BaseModel {

    public void gameList(Context context,
                                  HashMap<String, String> parms,
                                  boolean isShowProgress,
                                  boolean onCancel,
                                  ObservableTransformer<T, T> observableTransformer,
                                  ObserverResponseListener<T> listener) {
        // The method is named gameList but calls indexGameList; search for indexGameList when
        // tracing which request runs.
        subscribe(context, Api.getApiService().indexGameList(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
