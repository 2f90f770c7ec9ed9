/*
 * Fetches the about-us content for a view: aboutUs hands the parameters, the dialog flags and the
 * view's lifecycle binding to the model, whose callback routes the answer to the view's result or
 * error.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.AboutUsContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.AboutUsModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the about-us screen: fetches its text.
 */
public class AboutUsPresenter extends AboutUsContract.Presenter {
    private AboutUsModel model;
    private Context context;

    public AboutUsPresenter(Context context) {
        this.context = context;
        model = new AboutUsModel();
    }

    @Override
    public void aboutUs(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        model.aboutUs(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // getView() may be null by the time the answer arrives; the answer is then
                // dropped.
                if (getView() != null) {
                    try {
                        // A response that isn't a BaseResponse, or a ClassCastException from
                        // result itself, reaches the view as an error with code 1001.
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
