/*
 * Asks the user for runtime permissions and checks the overlay permission. getManifestPermissions
 * reads the permissions the app's manifest requests. requestPermission narrows a permission list
 * to those not yet granted and asks for them with request code 0. requestSpecialPermission opens a
 * settings screen for the app, for permissions that no dialog can grant, and returns the code that
 * onActivityResult will receive.
 */
package com.briteto.jingyun.miretix.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

public class PermissionUtil {
    /**
     * Returns null when the package lookup fails. requestedPermissions is itself null when the
     * manifest requests none, and requestPermission treats either case as nothing to ask.
     */
    public static String[] getManifestPermissions(Activity activity) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo != null) {
                return packageInfo.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void requestPermission(Activity activity) {
        requestPermission(activity, getManifestPermissions(activity));
    }

    public static void requestPermission(Activity activity, String[] permissionArr) {
        if (permissionArr == null) {
            return;
        }
        // Missing permissions are joined with commas and split again. With CAMERA granted and two
        // others missing, the request covers just those two. When all are granted the string is
        // empty and no request is made.
        int index = 0;
        StringBuilder builder = new StringBuilder();
        // 检测当前的权限
        for (String p : permissionArr) {
            boolean hasPermission = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                if (index != 0) {
                    builder.append(",");
                }
                builder.append(p);
                index++;
            }
        }

        String missingPermissions = builder.toString();
        String[] missingPermissionArr;
        if (!TextUtils.isEmpty(missingPermissions)) {
            missingPermissionArr = missingPermissions.split(",");
            // Results reach the activity's onRequestPermissionsResult with request code 0.
            ActivityCompat.requestPermissions(activity, missingPermissionArr, 0);
        }
    }

    /**
     * 当某些权限需要跳转对应页面才能赋予时, 调用此方法进行跳转
     *
     * @param action   Settings.ACTION_MANAGE_...
     * @return 请求码，用于 onActivityResult
     */
    public static int requestSpecialPermission(Activity activity, String action) {
        // generateViewId gives a new value on each call, so the caller must keep the returned code
        // to match it in onActivityResult.
        int code = View.generateViewId();
        Intent intent = new Intent(action, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, code);
        return code;
    }

    /**
     * 悬浮窗权限判断
     */
    public static boolean isHasFloatWinPermission(Activity activity) {
        // Before API 23 there is no runtime overlay check, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlay = Settings.canDrawOverlays(activity);
            if (!canDrawOverlay) {
                return false;
            }
        }
        return true;
    }
}
