/*
 * Carries a network failure from DownloadCallback.onFailure and, when MainHandler runs it, passes
 * the call and its IOException to the download's onError.
 */
package com.miretix.okhttplib;

import java.io.IOException;

import okhttp3.Call;

public class ErrorRunnable implements Runnable {
    public final DownloadCallback downloadCallback;
    public final Call call;
    public final IOException exception;

    public ErrorRunnable(DownloadCallback callback, Call call, IOException exception) {
        this.downloadCallback = callback;
        this.call = call;
        this.exception = exception;
    }

    @Override
    public void run() {
        downloadCallback.result.onError(call, exception);
    }
}
