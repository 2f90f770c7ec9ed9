/*
 * Reports a finished download as successful by handing the written file and its path to the
 * DownloadResult when MainHandler runs it.
 */
package com.miretix.okhttplib;

public class DownloadCompleteRunnable implements Runnable {
    public final DownloadCallback downloadCallback;

    public DownloadCompleteRunnable(DownloadCallback callback) {
        this.downloadCallback = callback;
    }

    @Override
    public void run() {
        downloadCallback.result.onSuccess(downloadCallback.file, downloadCallback.filePath);
    }
}
