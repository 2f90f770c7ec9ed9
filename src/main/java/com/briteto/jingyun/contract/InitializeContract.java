/*
 * Initialization contract. init loads an InitEntity, reported through loadingResult or
 * loadingError. deviceInfo sends a separate request whose untyped BaseResponse comes back through
 * deviceInfoResult or deviceInfoError, and both take a request map and loading-dialog flags.
 */
package com.briteto.jingyun.contract;

import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.InitEntity;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 初始化
 */
public interface InitializeContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

        public abstract void deviceInfo(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog);

    }

    /**
     * bindLifecycle returns a transformer of the type that BaseModel.subscribe accepts.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void loadingResult(BaseResponse<InitEntity> baseResponse);

        void loadingError(ExceptionHandle.ResponeThrowable responeThrowable);

        void deviceInfoResult(BaseResponse baseResponse);

        void deviceInfoError(ExceptionHandle.ResponeThrowable responeThrowable);
    }
}
