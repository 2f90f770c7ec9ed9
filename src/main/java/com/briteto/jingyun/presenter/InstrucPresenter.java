/*
 * Fetches the instructions text for a view: getInstruc passes the parameters, dialog flags and the
 * view's lifecycle binding to the model, whose callback sends the answer to the view's result or
 * error.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.InstrucContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.InstrucModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the instructions screen: fetches its text.
 */
public class InstrucPresenter extends InstrucContract.Presenter {
    private InstrucModel model;
    private Context context;

    public InstrucPresenter(Context context) {
        this.context = context;
        model = new InstrucModel();
    }

    @Override
    public void getInstruc(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        model.getInstruc(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // If getView() returns null when the answer arrives, the answer is ignored.
                if (getView() != null) {
                    try {
                        // A non-BaseResponse answer, or a ClassCastException from result, is
                        // reported as an error with code 1001.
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
