/*
 * Callback interfaces: Callback receives the result text with a tag, or the failed Call and its
 * exception. DownloadResult adds the saved file and progress against a total, and
 * OkhttpStatusResponse answers a status with a boolean.
 */
package com.miretix.okhttplib;

import java.io.File;

import okhttp3.Call;

public interface OkhttpCallback {
    public interface Callback {
        void onSuccess(String result, Object tag);

        void onError(Call call, Exception e);
    }

    public interface OkhttpStatusResponse {
        boolean onResponse(Object status);
    }

    public interface DownloadResult {
        void onSuccess(File file, String filePath);

        void onError(Call call, Exception e);

        void onProgress(long progress, long total);
    }
}
