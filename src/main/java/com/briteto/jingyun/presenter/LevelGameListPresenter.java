/*
 * Fetches a tag's ranked game lists for a view: getGameList passes the parameters and dialog flags
 * to the model's getLevelGameList with the view's lifecycle binding, and the callback sends the
 * answer to result or error.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.LevelGameListContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.LevelGameListModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for a ranking page: a tag's hot, rising and new game lists.
 */
public class LevelGameListPresenter extends LevelGameListContract.Presenter {
    private LevelGameListModel model;
    private Context context;

    public LevelGameListPresenter(Context context) {
        this.context = context;
        model = new LevelGameListModel();
    }

    @Override
    public void getGameList(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        model.getLevelGameList(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // Both callbacks skip the view call when getView() is null.
                if (getView() != null) {
                    try {
                        // A ClassCastException from the cast or from result reaches the view as an
                        // error with code 1001.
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
