// Stand-in for the Qiniu short-video SDK's screen recorder (not served by a registry, and a host
// service): it asks the system for screen-capture consent (request code 2008, as its caller
// expects) and reports starting and stopping; it writes no video.
package com.qiniu.pili.droid.shortvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

public class PLScreenRecorder {
    private static final int REQUEST_CODE = 2008;
    private final Activity activity;
    private PLScreenRecordStateListener listener;
    private boolean recording;

    public PLScreenRecorder(Activity activity) {
        this.activity = activity;
    }

    public void setRecordStateListener(PLScreenRecordStateListener listener) {
        this.listener = listener;
    }

    public void prepare(PLScreenRecorderSetting setting, PLMicrophoneSetting microphone) {
        listener.onReady();
    }

    public void requestScreenRecord() {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK;
    }

    public void start() {
        recording = true;
        listener.onRecordStarted();
    }

    public void stop() {
        if (recording) {
            recording = false;
            listener.onRecordStopped();
        }
    }

    public boolean isRecording() {
        return recording;
    }
}
