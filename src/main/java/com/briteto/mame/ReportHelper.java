/*
 * Posts signed, form-encoded report events to the report endpoint. The constructor fills a
 * template MapPara with device and version fields and starts one background thread. send() copies
 * that template, adds sc_id, code, a timestamp and body, and queues it; the thread polls the
 * queue, merges public fields and a signature through addPublicParam, and posts the result with
 * HttpUtil. report() skips the queue and posts one map at once. close() sets the flag the thread
 * checks on each pass, and mSendQueue is the state shared between callers and that thread.
 */
package com.briteto.mame;

import android.content.Context;
import android.os.Build;

import com.briteto.common.config.CommonConstant;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.HttpResultListener;
import com.briteto.common.util.HttpUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.MD5;
import com.briteto.common.util.SignUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.FormBody;

public class ReportHelper {

    public final String TAG = "ReportHelper";
    public static final String REPORT_URL = "api/report";
    public static final String API = CommonConstant.BASE_URL + REPORT_URL;
    public static final String REPORTID_GAME_EXCEPTION = "game_exception";
    public static final String REPORTID_GAME_START = "gaming";
    public static final String REPORTID_GAME_STOP = "game_quit";
    /**
     * Has the same value, "gaming", as REPORTID_GAME_START.
     */
    public static final String REPORTID_GAME_HEARBEAT = "gaming";

    /**
     * Static, so each new instance replaces it; the send thread reads it when building public
     * fields.
     */
    static Context mContext;
    MAME4all rtc;
    private String scId;
    private String channelToken;
    private String versionCode;
    private String versionName;
    private String os;
    private String deviceId;
    private String client_sid;
    boolean mSendExit = false;
    private Thread mSendThread = null;
    private int SEND_LIST_MAX = 256;

    /**
     * Template holding the constructor's device fields; send() copies it for each event.
     */
    MapPara para = new MapPara();
    /**
     * Bounded at SEND_LIST_MAX (256); send() uses offer, which does not block when the queue is
     * full.
     */
    private ArrayBlockingQueue<MapPara> mSendQueue = new ArrayBlockingQueue<>(SEND_LIST_MAX);


    public ReportHelper(Context context, String scId,
                        String channelToken, String versionCode,
                        String versionName, String os, String deviceId, String client_sid) {
        mContext = context;
        this.scId = scId;
        this.channelToken = channelToken;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.os = os;
        this.deviceId = deviceId;
        this.client_sid = client_sid;
        initMap();
        StartSendThread();
    }

    private void initMap() {
        para.sortKeyMap.put("channel_token", channelToken);
        para.sortKeyMap.put("version_code", versionCode);
        para.sortKeyMap.put("version_name", versionName);
        para.sortKeyMap.put("os", os);
        para.sortKeyMap.put("sn", deviceId);
        para.sortKeyMap.put("client_sid", client_sid);
        para.sortKeyMap.put("model", Build.MODEL);
        para.sortKeyMap.put("manufacturer", Build.MANUFACTURER);
        para.sortKeyMap.put("pixel", CommonUtil.getScreenSize(mContext));
        para.sortKeyMap.put("device_id", deviceId);
    }


    /**
     * @param code 类型
     * @param body 参数
     * @return
     */
    public boolean send(String code, String body) {
        // A new MapPara per call keeps each queued event's map separate from the template and from
        // other events.
        MapPara para = new MapPara();
        para.baseUrl = REPORT_URL;
        para.sortKeyMap.putAll(this.para.sortKeyMap);
        para.sortKeyMap.put("sc_id", scId);
        para.sortKeyMap.put("code", code);
        // Timestamp in whole seconds: 12345678 ms becomes "12345".
        para.sortKeyMap.put("t", "" + System.currentTimeMillis() / 1000);
        // A null body is sent as an empty string.
        if (body == null) {
            para.sortKeyMap.put("body", "");
        } else {
            para.sortKeyMap.put("body", body);
        }
        // Returns false and drops the event when the queue already holds 256 entries.
        return mSendQueue.offer(para);
    }

    /**
     * The thread stops after its current sleep and pass; events still queued are not sent, and
     * clearing mSendThread only drops the reference.
     */
    public void close() {
        mSendExit = true;
        mSendThread = null;
    }

