/*
 * A single shared wrapper over WhaleCloud for the app's game calls. startGame always asks to queue
 * when no server is free; cancelQueue reads the engine's reply with Gson and reports success only
 * for status 200, passing the raw body on.
 */
package com.briteto.jingyun.zjvinson.newsdkapi;

import com.google.gson.Gson;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.bs.httpEntity.baseEntity;
import com.briteto.jyengine.listener.OnGameStatusListener;

/**
 * The app's calls into the game engine: start a game (queueing when no server is free) and give
 * up the queue.
 */
public class ApiRequest {
    private static final ApiRequest INSTANCE = new ApiRequest();

    public interface ApiCallback<T> {
        void onSuccess(T data);

        void onError(String errorMessage);
    }

    public static ApiRequest getInstance() {
        return INSTANCE;
    }

    public void startGame(String game_key, OnGameStatusListener callback) {
        WhaleCloud.getInstance().startGame(game_key, true, callback);
    }

    /**
     * 放弃排队; the answer's body on success, its message otherwise.
     */
    public void cancelQueue(final ApiCallback<String> callback) {
        // WhaleCloud.cancelQueue stops the queue poll before asking the server.
        WhaleCloud.getInstance().cancelQueue(new OnApiRequestListener() {
            @Override
            public void onResponse(String body, int code, String msg) {
                try {
                    // A body that isn't JSON of this shape throws JsonSyntaxException, and a null
                    // body gives a null resp; both end in the catch below.
                    baseEntity resp = new Gson().fromJson(body, baseEntity.class);
                    if (resp.getStatus() == 200) {
                        callback.onSuccess(body);
                    } else {
                        callback.onError(resp.getMsg());
                    }
                } catch (RuntimeException e) {
                    // Falls back to the transport's answer, e.g. code 500 with msg x gives "500
                    // x".
                    callback.onError(code + " " + msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.onError(e.getMessage());
            }
        });
    }
}
