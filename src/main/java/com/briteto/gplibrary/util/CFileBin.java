package com.briteto.gplibrary.util;

import android.os.Environment;

import com.briteto.common.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes raw bytes to one file in the root of external public storage. Call openOutStream before
 * write, and close when done.
 */
public class CFileBin {
    static final String TAG = "CFileBin";
    private final String mFilePath;
    private FileOutputStream mOutStream = null;
    private FileOutputStream mInStream = null;
    File mFile = null;



    /**
     * The name is appended after a "/" with no checks, so a name holding "/" points into a
     * subfolder, which must already exist.
     */
    public CFileBin(String name){
        File folder = Environment.getExternalStoragePublicDirectory("");
        mFilePath = folder.getAbsolutePath()+ "/" + name;
        LogUtil.i(TAG+": "+mFilePath);
    }

    /**
     * A stream still open from an earlier call is closed first. createNewFile only makes the
     * file if it is missing. The stream is then opened with
     * append=false, so an existing file is cut to zero length. Returns false, with the error
     * logged, if either step fails.
     */
    public boolean openOutStream(){
        close();
        mFile = new File(mFilePath);
        try {
            mFile.createNewFile();
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }
        //truncate file
        try {
            mOutStream = new FileOutputStream(mFile,false);
        } catch (FileNotFoundException e) {
            LogUtil.e(e.getMessage());
            return false;
        }
        LogUtil.i("openOutStream open succ ");
        return true;
    }

    /**
     * Returns false without writing while no stream is open, both before openOutStream and after
     * close.
     */
    public boolean write(byte[] data){
        // write
        if (mOutStream == null){
            return false;
        }
        try {
            mOutStream.write(data);
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }
        // This logs the array reference, not its contents.
        LogUtil.i("write: " +data);
        return true;
    }

    /**
     * The stream reference is cleared only when close succeeds. After a failed close, a later
     * write still tries the old stream.
     */
    public void close(){
        if (mOutStream == null){
            return;
        }
        try {
            mOutStream.close();
            mOutStream = null;
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return;
        }
        LogUtil.i("openOutStream open closed ");
        return;
    }
}
