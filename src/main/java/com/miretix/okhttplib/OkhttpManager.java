/*
 * Contract for HTTP calls described by an OkhttpParam: asynchronous and Sync forms of get, post
 * and a request that takes an int method, each reporting through Callback, plus a download to
 * filePath that reports through DownloadResult.
 */
package com.miretix.okhttplib;

public interface OkhttpManager {
    void get(OkhttpParam param, OkhttpCallback.Callback callback);

    void post(OkhttpParam param, OkhttpCallback.Callback callback);

    void request(int method, OkhttpParam param, OkhttpCallback.Callback callback);

    void getSync(OkhttpParam param, OkhttpCallback.Callback callback);

    void postSync(OkhttpParam param, OkhttpCallback.Callback callback);

    void requestSync(int method, OkhttpParam param, OkhttpCallback.Callback callback);

    void downloadFile(OkhttpParam param, String filePath, OkhttpCallback.DownloadResult result);
}
