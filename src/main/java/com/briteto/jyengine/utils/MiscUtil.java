/*
 * Static helpers used across the engine: density-based conversion between dp and pixels,
 * squared-distance geometry, tolerant double comparison, and conversion between millisecond
 * timestamps and a fixed date text format. It also holds a storage permission request and helpers
 * that delete a file or append to one. The methods share no state beyond constants. Each date call
 * builds its own SimpleDateFormat, which works in the default time zone.
 */
package com.briteto.jyengine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MiscUtil {
    /**
     * Default tolerance for double_equals: differences below 1e-7 count as equal.
     */
    private final static double EPSILON = 0.0000001;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String DateFormatString = "yyyy-MM-dd HH:mm:ss.SSS";

    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.MOUNT_FORMAT_FILESYSTEMS"
    };

    public static int dip2px(Context context, float dpValue) {// 根据手机的分辨率dip的单位转成px
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest integer; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }


    public static double dist_pow_2(double x1, double y1, double x2, double y2) {
        // The distance is left squared, so no square root is needed; for example, (0,0) to (3,4)
        // gives 25.
        return Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2);
    }

    public static boolean dot_in_circle(double x1, double y1, double x2, double y2, double r) {
        // The point is compared against r squared, so a point exactly on the circle counts as
        // inside; with r = 5, (3,4) is inside a circle centred on the origin.
        return dist_pow_2(x1, y1, x2, y2) <= Math.pow(r, 2);
    }

    public static boolean double_equals(double a, double b, double epsilon) {
        // The a == b check covers equal infinities, whose difference would be NaN and fail the
        // tolerance test.
        return a == b || (Math.abs(a - b) < epsilon);
    }

    public static boolean double_equals(double a, double b) {
        return double_equals(a, b, EPSILON);
    }

    /*
     * 将时间转换为时间戳
     */
    public static long dateToStamp(String s) throws ParseException {
        // Throws ParseException when the text can't be parsed; the result is milliseconds since
        // the epoch, read in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormatString);
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(long ts) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormatString);
        Date date = new Date(ts);
        return simpleDateFormat.format(date);
    }

    public static void verifyStoragePermissions(Activity activity) {
        // check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                "android.permission.MOUNT_FORMAT_FILESYSTEMS");

        // Only the MOUNT_FORMAT_FILESYSTEMS grant is checked, but a missing grant requests both
        // entries of PERMISSIONS_STORAGE under request code 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // we don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Returns true for any non-null path, whether or not a file was removed.
     */
    public static boolean DeleteFile(String filePath) {
        if (filePath == null)
            return false;

        File file = new File(filePath);
        file.delete();
        return true;
    }

    public static boolean AppendBytesToFile(String filePath, byte[] data) throws Exception {
        // Null or empty input writes nothing and returns false; I/O failures propagate to the
        // caller as exceptions.
        if (filePath == null || data == null || data.length <= 0)
            return false;

        String folderPath = "./";
        String fileName = filePath;
        // The path is split at its last slash: "logs/a.bin" gives folder "logs" and name "a.bin",
        // and a missing folder is created. A path without a slash is treated as a name under "./".
        int pos = filePath.lastIndexOf("/");
        if (pos >= 0) {
            if (pos >= filePath.length() - 1) {
                fileName = "";
            } else {
                fileName = filePath.substring(pos + 1);
            }
            folderPath = filePath.substring(0, pos);
            File folder = new File(folderPath);
            if (!folder.exists()) {
                //create the folder
                folder.mkdirs();
            }
        }

        File file = new File(folderPath, fileName);
        // The file is opened in append mode, so its existing content is kept and the new data goes
        // after it.
        FileOutputStream out = new FileOutputStream(file, true);
        out.write(data);
        out.close();
        return true;
    }
}
