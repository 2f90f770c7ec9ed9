/*
 * Requests the category tags. The caller's map passes through the inherited addPublicParam,
 * getCateTags builds the request from it, and the inherited subscribe sends the result to the
 * listener. The class declares no fields, so calls share no state here.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class CateTagsModel<T> extends BaseModel {

    public void getTags(Context context,
                                HashMap<String, String> parms,
                                boolean isShowProgress,
                                boolean onCancel,
                                ObservableTransformer<T, T> observableTransformer,
                                ObserverResponseListener<T> listener) {
        // Both booleans go to subscribe unchanged, after the listener and transformer.
        subscribe(context, Api.getApiService().getCateTags(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
