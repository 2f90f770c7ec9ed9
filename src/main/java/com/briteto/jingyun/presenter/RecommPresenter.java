/*
 * Runs RecommModel.gameList and reports the outcome to the view together with the caller's
 * isRefresh flag. isRefresh is never sent to the model. Instead, it is captured by the anonymous
 * listener and echoed into every result and error callback, so the view can tell which request a
 * response belongs to.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.RecommContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.RecommModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class RecommPresenter extends RecommContract.Presenter {
    private RecommModel model;
    private Context context;

    public RecommPresenter(Context context) {
        this.context = context;
        model = new RecommModel();
    }

    @Override
    public void recommGameList(boolean isRefresh,HashMap<String, String> params, boolean isShow, boolean canCancel) {
        // The view must already be attached, because getView() is dereferenced here before the
        // request starts.
        model.gameList(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        // A cast failure becomes code 1001 and any other exception becomes
                        // ExceptionHandle.UNKNOWN, both delivered with the same isRefresh.
                        getView().result(isRefresh,(BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().error(isRefresh,new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().error(isRefresh,new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().error(isRefresh,responeThrowable);
                }
            }
        });
    }
}
