/*
 * Carries any exception raised while DownloadCallback handles a response, including an error HTTP
 * status, and passes it with the call to the download's onError when run.
 */
package com.miretix.okhttplib;

import okhttp3.Call;

public class ExceptionRunnable implements Runnable {
    public final DownloadCallback downloadCallback;
    public final Call call;
    public final Exception exception;

    public ExceptionRunnable(DownloadCallback callback, Call call, Exception exception) {
        this.downloadCallback = callback;
        this.call = call;
        this.exception = exception;
    }

    @Override
    public void run() {
        downloadCallback.result.onError(call, exception);
    }
}
