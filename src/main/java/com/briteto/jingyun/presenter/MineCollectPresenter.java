/*
 * Runs the getMyCollect request through a MineCollectModel and hands the outcome to the view's
 * generic result and error callbacks. The stored Context, the params, the flags and the view's
 * bindLifecycle() value go to the model unchanged, so a view must be attached before getMyCollect
 * is called.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.MineCollectContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.MineCollectModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

public class MineCollectPresenter extends MineCollectContract.Presenter{
    private MineCollectModel model;
    private Context context;

    public MineCollectPresenter(Context context) {
        this.context = context;
        model = new MineCollectModel();
    }

    @Override
    public void getMyCollect(HashMap<String, String> params, boolean isShow, boolean canCancel) {
        // The response is cast to BaseResponse. A failed cast becomes code 1001, and any other
        // exception on the result path becomes ExceptionHandle.UNKNOWN.
        model.getMyCollect(context, params,isShow,canCancel,getView().bindLifecycle(),new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // A view that detached before the answer arrived receives nothing.
                if (getView() != null) {
                    try {
                        getView().result((BaseResponse) o);
                    } catch (ClassCastException e) {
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
