package com.briteto.jingyun.miretix.util;

import android.content.Context;

import com.briteto.common.util.CommonUtil;
import com.briteto.jyengine.utils.SignUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * Request signing and unit conversion.
 */
public class Utils {

    /**
     * The request signature: every non-empty field but sign itself, sorted by name, joined as
     * name=value&amp;..., then key=signKey, upper-case MD5.
     */
    public static String sign(Map<String, String> params, String signKey) {
        Object[] keys = params.keySet().toArray();
        // Keys are sorted in natural order, e.g. {b=2, a=1, c=" ", sign=x} signs "a=1&b=2&key=K".
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (Object key : keys) {
            String value = params.get(key);
            if (!"sign".equals(key) && value != null && value.trim().length() > 0) {
                sb.append(key).append("=").append(value).append("&");
            }
        }
        // key comes last with no trailing &, after all the sorted fields.
        sb.append("key=").append(signKey);
        try {
            return SignUtil.MD5(sb.toString());
        } catch (Exception e) {
            // A hashing failure yields an empty signature instead of throwing.
            return "";
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return CommonUtil.dip2px(context, dpValue);
    }
}
