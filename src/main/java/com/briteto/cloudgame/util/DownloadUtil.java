/*
 * Downloads a file over HTTP into a fixed ROM folder and reports the result through a
 * DownloadListener. downloadFile queues an OkHttp call. The response callback picks a file suffix
 * from the URL, builds the target path, and skips the transfer when a file of the same byte length
 * already exists. Otherwise it streams the body to disk, reporting progress, and then calls
 * onFinish. The target path is kept in a field shared by the callback and checkExist. Any failure
 * goes to onFail, and a partly written file is deleted first.
 */
package com.briteto.cloudgame.util;

import android.content.Context;
import android.os.Environment;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.miretix.R;
import com.briteto.jingyun.miretix.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private Context mContext;
    /**
     * Set inside each response callback and then read by checkExist and the failure cleanup. One
     * instance shares it across calls, so overlapping downloads overwrite each other's value.
     */
    private  String path;
    private  String pathSdcard;
    private LoadingDialog loadingDialog;

    public DownloadUtil(Context context){
        this.mContext = context;
        // Uses the external storage root when it is mounted, otherwise the app's internal files
        // directory. Both roots get the same relative folder appended.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pathSdcard = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ROMs/MAME4all/roms/";
        }else{
            pathSdcard =mContext.getFilesDir().getAbsolutePath()+"/ROMs/MAME4all/roms/";
        }
    }

    private void dissmissDialog(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
    private void showDialog(){
        if(loadingDialog==null){
            loadingDialog=LoadingDialog.build(mContext, R.drawable.icon_loading);
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }

        }
    }

    /**
     * 异步文件下载
     * @param url 下载的URL
     * @param fileName 文件名参数，不带后缀
     * @param listener 监听回调
     */
    public void downloadFile(final String url, final String fileName, final DownloadListener listener) {
        long startTime = System.currentTimeMillis();
        LogUtil.d("startTime="+startTime);
        // A new client is built for every download, so no connection pool or settings carry over
        // between calls.
        OkHttpClient client= new OkHttpClient();
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
        // enqueue runs the request on OkHttp's dispatcher thread, so every listener method below
        // is called off the main thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onFail(e);
                }
                LogUtil.d("download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException so that the catch block
                    // reports it through onFail like any other error.
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    // OkHttp returns -1 when the server sends no length. A file's length is never
                    // -1, so checkExist cannot match in that case.
                    long totalLength = response.body().contentLength();
                    if (listener != null) {
                        listener.onStartDownload(totalLength);
                    }
                    //文件后缀
                    String suffix = "";
                    final int indexDotClass = url.lastIndexOf('.');
                    if(indexDotClass != -1) {
                        suffix = url.substring(indexDotClass);
                    }
                    //创建下载到的文件夹
                    File apkFolder = new File(pathSdcard);
                    // mkdirs creates any missing parent folders, because the whole relative path
                    // may not exist yet.
                    if (!apkFolder.exists()) {
                        apkFolder.mkdirs();
                    }
                    //创建文件
                    path = apkFolder.getAbsolutePath() + File.separator + fileName + suffix;
                    // If a file of exactly totalLength bytes is already at path, the body is not
                    // read. The return still runs the finally block, which closes the stream.
                    if(checkExist(totalLength)){
                        if (listener != null) {
                            listener.onExist(path);
                        }
                        return;
                    }


                    File file = new File(path);
                    // Opening the stream truncates any shorter or longer file already at path.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent is computed in float. For example, 512 of 2048 bytes gives
                        // 512/2048*100 = 25.
                        int progress = (int) (sum * 1.0f / totalLength * 100);
                        if (listener != null) {
                            listener.onProgress(progress,sum);
                        }
                        LogUtil.d("download progress : " + progress);
                    }
                    fos.flush();
                    //下载完成
                    if (listener != null) {
                        listener.onFinish(path);
                    }
                    LogUtil.d("download success");
                    long endTime = System.currentTimeMillis();
                    long totalTime =endTime-startTime;
                    LogUtil.d("totalTime="+totalTime);

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d("download failed : "+e.getMessage());
                    //删除未下载完的文件
                    if (fos != null) {
                        new File(path).delete();
                    }
                    if (listener != null) {
                        listener.onFail(e);
                    }
                } finally {
                    // Close failures are ignored so that one failing stream does not stop the
                    // other from closing.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

            }
        });
    }

    /**
     * Matches on byte length only and never compares contents. A different file with the same size
     * counts as already present.
     */
    private boolean checkExist(long len){
        File f = new File(path);
        if(f.exists()){
            if(f.length()==len){
                return true;
            }

        }
        return false;
    }
}
