/*
 * Single callback used to cancel an in-flight load from its progress UI.
 */
package com.briteto.jingyun.progress;

public interface ProgressCancelListener {

    /**
     * 取消加载
     */
    public void onCancelProgress();
}
