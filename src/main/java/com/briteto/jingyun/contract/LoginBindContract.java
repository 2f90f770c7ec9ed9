/*
 * Binding contract with three requests. wxBind and qqBind each return a UserInfoEntity through
 * their own result and error callbacks, and sendSms returns an untyped BaseResponse. Every
 * presenter method takes a request map plus loading-dialog flags.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 登陆绑定 契约类
 */
public interface LoginBindContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The result arrives in wxBindResult, and the qq variant uses its own pair, so the view
         * can tell the two binds apart.
         */
        public abstract void wxBind(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        public abstract void qqBind(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        /**
         * Mirrors LoginContract.sendSms in signature and callbacks, but answers through this view.
         */
        public abstract void sendSms(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void wxBindResult(BaseResponse<UserInfoEntity> baseResponse);

        void wxBindError(ExceptionHandle.ResponeThrowable responeThrowable);

        void qqBindResult(BaseResponse<UserInfoEntity> baseResponse);

        void qqBindError(ExceptionHandle.ResponeThrowable responeThrowable);

        void sendSmsResult(BaseResponse baseResponse);

        void sendSmsError(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
