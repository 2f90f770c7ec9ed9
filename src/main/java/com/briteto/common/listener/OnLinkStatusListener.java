/*
 * Callback reporting whether a link has enough capacity, or why it failed.
 */
package com.briteto.common.listener;

public interface OnLinkStatusListener {
    void onEnough(boolean needWaiting);

    void onFail(int resultCode, String errorMsg);
}
