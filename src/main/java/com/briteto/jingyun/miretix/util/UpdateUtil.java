/*
 * Downloads a package from a URL through the API service on an IO thread and streams it into the
 * cache's update folder, reporting whole percentages. On the main thread it then tells the
 * listener and opens the system installer on the saved file. The listener is one static slot;
 * downloadApk reads it once, so setOnUpdateProgress must come before the call to follow that
 * download. Request and write failures reach onError with false.
 */
package com.briteto.jingyun.miretix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.api.Api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Downloads a new version of the app (the server's downloadFile), reports the progress as "42%"
 * while the bytes arrive, and hands the finished package to the system's installer.
 */
public class UpdateUtil {

    public interface OnUpdateProgress {
        /**
         * The download failed; isOnCallback is true when the failure came from onSuccess itself.
         */
        void onError(Throwable ex, boolean isOnCallback);

        /**
         * Called on the download's own thread.
         */
        void onLoading(String progress);

        void onSuccess(File file);
    }

    /**
     * Shared by every download; replacing it affects only downloads started afterwards.
     */
    private static OnUpdateProgress onUpdateProgress;

    public static void setOnUpdateProgress(OnUpdateProgress listener) {
        onUpdateProgress = listener;
    }

    public static void downloadApk(final Context context, final String url) {
        final OnUpdateProgress listener = onUpdateProgress;
        Api.getApiService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // map runs on the IO thread picked by subscribeOn, so the writing and
                        // every onLoading call happen off the main thread.
                        return save(context, url, body, listener);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        if (listener != null) {
                            try {
                                listener.onSuccess(file);
                            } catch (RuntimeException e) {
                                // A RuntimeException from onSuccess is reported with true and
                                // skips the install.
                                listener.onError(e, true);
                                return;
                            }
                        }
                        install(context, file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        LogUtil.e("downloadApk: " + e);
                        if (listener != null) {
                            listener.onError(e, false);
                        }
                    }
                });
    }

    private static File save(Context context, String url, ResponseBody body, OnUpdateProgress listener) throws Exception {
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        String name = Uri.parse(url).getLastPathSegment();
        // Named after the URL's last path segment, e.g. .../pkg/game.apk gives game.apk, or
        // update.apk without one; an existing file of that name is overwritten.
        File file = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        long total = body.contentLength();
        long done = 0;
        // Starts at -1 so the first chunk always reports, even at 0%.
        int shown = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // e.g. 420 of 1000 bytes gives 42, shown as "42%"; with no positive length it
                // stays 0, so only "0%" is reported, once.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != shown && listener != null) {
                    shown = percent;
                    listener.onLoading(percent + "%");
                }
            }
        }
        return file;
    }

    private static void install(Context context, File file) {
        // The authority must match a FileProvider the app declares whose paths cover the update
        // folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
