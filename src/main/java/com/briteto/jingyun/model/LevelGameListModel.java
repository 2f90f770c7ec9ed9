/*
 * Requests the level game list by sending the caller's map through the inherited addPublicParam
 * into getLevelGameList, then subscribing through BaseModel. The outcome reaches the caller only
 * through the listener.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class LevelGameListModel<T> extends BaseModel {

    public void getLevelGameList(Context context,
                            HashMap<String, String> parms,
                            boolean isShowProgress,
                            boolean onCancel,
                            ObservableTransformer<T, T> observableTransformer,
                            ObserverResponseListener<T> listener) {
        // Any paging or filter values must already be in the map, because this method adds nothing
        // of its own.
        subscribe(context, Api.getApiService().getLevelGameList(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
