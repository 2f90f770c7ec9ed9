package com.briteto.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.briteto.jyengine.JyConfig;

import java.util.regex.Pattern;

/**
 * Device, screen and version helpers for the app's requests and layouts.
 */
public class CommonUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The device's stable pseudo-IMEI, the same one the engine signs in with.
     */
    public static String getIMEI(Context context) {
        return JyConfig.getIMEI(context);
    }

    public static String getScreenSize(Context context) {
        return JyConfig.getScreenSize(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A mainland mobile number: eleven digits starting with 1 and 3 to 9.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
