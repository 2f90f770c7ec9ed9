/*
 * Login contract covering phoneLogin, wechatLogin, qqLogin, a wechatTicket request and SMS
 * sending. Each presenter method takes a request map and loading-dialog flags and has a dedicated
 * result and error pair on the view. The three login routes yield a UserInfoEntity, the ticket
 * request a WxTicketEntity, and sendSms an untyped BaseResponse.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.entity.WxTicketEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 登陆
 */
public interface LoginContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void phoneLogin(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        public abstract void wechatLogin(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        public abstract void qqLogin(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        /**
         * Kept apart from wechatLogin, so its WxTicketEntity reaches the view independently of the
         * login callbacks.
         */
        public abstract void wechatTicket(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        /**
         * Mirrors LoginBindContract.sendSms in signature and callbacks.
         */
        public abstract void sendSms(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Phone, wechat and qq login results share UserInfoEntity, so one handler body can serve
         * all three.
         */
        void phoneLoginResult(BaseResponse<UserInfoEntity> baseResponse);

        void phoneLoginError(ExceptionHandle.ResponeThrowable responeThrowable);

        void wechatLoginResult(BaseResponse<UserInfoEntity> baseResponse);

        void wechatLoginError(ExceptionHandle.ResponeThrowable responeThrowable);

        void qqLoginResult(BaseResponse<UserInfoEntity> baseResponse);

        void qqLoginError(ExceptionHandle.ResponeThrowable responeThrowable);

        void wechatTicketResult(BaseResponse<WxTicketEntity> baseResponse);

        void wechatTicketError(ExceptionHandle.ResponeThrowable responeThrowable);

        void sendSmsResult(BaseResponse baseResponse);

        void sendSmsError(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
