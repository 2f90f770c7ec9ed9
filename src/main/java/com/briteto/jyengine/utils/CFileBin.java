/*
 * Writes raw bytes to a file placed under the public external storage directory. The constructor
 * only builds the path, openOutStream creates the file and opens a truncating stream, write sends
 * each byte array through that stream, and close releases it. Calls must go open, then write, then
 * close. Write returns false until openOutStream has succeeded, and close does nothing when no
 * stream is open.
 */
package com.briteto.jyengine.utils;

import android.os.Environment;

import com.briteto.common.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CFileBin {
    private FileOutputStream mOutStream;
    private FileOutputStream mInStream;
    private final String mFilePath;
    File mFile;

    static final String TAG = "CFileBin";

    public CFileBin(String filename) {
        mOutStream = null;
        mInStream = null;
        mFile = null;

        File sdFile = Environment.getExternalStoragePublicDirectory("");

        String path = sdFile.getAbsolutePath();
        mFilePath = path + "/" + filename;
        LogUtil.i("CFileBin: " + mFilePath);
    }

    public boolean openOutStream() {
        mFile = new File(mFilePath);

        try {
            // An existing file is left as it is here, but the stream opened next with append set
            // to false truncates it, so each open starts the file empty.
            mFile.createNewFile();
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }

        try {
            mOutStream = new FileOutputStream(mFile, false);
        } catch (FileNotFoundException e) {
            LogUtil.e(e.getMessage());
            return false;
        }

        LogUtil.i("openOutStream open succ ");
        return true;
    }

    public boolean write(byte[] bytes) {
        if (mOutStream == null)
            return false;
        try {
            mOutStream.write(bytes);
            LogUtil.i("write: " + bytes);
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }
        return true;
    }

    public void close() {
        if (mOutStream == null) {
            return;
        }

        try {
            mOutStream.close();
            // Clearing the field makes later writes return false and a second close do nothing; if
            // close throws, the field keeps the stream.
            mOutStream = null;
            LogUtil.i("openOutStream open closed ");
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
        }
    }
}
