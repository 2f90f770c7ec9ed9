package com.briteto.jingyun.api;

import com.briteto.common.config.CommonConstant;
import com.briteto.common.net.AddCookiesInterceptor;
import com.briteto.common.net.SaveCookiesInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiService, built on first use against CommonConstant.BASE_URL, which the application
 * sets from its base_url setting. The session cookie is kept and sent back by the interceptors.
 */
public class Api {
    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new AddCookiesInterceptor())
                    .addInterceptor(new SaveCookiesInterceptor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(CommonConstant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
