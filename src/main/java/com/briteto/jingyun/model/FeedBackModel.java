/*
 * Submits feedback by sending the caller's map, with the public parameters from the inherited
 * addPublicParam added, to the feedBack API call and subscribing through BaseModel.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class FeedBackModel<T> extends BaseModel {

    public void feedBack(Context context,
                        HashMap<String, String> parms,
                        boolean isShowProgress,
                        boolean onCancel,
                        ObservableTransformer<T, T> observableTransformer,
                        ObserverResponseListener<T> listener) {
        // The map is passed on without any check of its contents, so the caller must fill every
        // field the request needs.
        subscribe(context, Api.getApiService().feedBack(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
