/*
 * Fetches the about-us content: the caller's map gets the public parameters added by the inherited
 * addPublicParam, the aboutUs API call builds the request, and the inherited subscribe sends the
 * result to the listener.
 */
package com.briteto.jingyun.model;

import android.content.Context;

import com.briteto.jingyun.api.Api;
import com.briteto.jingyun.base.BaseModel;
import com.briteto.jingyun.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class AboutUsModel<T> extends BaseModel {

    public void aboutUs(Context context,
                        HashMap<String, String> parms,
                        boolean isShowProgress,
                        boolean onCancel,
                        ObservableTransformer<T, T> observableTransformer,
                        ObserverResponseListener<T> listener) {
        // subscribe takes the listener before the transformer, the reverse of this method's
        // parameter order, so keep that order if arguments are added.
        subscribe(context, Api.getApiService().aboutUs(addPublicParam(context, parms)), listener, observableTransformer, isShowProgress, onCancel);
    }
}
