/*
 * Builds time-stamped capture names and writes bitmaps as PNG files, creating the folder first.
 */
package com.briteto.shortvideo;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and writes the game screen's captures.
 */
public class ScreenShot {
    /** the current time as a file name, e.g. 20240131_235959 */
    public static String getTimeString() {
        // Names have second precision, so two captures in the same second get the same name, and
        // the second overwrites the first.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
        File folder = new File(dir);
        // mkdirs returns false for a folder that already exists, so the directory check comes
        // first.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
