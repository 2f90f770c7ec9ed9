/*
 * Callback reporting success, or a failure code and message, when stopping a queue.
 */
package com.briteto.common.listener;

public interface OnStopQueueListener {
    void onSuccess();

    void onFail(int stopResultCode, String stopErrorMsg);
}
