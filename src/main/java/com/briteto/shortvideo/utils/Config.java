package com.briteto.shortvideo.utils;

import android.os.Environment;

/**
 * Where screen recordings and captures are written.
 */
public class Config {
    /**
     * Computed once at class load; the trailing '/' lets a file name be appended directly.
     */
    public static final String VIDEO_STORAGE_DIR =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/";
}
