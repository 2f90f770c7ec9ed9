/*
 * Serves the game detail screen with four independent requests: the detail, starting play,
 * collecting and the ads. Each method hands its parameters, dialog flags and the view's lifecycle
 * binding to one shared model, and routes the answer to its own result and error calls on the
 * view, so one request's failure never reaches another's handler. The methods can be called in any
 * order.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.GameDetailContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.GameDetailModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the game detail screen: the game, starting play, collecting and the ads, each
 * answered through its own pair of view calls.
 */
public class GameDetailPresenter extends GameDetailContract.Presenter {
    /**
     * One model built in the constructor serves all four requests.
     */
    private GameDetailModel model;
    private Context context;

    public GameDetailPresenter(Context context) {
        this.context = context;
        model = new GameDetailModel();
    }

    @Override
    public void getGameDetail(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        // Answers go to getDetResult or getDetError only.
        model.getGameDetail(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // getView() may be null when the answer arrives; every callback in this class then
                // drops it.
                if (getView() != null) {
                    try {
                        // A ClassCastException from this cast or from the view call becomes an
                        // error with code 1001, sent to the same request's error method; the other
                        // three methods follow this pattern.
                        getView().getDetResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().getDetError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().getDetError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void playGame(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        // Starting play is answered through startGameResult and startGameError.
        model.playGame(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().startGameResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().startGameError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().startGameError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void collectGame(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        // Collecting is answered through collectResult and collectError.
        model.collectGame(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().collectResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().collectError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().collectError(responeThrowable);
                }
            }
        });
    }

    @Override
    public void getAdvs(HashMap<String, String> maps, boolean isShowDialog, boolean isCancelAbleDialog) {
        // The ads are answered through getAdResult and getAdError.
        model.getAdvs(context, maps, isShowDialog, isCancelAbleDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        getView().getAdResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().getAdError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().getAdError(responeThrowable);
                }
            }
        });
    }
}
