/*
 * Sends the room-owner requests: starting the game, closing the room, setting its password and
 * removing a user. Each method runs the caller's params through addPublicParam and picks its API
 * endpoint. It passes that endpoint to BaseModel's subscribe with the listener, transformer and
 * the showDialog and cancel flags. No state is kept between calls, so the class adds no ordering
 * of its own, and any order the server expects is up to the caller.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class OnlineRoomOwnerModel<T> extends BaseModel {

    /**
     * 联机房间-开始游戏
     */
    public void playGame(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().onlinePlay(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }
    /**
     * 联机房间-关闭房间
     */
    public void closeRoom(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().closeRoom(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }

    /**
     * 联机房间-设置密码
     */
    public void setPassword(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().setPassword(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }

    /**
     * 联机房间-踢出
     */
    public void outUser(Context context, HashMap<String, String> param, boolean showDialog, boolean cancel, ObservableTransformer<T, T> transformer, ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().outUser(addPublicParam(context,param)), listener, transformer, showDialog, cancel);
    }


}
