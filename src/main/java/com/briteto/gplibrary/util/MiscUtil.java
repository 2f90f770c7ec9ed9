package com.briteto.gplibrary.util;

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
    private static final String DateFormatString = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * Adding 0.5 before the int cast rounds to nearest only for values that are not negative.
     * Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Same rounding as dip2px in reverse: 28px at density 2.75 gives 10.18 + 0.5, which is 10dp.
     */
    public static int px2dip(Context context,float px){
        float densityDpi = context.getResources().getDisplayMetrics().density;
        return (int) (px / densityDpi + 0.5f);
    }
    /**
     * This is the squared distance. Callers compare it with r² so no square root is needed.
     */
    public static double dist_pow_2(double x1, double y1, double x2, double y2){
        return Math.pow(x1 - x2, 2) + Math.pow(y1-y2, 2);
    }
    /**
     * A point exactly on the circle counts as inside.
     */
    public static boolean dot_in_circle(double x1, double y1, double x2, double y2, double r){
        return dist_pow_2(x1, y1, x2, y2) <= Math.pow(r, 2);
    }
    private static final double EPSILON = 1e-7;
    /**
     * The exact == check comes first so two equal infinities compare equal. Their difference would
     * be NaN, and NaN < epsilon is false.
     */
    public static boolean double_equals(double d1, double d2, double epsilon){
        if(d1 == d2) return true;
        return Math.abs(d1 - d2) < epsilon;
    }
    public static boolean double_equals(double d1, double d2){
        return double_equals(d1, d2, EPSILON);
    }

    public static long dateToStamp(String time) throws ParseException {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. The
        // device's default time zone is used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormatString);
        // The text must match "yyyy-MM-dd HH:mm:ss.SSS", for example "2000-01-01 00:00:00.000".
        // Otherwise ParseException is thrown.
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }
    public static String stampToDate(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormatString);
        return simpleDateFormat.format(new Date(time));
    }



    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.MOUNT_FORMAT_FILESYSTEMS"
    };

    /**
     * request permission to write sdcard
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the second permission in PERMISSIONS_STORAGE is checked, but both are requested
        // when it is missing.
        int permission = ActivityCompat.checkSelfPermission(activity,
                "android.permission.MOUNT_FORMAT_FILESYSTEMS");

        if(permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * delete specified file
     *
     * @param path the full path for the specified file
     * @return false if the path is null, otherwise true
     */
    static public boolean DeleteFile( String path ){
        // The return value says nothing about whether the file existed or was removed. Only a null
        // path gives false.
        if ( path == null ) return false;
        File file = new File(path);
        file.delete();
        return true;
    }

    /**
     * append bytes to specified file, create the file if not exist, create
     * the dirs if not exist.
     *
     * @param filePath the full path for the specified file
     * @param bytes the bytes to be writed
     *
     * @throws an exception on error
     * @return true if the operation succeed, or false otherwise
     *
     */
    static public boolean AppendBytesToFile( String filePath, byte[] bytes ) throws Exception{

        // Null or empty input writes nothing and returns false.
        if ( ( filePath != null ) && (bytes != null) && (bytes.length > 0) ){
            String fileName = filePath;
            // A path with no "/" is written relative to "./".
            String folderPath = "./";
            int index = filePath.lastIndexOf("/");
            if ( index >= 0 ){
                // A path ending in "/" leaves fileName empty, so the file is the folder itself and
                // opening it throws.
                if ( index < (filePath.length()-1) ) fileName = filePath.substring(index+1);
                else fileName = "";
                folderPath = filePath.substring(0, index); //去除文件名
                File folder = new File(folderPath);
                if(!folder.exists()){
                    // The result of mkdirs is not checked. If the folders cannot be made, the
                    // FileOutputStream below throws instead.
                    folder.mkdirs();
                }
            }

            File file = new File(folderPath,fileName);

            // append=true: bytes always go after any existing content.
            FileOutputStream ofs = new FileOutputStream(file, true);
            try {
                ofs.write(bytes);
            } finally {
                ofs.close();
            }
            return true;
        }
        return false;
    }

}
