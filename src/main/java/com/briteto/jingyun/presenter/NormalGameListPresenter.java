/*
 * Requests a game list through NormalGameListModel.getNormalGameList and forwards the answer to
 * the view's result or error callback. The presenter adds nothing to the params. The Context
 * captured at construction, the caller's flags and the view's bindLifecycle() value go to the
 * model unchanged, alongside an anonymous listener that does the casting and the null checks.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.NormalGameListContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.NormalGameListModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class NormalGameListPresenter extends NormalGameListContract.Presenter {
    private NormalGameListModel model;
    private Context context;

    public NormalGameListPresenter(Context context) {
        this.context = context;
        model = new NormalGameListModel();
    }

    @Override
    public void getGameList(HashMap<String, String> params, boolean isShow, boolean canCancel) {
        // The view is read before the call, so invoking this with no attached view throws at once.
        model.getNormalGameList(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // A null view here means the view went away while loading, and the response is
                // dropped.
                if (getView() != null) {
                    try {
                        getView().result((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // Code 1001 flags a ClassCastException, whether from the cast or from
                        // inside result; any other exception from result is sent with
                        // ExceptionHandle.UNKNOWN.
                        getView().error(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().error(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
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
