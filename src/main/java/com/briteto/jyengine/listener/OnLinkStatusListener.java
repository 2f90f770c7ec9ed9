/*
 * Callback for link checks, reporting either a failure with code and message or a yes/no enough
 * result.
 */
package com.briteto.jyengine.listener;

public interface OnLinkStatusListener {
    void onFail(int errCode, String errMsg);

    void onEnough(boolean enough);
}
