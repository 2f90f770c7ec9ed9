/*
 * Logout contract. loginOut takes a request map and loading-dialog flags, and the view receives a
 * UserInfoEntity-typed response through loginOutResult or a failure through loginOutError.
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
 * 退出登录
 */
public interface MineContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loginOut(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Typed like the login responses, with UserInfoEntity as the payload.
         */
        void loginOutResult(BaseResponse<UserInfoEntity> baseResponse);

        void loginOutError(ExceptionHandle.ResponeThrowable responeThrowable);

    }
}
