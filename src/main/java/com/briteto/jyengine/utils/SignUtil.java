/*
 * Builds a request signature. Parameters are sorted by key, the sign entry and blank values are
 * dropped, and the rest are joined as key=value&. The configured sign key is then appended as
 * key=..., and the MD5 digest of that string is returned as uppercase hex.
 */
package com.briteto.jyengine.utils;

import com.briteto.jyengine.JyConfig;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class SignUtil {
    public static String sign(Map<String, String> params) {
        Set<String> keysSet = params.keySet();
        Object[] keys = keysSet.toArray();
        // Sorting makes the result independent of map iteration order; String keys compare by
        // character code, so "B" sorts before "a".
        Arrays.sort(keys);

        StringBuilder paramSB = new StringBuilder();
        for (Object key : keys) {
            // Null or whitespace-only values are skipped, so {a=1, b=" ", c=x} signs
            // "a=1&c=x&key=" followed by the sign key.
            if (!((String) key).equals("sign") && params.get(key) != null && params.get(key).trim().length() > 0) {
                paramSB.append((String) key);
                paramSB.append("=");
                paramSB.append(params.get(key));
                paramSB.append("&");
            }
        }
        paramSB.append("key=");
        paramSB.append(JyConfig.getInstance().signkey);
        try {
            return MD5(paramSB.toString()).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            // Any digest failure yields an empty signature instead of an exception.
            return "";
        }
    }

    public static String MD5(String content) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] bytes = md.digest(content.getBytes("UTF-8"));
        StringBuilder sign = new StringBuilder();
        for (byte aByte : bytes) {
            // 0x100 keeps a leading zero so every byte yields two hex digits
            sign.append(Integer.toHexString(aByte & 0xFF | 0x100).substring(1, 3));
        }
        return sign.toString().toUpperCase();
    }
}
