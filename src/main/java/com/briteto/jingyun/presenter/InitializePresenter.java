/*
 * Serves the splash screen with two requests: init fetches the app's start-up data and deviceInfo
 * the device's decoder list. Each passes its parameters, dialog flags and the view's lifecycle
 * binding to one shared model and routes the answer to its own result and error calls. Nothing in
 * this class makes deviceInfo wait for init; any ordering is up to the caller.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.InitializeContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.InitModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the splash screen: the app's start-up data, then the device's decoder list.
 */
public class InitializePresenter extends InitializeContract.Presenter {
    private InitModel model;
    private Context context;

    public InitializePresenter(Context context) {
        this.context = context;
        model = new InitModel();
    }

    @Override
    public void init(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        model.init(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // With getView() null the answer is dropped; both methods check this in both
                // callbacks.
                if (getView() != null) {
                    try {
                        // A ClassCastException from the cast or from loadingResult becomes a
                        // loadingError with code 1001.
                        getView().loadingResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().loadingError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().loadingError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void deviceInfo(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        // Answered only through deviceInfoResult and deviceInfoError, so a decoder-list failure
        // doesn't reach the loading handlers.
        model.deviceInfo(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        // A failed cast here is reported as a deviceInfoError with code 1001.
                        getView().deviceInfoResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().deviceInfoError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().deviceInfoError(responeThrowable);
                }
            }
        });
    }
}
