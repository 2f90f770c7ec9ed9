/*
 * Sends form posts asynchronously through one shared OkHttp client with 10 s connect and read
 * timeouts; ok() returns the single instance. Each call is enqueued, and the listener gets either
 * onFailure or onResponse, on OkHttp's dispatcher thread. Callers must switch threads before
 * touching views.
 */
package com.briteto.jyengine.utils;

import com.briteto.jyengine.bs.OnApiRequestListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The engine's posts to the BS: one OkHttp client; the answer's body, HTTP code and message, or
 * the failure, reach the listener on OkHttp's thread.
 */
public class HttpUtil {
    private static final HttpUtil INSTANCE = new HttpUtil();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static HttpUtil ok() {
        return INSTANCE;
    }

    public void httpPost(String url, FormBody body, final OnApiRequestListener listener) {
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on a network error or timeout, when no HTTP answer came.
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes "", so the listener never gets null text. Error codes
                // such as 500 still arrive here, not in onFailure.
                String text = response.body() == null ? "" : response.body().string();
                listener.onResponse(text, response.code(), response.message());
            }
        });
    }
}
