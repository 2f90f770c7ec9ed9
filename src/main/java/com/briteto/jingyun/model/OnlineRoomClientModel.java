/*
 * Sends a room member's requests, leaving a room and changing the member's status. Each builds the
 * matching API observable from params run through addPublicParam and hands it to BaseModel's
 * subscribe. The listener receives the result, and transformer, showDialog and cancel pass through
 * unchanged.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class OnlineRoomClientModel<T> extends BaseModel {

    /**
     * 联机房间-退出房间
     */
    public void quiteRoom(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().quitRoom(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }
    /**
     * 联机房间-用户状态变更
     */
    public void statusUser(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().statusUser(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }
}
