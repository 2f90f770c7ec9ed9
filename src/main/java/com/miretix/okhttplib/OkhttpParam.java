/*
 * Holds one request's URL and parameters, along with process-wide settings that every request
 * shares: base host, public parameters, headers and token values. The constructors resolve a
 * relative URL against the host and copy the public parameters in. getParams merges them again, so
 * public parameters added after construction still reach the request.
 */
package com.miretix.okhttplib;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OkhttpParam {
    public static String host;
    /**
     * Each OkhttpParam has its own map, so building a new request leaves the parameters of any
     * request still being prepared as they are.
     */
    public HashMap<String, Object> params = new HashMap<>();
    /**
     * Public parameters and headers are static, so one addPublicParam or addHeader call affects
     * all requests, and getHeaders hands out this shared map.
     */
    public static HashMap<String, Object> publicParams = new HashMap<>();
    public static HashMap<String, Object> headers = new HashMap<>();
    public String url;

    /**
     * setToken sets all three token fields; clearToken resets only the two strings and leaves
     * tokenRequired as it was.
     */
    public static String token = null;

    public static String tokenSecret = null;

    public static boolean tokenRequired;

    public OkhttpParam(String mUrl) {
        params.clear();
        url = resolveUrl(mUrl);
        params.putAll(publicParams);
    }

    /**
     * The varargs are applied to mUrl as format arguments, and the result is resolved as in the
     * single-argument constructor.
     */
    public OkhttpParam(String mUrl, Object... params) {
        url = resolveUrl(String.format(Locale.getDefault(), mUrl, params));
        this.params.putAll(publicParams);
    }

    public static String resolveUrl(String url) {
        String result = url;
        if (!result.startsWith("https://") && !result.startsWith("http://") && !result.startsWith("www")) {
            if (host != null && !TextUtils.isEmpty(host)) {
                boolean lastWithSlash = host.endsWith("/");
                boolean startWithSlash = result.startsWith("/");
                if (lastWithSlash && startWithSlash) {
                    host = host.substring(0, host.length() - 1);
                } else if (!(lastWithSlash || startWithSlash)) {
                    host += "/";
                }
                result = host + result;
            }
        }
        return result;
    }

    public static void setHost(String hostUrl) {
        host = hostUrl;
    }

    public static void setToken(String token, String tokenSecret, boolean tokenRequired) {
        OkhttpParam.token = token;
        OkhttpParam.tokenSecret = tokenSecret;
        OkhttpParam.tokenRequired = tokenRequired;
    }

    public static void addHeader(String key, Object value) {
        headers.put(key, value);
    }

    public static void addPublicParam(String key, Object value) {
        publicParams.put(key, value);
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    public OkhttpParam addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public HashMap<String, Object> getRequestParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public static void clearToken() {
        token = null;
        tokenSecret = null;
    }

    public <T> HashMap<String, T> getParams(Class<T> clazz) {
        HashMap<String, T> lparams = new HashMap<>();
        // Because this merge runs after addParams, a public parameter with the same key replaces
        // the request's own value.
        HashMap<String, Object> map = params;
        // Merges publicParams into this request's params map itself, not into a copy.
        map.putAll(publicParams);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            T param;
            // For String, each value becomes its String.valueOf text, so null turns into "null".
            // Any other clazz gets the raw value through an unchecked cast, so a wrong type fails
            // only where the caller reads it.
            if (clazz.getSimpleName().equals("String")) {
                param = (T) String.valueOf(entry.getValue());
                lparams.put(entry.getKey(), param);
            } else {
                param = (T) entry.getValue();
                lparams.put(entry.getKey(), param);
            }
        }
        return lparams;
    }
}
