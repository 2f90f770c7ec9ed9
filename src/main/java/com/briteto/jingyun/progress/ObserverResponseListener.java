/*
 * Callback pair receiving either a successful result or a wrapped request error.
 */
package com.briteto.jingyun.progress;

import com.briteto.jingyun.utils.ExceptionHandle;

public interface ObserverResponseListener <T>{

    void onNext(T t);

    void onError(ExceptionHandle.ResponeThrowable e);
}
