/*
 * RxJava observer for BaseResponse streams that shows a progress dialog on subscribe, sends
 * status-200 responses to the listener's onNext and others to its onError, and dismisses the
 * dialog on error or completion. Cancelling through the dialog disposes the subscription that
 * onSubscribe stored.
 */
package com.briteto.jingyun.progress;

import android.content.Context;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProgressObserver implements Observer<BaseResponse> ,ProgressCancelListener{

    private static final String TAG = "ProgressObserver____ ";

    private ObserverResponseListener listener;

    private ProgressDialogHandler mProgressDialogHandler;

    private Disposable disposable;
    private Context context;

    /**
     * The dialog handler is created only when isShow is true, and cancel is passed to it; with
     * isShow false, no dialog messages are ever sent.
     */
    public ProgressObserver(Context context, ObserverResponseListener responseListener, boolean isShow, boolean cancel) {
        this.listener = responseListener;
        this.context = context;
        if (isShow){
            this.mProgressDialogHandler = new ProgressDialogHandler(context, this, cancel);
        }
    }

    private void showProgressDialog(){
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog(){
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Cleared after dismissing, so a later onError or onComplete sends no second dismiss
            // message.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        showProgressDialog();
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        // A non-200 status is reported as an error but does not dismiss the dialog; that waits for
        // onComplete or onError.
        if(baseResponse.getStatus()==200){
            listener.onNext(baseResponse);
        }else {
            LogUtil.e("...onError" + baseResponse.getStatus());
            listener.onError(ExceptionHandle.requestException(baseResponse));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        LogUtil.e( "onError: " + e.getMessage() );
        listener.onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();//关闭框
    }

    @Override
    public void onCancelProgress() {
        // Relies on onSubscribe having already stored the disposable.
        if(!disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
