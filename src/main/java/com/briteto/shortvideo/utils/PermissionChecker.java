/*
 * Checks whether the activity holds the external storage write permission. When it does not, it
 * asks for it and returns false at once.
 */
package com.briteto.shortvideo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Whether recordings may be written; asks the user for the storage permission when not.
 */
public class PermissionChecker {
    private static final int REQUEST_CODE = 2009;
    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous. The user's answer reaches the activity's
        // onRequestPermissionsResult with code 2009, where the caller has to check again.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
