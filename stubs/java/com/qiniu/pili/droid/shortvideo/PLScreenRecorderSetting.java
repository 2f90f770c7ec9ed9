// Stand-in for the Qiniu short-video SDK's screen recorder (not served by a registry): what to
// record and where.
package com.qiniu.pili.droid.shortvideo;

public class PLScreenRecorderSetting {
    String recordFile;

    public PLScreenRecorderSetting setRecordFile(String recordFile) {
        this.recordFile = recordFile;
        return this;
    }

    /**
     * This stub ignores its argument, unlike the SDK's setting.
     */
    public PLScreenRecorderSetting setInputAudioEnabled(boolean enabled) {
        return this;
    }

    public PLScreenRecorderSetting setSize(int width, int height) {
        return this;
    }

    public PLScreenRecorderSetting setDpi(int dpi) {
        return this;
    }
}
