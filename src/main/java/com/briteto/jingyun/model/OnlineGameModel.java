/*
 * Issues two online-game network requests, the room-gaming call and the game list, through
 * BaseModel's shared subscribe. Each method passes the caller's params through addPublicParam and
 * picks the matching API observable. It forwards the listener, transformer and the showDialog and
 * cancel flags unchanged.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class OnlineGameModel<T> extends BaseModel {

    public void gaming(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().onlineRoomGaming(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }

    public void gameList(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().onlineGameList(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }

}
