/*
 * Groups three TYPE_-prefixed string labels for HTTP timeout, queue position and queue state.
 */
package com.briteto.jingyun.zjvinson;

public class IntentType {
    public static final String OKHTTP_TIMEOUT = "TYPE_OKHTTP_TIMEOUT";
    public static final String QUEUE_POS = "TYPE_QUEUE_POS";
    public static final String QUEUE_STATE = "TYPE_QUEUE_STATE";
}
