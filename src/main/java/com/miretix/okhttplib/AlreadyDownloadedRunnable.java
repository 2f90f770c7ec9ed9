/*
 * Reports a download whose file already matches the response length as successful, passing the
 * file and its path to the DownloadResult.
 */
package com.miretix.okhttplib;

public class AlreadyDownloadedRunnable implements Runnable {
    public final DownloadCallback downloadCallback;

    public AlreadyDownloadedRunnable(DownloadCallback callback) {
        this.downloadCallback = callback;
    }

    @Override
    public void run() {
        downloadCallback.result.onSuccess(downloadCallback.file, downloadCallback.filePath);
    }
}
