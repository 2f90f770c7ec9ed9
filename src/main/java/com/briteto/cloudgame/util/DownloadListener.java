package com.briteto.cloudgame.util;

/**
 * Description: 应用包下载接口类
 */
public interface DownloadListener {

    /**
     * start download
     */
    void onStartDownload(long length);

    /**
     * pro is the percent of the advertised length written so far; curr is the byte count.
     */
    void onProgress(int pro,long curr);

    /**
     * download the finish
     * @param filePath the file path
     */
    void onFinish(String filePath);
    void onExist(String filePath);
    /**
     * download fail
     * @param e the err message
     */
    void onFail(Throwable e);

}
