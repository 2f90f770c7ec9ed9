package com.briteto.jingyun.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * WeChat QR sign-in helpers.
 */
public class WechatUtil {

    /**
     * The signature of a QR sign-in: the fields sorted by name, joined as name=value&amp;..., SHA-1
     * in lower-case hex.
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts by name and throws on a null key; {b=2, a=1} is signed as "a=1&b=2". A
        // null value is appended as "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            // UTF-8 bytes, so non-ASCII values give the same digest on every device.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
