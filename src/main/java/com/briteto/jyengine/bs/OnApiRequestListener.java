package com.briteto.jyengine.bs;

/**
 * Result of one request to the BS: the body and HTTP code with its message, or the failure when
 * no answer came.
 */
public interface OnApiRequestListener {
    /**
     * Called for every HTTP code, errors included; body is empty when none came.
     */
    void onResponse(String body, int code, String msg);

    void onFailure(Exception e);
}
