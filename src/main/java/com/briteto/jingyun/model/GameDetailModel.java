/*
 * Groups four requests for a game page: details, play, collect and adverts. Each method takes the
 * same path. The caller's map goes through the inherited addPublicParam, the matching ApiService
 * call builds the request, and the inherited subscribe sends the result to the listener. The class
 * declares no fields and sets no call order among its methods.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class GameDetailModel<T> extends BaseModel {

    public void getGameDetail(Context context,
                        HashMap<String, String> parms,
                        boolean isShowProgress,
                        boolean onCancel,
                        ObservableTransformer<T, T> observableTransformer,
                        ObserverResponseListener<T> listener) {
        // The method name differs from the endpoint it calls, gameDetails, so search for that name
        // when tracing the request.
        subscribe(context, Api.getApiService().gameDetails(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }



    /**
     * T is fixed for the whole instance, so the listeners and transformers used by all four
     * methods on one object share one response type.
     */
    public void playGame(Context context,
                              HashMap<String, String> parms,
                              boolean isShowProgress,
                              boolean onCancel,
                              ObservableTransformer<T, T> observableTransformer,
                              ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().playGame(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }




    /**
     * Nothing here checks the map before sending it to collectGame; the caller decides which
     * entries go into the request.
     */
    public void collectGame(Context context,
                              HashMap<String, String> parms,
                              boolean isShowProgress,
                              boolean onCancel,
                              ObservableTransformer<T, T> observableTransformer,
                              ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().collectGame(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }



    /**
     * Same pattern as the methods above, against the getAdvs endpoint; only the endpoint differs.
     */
    public void getAdvs(Context context,
                              HashMap<String, String> parms,
                              boolean isShowProgress,
                              boolean onCancel,
                              ObservableTransformer<T, T> observableTransformer,
                              ObserverResponseListener<T> listener) {
        subscribe(context, Api.getApiService().getAdvs(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
