/*
 * Sends the room-list requests: listing rooms, creating one, joining one, and joining
 * automatically by room number. All four methods share one shape. Params go through
 * addPublicParam, an API endpoint is picked, and BaseModel's subscribe runs it with the caller's
 * listener, transformer and dialog flags. The class keeps no state of its own, so one instance can
 * serve every call.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class OnlineRoomListModel<T> extends BaseModel {

    /**
     * 联机房间-房间列表
     */
    public void roomList(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().onlineRoomList(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }

    /**
     * 联机房间-创建房间
     */
    public void createRoom(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().onlineAddRoom(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }
    /**
     * 联机房间-加入房间
     */
    public void joinRoom(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().onlineJoinRoom(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }
    /**
     * 联机房间-房间号 自动加入房间
     */
    public void autoJoin(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        // Differs from joinRoom only in the endpoint called; the params map is prepared and passed
        // the same way.
        subscribe(context, Api.getApiService().autoJoinRoom(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }

}
