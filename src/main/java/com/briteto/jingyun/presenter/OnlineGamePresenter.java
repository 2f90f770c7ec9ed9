/*
 * Sends room game requests through OnlineGameModel and reports each reply to the attached view.
 * Every method gives the model the caller's parameter map, the loading and cancel flags, the
 * view's lifecycle binding and an anonymous listener. On success the listener casts the reply to
 * BaseResponse and passes it to the view's result method. A failed request, or any exception
 * raised during that hand-off, goes to the matching error method instead.
 */
package com.briteto.jingyun.presenter;

import android.content.Context;

import com.briteto.jingyun.contract.OnlineGameContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.model.OnlineGameModel;
import com.briteto.jingyun.progress.ObserverResponseListener;
import com.briteto.jingyun.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * 房间游戏状态 Presenter
 */
public class OnlineGamePresenter extends OnlineGameContract.Presenter {

    /**
     * Passed as the first argument of every model call.
     */
    private Context context;
    private OnlineGameModel model;

    public OnlineGamePresenter(Context context) {
        this.context = context;
        this.model = new OnlineGameModel<>();
    }

    @Override
    public void onlineRoomGaming(HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        model.gaming(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The callback may arrive after the view detaches, so it is skipped when getView()
                // returns null; the request start above has no such check and needs an attached
                // view.
                if (getView() != null) {
                    try {
                        getView().gamingResult((BaseResponse) o);
                    } catch (ClassCastException e) {
                        // This catch takes a ClassCastException from the cast or from gamingResult
                        // itself and reports it as code 1001 rather than ExceptionHandle.UNKNOWN.
                        getView().gamingError(new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().gamingError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().gamingError(e);
                }
            }
        });
    }

    @Override
    public void onlineGameList(boolean isRefresh, HashMap<String, String> map, boolean isShowLoading, boolean cancelable) {
        model.gameList(context, map, isShowLoading, cancelable, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                if (getView() != null) {
                    try {
                        // isRefresh is captured from the call and echoed to both result and error,
                        // so the view knows which load the reply answers.
                        getView().result(isRefresh, (BaseResponse) o);
                    } catch (ClassCastException e) {
                        getView().error(isRefresh, new ExceptionHandle.ResponeThrowable(e, 1001));
                    } catch (Exception e) {
                        getView().error(isRefresh, new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.UNKNOWN));
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().error(isRefresh, e);
                }
            }
        });
    }


}