    private void StartSendThread() {
        if (mSendThread == null) {
            mSendThread = new Thread(new Runnable() {
                public void run() {
                    // Zero on the first pass; after that the loop sleeps 100 ms while the queue is
                    // empty and 15 ms after each event it takes.
                    long interval = 0;
                    while (!mSendExit) {
                        try {
                            Thread.sleep(interval);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MapPara p = mSendQueue.poll();
                        if (p == null) {
                            interval = 100;
                            continue;
                        } else {
                            interval = 15;
                        }
                        LogUtil.i("StartSendThread :" + p.sortKeyMap.get("code"));
                        for (Map.Entry<String, String> entry : p.sortKeyMap.entrySet()) {
                            LogUtil.d(" key=" + entry.getKey() + " value=" + entry.getValue());
                            // Replaces null values with "" so that every value given to
                            // FormBody.Builder.add below is non-null.
                            if (entry.getValue() == null) {
                                entry.setValue("");
                            }
                        }
                        final String url = CommonConstant.BASE_URL + p.baseUrl;
                        // addPublicParam writes its public fields into p.sortKeyMap, replacing "t"
                        // with milliseconds, and adds "sign"; the loop after it then appends the
                        // whole map, so those fields appear twice in the form.
                        FormBody.Builder softBuilder = addPublicParam(mContext, p.sortKeyMap);
                        for (Map.Entry<String, String> entry : p.sortKeyMap.entrySet()) {
                            softBuilder.add(entry.getKey(), entry.getValue());
                        }
                        //构建formBody
                        FormBody formBody = softBuilder.build();
                        LogUtil.i("StartSendThread send requestBody: " + softBuilder.toString());
                        //执行网络请求
                        HttpUtil.httpPost(url, formBody, new HttpResultListener() {
                            @Override
                            public void onResponse(String response, int code, String message) {
                                if (code == 200) {
                                    LogUtil.w(url + "| 200 |:" + response);
                                } else {
                                    LogUtil.w(url + "| error|:" + response);
                                }
                            }

                            @Override
                            public void onFailure(Exception exception) {
                                LogUtil.w(url + " \r\n| BS通讯异常 :" + exception.getMessage());
                            }
                        });
                    }
                }
            }, "ReportHelper");
            mSendThread.start();
        }
    }

    /**
     * 立即Report
     *
     * @param context
     * @param map
     */
    public void report(final Context context, Map<String, String> map) {
        // Copying into softMap keeps addPublicParam's writes and the sign out of the caller's map,
        // and the loop below appends only the caller's own entries.
        final String url = CommonConstant.BASE_URL + REPORT_URL;
        Map<String, String> softMap = new HashMap<>();
        softMap.putAll(map);
        //构建softBuilder
        FormBody.Builder softBuilder = addPublicParam(context, softMap);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            softBuilder.add(entry.getKey(), entry.getValue());
        }
        //构建formBody
        FormBody formBody = softBuilder.build();

        //执行网络请求
        HttpUtil.httpPost(url, formBody, new HttpResultListener() {
            @Override
            public void onResponse(String response, int code, String message) {
                LogUtil.d("Api report "
                        + " code=" + code
                        + " msg=" + message
                );
            }

            @Override
            public void onFailure(Exception exception) {
                LogUtil.e("Api report  err=" + exception.getMessage());
            }
        });
    }

    /**
     * 填充公共参数 返回可以填充动态参数的builder
     *
     * @param context
     * @param param
     * @return
     */
    private static FormBody.Builder addPublicParam(Context context, Map<String, String> param) {
        // Public values come from CommonConstant and CommonUtil here, not from the fields the
        // constructor received.
        param.put("channel_token", CommonConstant.CHANNEL_TOKEN);
        param.put("version_code", CommonUtil.getVersionCode(context));
        param.put("version_name", CommonUtil.getVersionName(context));
        if (CommonConstant.IS_BOX) {
            param.put("os", "box");
        } else {
            param.put("os", "android");
        }
        param.put("sn", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        param.put("client_sid", CommonUtil.getClientSN(context));
        param.put("device_id", MD5.getMD5Str(CommonUtil.getIMEI(context)));
        LogUtil.d("device_id=" + MD5.getMD5Str(CommonUtil.getIMEI(context)));
        param.put("model", Build.MODEL);
        param.put("manufacturer", Build.MANUFACTURER);
        param.put("pixel", CommonUtil.getScreenSize(context));
        // Milliseconds, overwriting any "t" the map already held, such as the seconds value set by
        // send().
        param.put("t", System.currentTimeMillis() + "");

        for (Map.Entry<String, String> entry : param.entrySet()) {
            param.put(entry.getKey(), entry.getValue());
        }
        // The signature covers every entry in param at this point, meaning the caller's fields
        // plus the public ones, but not "sign" itself.
        String sign = SignUtil.sign(param);
        param.put("sign", sign);

        // Only the public fields and sign go in here. The send thread and report append the map's
        // entries themselves.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("channel_token", param.get("channel_token"));
        builder.add("version_code", param.get("version_code"));
        builder.add("version_name", param.get("version_name"));
        builder.add("os", param.get("os"));
        builder.add("sn", param.get("sn"));
        builder.add("client_sid", param.get("client_sid"));
        builder.add("device_id", param.get("device_id"));
        builder.add("model", param.get("model"));
        builder.add("manufacturer", param.get("manufacturer"));
        builder.add("pixel", param.get("pixel"));
        builder.add("t", param.get("t"));
        builder.add("sign", param.get("sign"));
        return builder;
    }

    class MapPara {
        public String baseUrl;
        /**
         * TreeMap keeps keys in ascending String.compareTo order, so iteration and the form body
         * list "body" before "channel_token" before "code".
         */
        public Map<String, String> sortKeyMap = new TreeMap<>(new MapKeyComparator());

        class MapKeyComparator implements Comparator<String> {

            @Override
            public int compare(String str1, String str2) {
                return str1.compareTo(str2);
            }
        }
    }
}
