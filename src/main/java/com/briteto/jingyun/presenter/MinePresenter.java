/*
 * Runs the loginOut request through a MineModel and reports back on the view's loginOutResult or
 * loginOutError. The stored Context, the caller's params and flags and the view's bindLifecycle()
 * value are passed straight to the model, so a view must be attached when loginOut is called.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.MineContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.MineModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class MinePresenter extends MineContract.Presenter{
    private MineModel model;
    private Context context;

    public MinePresenter(Context context) {
        this.context = context;
        model = new MineModel();
    }

    @Override
    public void loginOut(HashMap<String, String> params, boolean isShow, boolean canCancel) {
        model.loginOut(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Skipped when the view has detached in the meantime, so a late response is simply
                // ignored.
                if (getView() != null) {
                    try {
                        getView().loginOutResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // Code 1001 means the payload, or something inside loginOutResult, raised
                        // a ClassCastException; other exceptions use ExceptionHandle.UNKNOWN.
                        getView().loginOutError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().loginOutError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().loginOutError(responeThrowable);
                }
            }
        });
    }
}
