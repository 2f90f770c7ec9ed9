// Stand-in for the Qiniu short-video SDK's screen recorder (not served by a registry): its callbacks.
package com.qiniu.pili.droid.shortvideo;

public interface PLScreenRecordStateListener {
    void onReady();

    void onError(int code);

    void onRecordStarted();

    void onRecordStopped();
}
