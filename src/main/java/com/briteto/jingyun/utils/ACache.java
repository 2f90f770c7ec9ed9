package com.briteto.jingyun.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects as files in the app's cache folder, one file per key, so they outlive
 * the process. A null value removes the key.
 */
public class ACache {
    /**
     * Lives under the cache directory, which the system may clear, so every read has to cope with
     * a missing file.
     */
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        // The file name is the key's hash code, so a null key throws here.
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write removes the partial file, so getAsObject finds nothing rather than
            // half an object.
            file.delete();
        }
    }

    /**
     * Returns null when nothing is stored under the key or the stored file can't be read back.
     */
    public Object getAsObject(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
