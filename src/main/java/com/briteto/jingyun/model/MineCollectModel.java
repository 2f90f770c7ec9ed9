/*
 * Fetches the user's collect list: the caller's map, after the inherited addPublicParam adds its
 * parameters, goes to getCollectList, and the inherited subscribe sends the result to the
 * listener.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class MineCollectModel<T> extends BaseModel {

    public void getMyCollect(Context context,
                                 HashMap<String, String> parms,
                                 boolean isShowProgress,
                                 boolean onCancel,
                                 ObservableTransformer<T, T> observableTransformer,
                                 ObserverResponseListener<T> listener) {
        // The method is named getMyCollect but calls getCollectList; the booleans pass to
        // subscribe unchanged.
        subscribe(context, Api.getApiService().getCollectList(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
