/*
 * Receives the outcome of a resumable download and writes the response body onto the end of the
 * existing file. Each outcome first drops the call from the request's calls map. It is then posted
 * through MainHandler as a small Runnable: ErrorRunnable for a network failure, ExceptionRunnable
 * for an error status or a write failure, and AlreadyDownloadedRunnable or
 * DownloadCompleteRunnable for success.
 */
package com.miretix.okhttplib;

import com.briteto.jingyun.miretix.MainHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// 下载请求的回调，从已下载的长度处继续写入文件
public class DownloadCallback implements Callback{

    // 保持对外部类的引用
    public final OkhttpRequest request;
    public final OkhttpCallback.DownloadResult result;
    public final File file;
    public final String filePath;

    public DownloadCallback(OkhttpRequest request, OkhttpCallback.DownloadResult result, File file, String filePath){
        this.request = request;
        this.result = result;
        this.file = file;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // values().remove drops the entry mapped to this call, so a newer call stored under the
        // same url is kept.
        OkhttpRequest.getCalls(request).values().remove(call);
        MainHandler.getInstance().post(new ErrorRunnable(DownloadCallback.this,call,e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        OkhttpRequest.getCalls(request).values().remove(call);
        RandomAccessFile seek = null;
        InputStream byteStream = null;
        try {
            // An error status (404, 500, ...) is reported as an error, and its page is not written.
            if (!response.isSuccessful()) {
                // The body is closed here because the throw skips it; the IOException then reaches
                // the catch below and goes out through ExceptionRunnable.
                response.close();
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            // When the body is null nothing is posted, so the result gets no callback at all.
            if (body != null) {
                // If the body length equals the bytes already on disk, nothing is written and
                // success is reported at once.
                long contentLength = body.contentLength();
                // 不需要下载
                if (contentLength == file.length()) {
                    MainHandler.getInstance().post(new AlreadyDownloadedRunnable(DownloadCallback.this));
                    return;
                } else {
                    byteStream = body.byteStream();
                    // Seeking to the current length appends, so the bytes from the Range request
                    // continue the file; with 1000 bytes on disk, writing starts at offset 1000.
                    seek = new RandomAccessFile(file, "rwd");
                    seek.seek(file.length());

                    int read;
                    byte[] buf = new byte[2048];

                    while ((read = byteStream.read(buf)) != -1) {
                        seek.write(buf, 0, read);
                    }
                }
                MainHandler.getInstance().post(new DownloadCompleteRunnable(DownloadCallback.this));
            }
        } catch (Exception e) {
            MainHandler.getInstance().post(new ExceptionRunnable(DownloadCallback.this,call,e));
        } finally {
            try {
                if (byteStream != null) {
                    byteStream.close();
                }
                if (seek != null) {
                    seek.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
