/*
 * Maps a failed request to a ResponeThrowable that carries one of the codes below and a message
 * for the user, then logs and toasts that message before handing it back. handleException sorts
 * thrown errors by their class; requestException covers answers the server did send with a status
 * other than 200, and keeps that status as the code. Both show their text through show, which
 * relies on ApplicationUtil having been given the context.
 */
package com.briteto.jingyun.utils;

import android.widget.Toast;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.entity.BaseResponse;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a code and a message for the user, and shows the message.
 */
public class ExceptionHandle {
    /** the server answered, but not with status 200; the code is then the server's status */
    public static final int SERVER_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int PARSE_ERROR = 1004;
    public static final int NETWORK_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;
    public static final int UNKNOWN = 1000;

    /**
     * The checks run in order and the first matching class wins; anything unmatched, such as an
     * IOException of another kind, becomes UNKNOWN.
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            // The HTTP status goes only into the text, so a 404 gives 网络错误(404) while code stays
            // HTTP_ERROR.
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "网络连接超时";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        show(ex.message);
        return ex;
    }

    /**
     * A response whose status is not 200: the server's status and message.
     */
    public static ResponeThrowable requestException(BaseResponse response) {
        // Here code is the server's own status, not one of the constants above.
        ResponeThrowable ex = new ResponeThrowable(new Exception(response.getMsg()), response.getStatus());
        ex.message = response.getMsg();
        show(ex.message);
        return ex;
    }

    private static void show(String message) {
        LogUtil.e("request failed: " + message);
        // The log line is written on every call; the toast is skipped before ApplicationUtil.init
        // has run or when there is no text.
        if (ApplicationUtil.getContext() != null && message != null && !message.isEmpty()) {
            Toast.makeText(ApplicationUtil.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            this.message = throwable.getMessage();
        }
    }
}
