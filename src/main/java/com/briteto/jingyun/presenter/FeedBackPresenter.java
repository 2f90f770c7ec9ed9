/*
 * Sends the user's feedback for a view: feedBack passes the form parameters and dialog flags to
 * the model with the view's lifecycle binding, and the model's callback reports success through
 * result and failure through error.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.FeedBackContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.FeedBackModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the feedback screen: sends the suggestion and reports back through the view.
 */
public class FeedBackPresenter extends FeedBackContract.Presenter {
    private FeedBackModel model;
    private Context context;

    public FeedBackPresenter(Context context) {
        this.context = context;
        model = new FeedBackModel();
    }

    @Override
    public void feedBack(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        model.feedBack(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // With no view left the answer is dropped in both callbacks.
                if (getView() != null) {
                    try {
                        // An answer of another type than BaseResponse, or a ClassCastException
                        // from result, goes to error with code 1001 instead.
                        getView().result((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().error(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().error(responeThrowable);
                }
            }
        });
    }
}
