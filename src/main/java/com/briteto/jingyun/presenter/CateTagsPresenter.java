/*
 * Fetches the category tags for a view: getCateTags passes the page parameters and dialog flags to
 * the model's getTags with the view's lifecycle binding, and the callback sends the answer to
 * result or error.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.CateTagsContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.CateTagsModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the category screen: the tags, one page each.
 */
public class CateTagsPresenter extends CateTagsContract.Presenter {
    private CateTagsModel model;
    private Context context;

    public CateTagsPresenter(Context context) {
        this.context = context;
        model = new CateTagsModel();
    }

    @Override
    public void getCateTags(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        model.getTags(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Both callbacks check getView() first, so an answer arriving with no view is
                // ignored.
                if (getView() != null) {
                    try {
                        // A failed cast to BaseResponse, or one thrown inside result, is turned
                        // into an error with code 1001.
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
