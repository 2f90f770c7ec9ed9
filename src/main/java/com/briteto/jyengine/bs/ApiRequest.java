/*
 * Sends device, queue, game and report requests to the backend as HTTP form posts and passes each
 * reply to an optional listener. Every public method builds its URL from the configured base URL
 * and puts its own fields into a map. It then hands that map to a public-parameter helper and adds
 * its own fields to the form builder that comes back. The v2 helper signs the whole map, so
 * request fields must be in the map before it is called; the V1 helper adds a token and a seconds
 * timestamp and signs nothing. Methods with a V1 twin check the configured protocol version first
 * and delegate when it is "V1". Configuration is read from the JyConfig singleton at call time.
 */
package com.briteto.jyengine.bs;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.utils.HttpUtil;
import com.briteto.jyengine.utils.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Holds no static state; each call reads JyConfig afresh, so changing the configuration between
 * calls changes what the next request sends.
 */
public class ApiRequest {

    /**
     * The heartbeat and start ids share the same string, so both kinds of report go out under one
     * id.
     */
    public static final String REPORTID_GAME_HEARBEAT = "gaming";
    public static final String REPORTID_GAME_START = "gaming";
    public static final String REPORTID_GAME_STOP = "game_quit";
    public static final String REPORTID_GAME_EVENT = "game_event";
    public static final String REPORTID_GAME_EXCEPTION = "game_exception";

    /**
     * These paths are appended directly to bsUrl, so the base URL needs its trailing slash to form
     * a valid address.
     */
    private static final String API_PLAY_GAME = "api/playGame";
    private static final String API_PLAY_QUEUE = "api/playQueue";
    private static final String API_CANCEL_QUEUE = "api/cancelQueue";
    private static final String API_HAS_LINK = "api/hasGameLink";
    private static final String API_REPORT = "api/report";

    public final String TAG = "ApiRequest";


    /*【v2】
    * 上报 modelDecoder，V1 协议时转到 modelDecoder_V1
    * */
    public static void modelDecoder(final OnApiRequestListener mListener) {
        // Only the exact string "V1" takes the V1 path; any other value, lower-case "v1" included,
        // falls through to v2. ProtocolVersion must not be null, because equals is called on it.
        if (JyConfig.getInstance().ProtocolVersion.equals("V1")) {
            modelDecoder_V1(mListener);
            return;
        }
        LogUtil.d("modelDecoder :");
        String url = JyConfig.getInstance().bsUrl + "api/modelDecoder";
        Map<String, String> map = new HashMap<>();
        // The codec JSON goes into the map first so the sign covers it, and is then read back from
        // the map so the posted value is the signed one.
        map.put("info", getSupportDecoder());
        FormBody.Builder mFormBody = addPublicParam(map);
        mFormBody.add("info", map.get("info"));
        FormBody formBody = mFormBody.build();

        // The wrapper only forwards to the caller's listener, so a null listener is allowed and
        // turns the call into fire and forget; the same pattern recurs in every method below.
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }


    /*
    * sdk 启动信息上报 【v2】
    * */
    public static void sdkLoading(Context context,final OnApiRequestListener mListener) {

        // Takes a Context but builds the request from JyConfig alone.
        LogUtil.d("sdkLoading :");
        String url = JyConfig.getInstance().bsUrl + "api/sdkLoading";
        // An empty map means the post carries only the public fields, the timestamp and the sign.
        FormBody.Builder mFormBody = addPublicParam(new HashMap<>());
        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if(mListener != null){
                    mListener.onResponse(response,code,msg);
                }
            }

            public void onFailure(Exception e) {
                if(mListener != null){
                    mListener.onFailure(e);
                }
            }
        });

    }

    /*
    * 启动游戏
    *       game_key 游戏标识
            able_queue 是否排队等待
            save_time 存档类型
            room_name 房间类型
            start_resolution 分辨率类型
    * */
    public static void startGame(final OnApiRequestListener mListener) {
        LogUtil.d("startGame :");

        String url = JyConfig.getInstance().bsUrl + API_PLAY_GAME;
        // The boolean is sent as 1 or 0, since form fields are strings.
        int able_queue = 0;
        if (JyConfig.getInstance().able_queue) {
            able_queue = 1;
        }
        //请求参数
        Map<String, String> map = new HashMap<>();
        map.put("game_key", JyConfig.getInstance().game_key);
        // The "" + prefix turns the value into text whatever its type.
        map.put("display_grade", "" + JyConfig.getInstance().display_grade);
        map.put("able_queue", "" + able_queue);
        map.put("save_time", JyConfig.getInstance().save_time);
        map.put("room_name", JyConfig.getInstance().room_name);
        map.put("start_resolution", JyConfig.getInstance().start_resolution);
        map.put("record_game_time", JyConfig.getInstance().record_game_time);

        // gs_name 需在签名前放入 map
        boolean forceGs = !JyConfig.getInstance().gs_name.isEmpty();
        if (forceGs) {
            LogUtil.d("startGame force gs =" + JyConfig.getInstance().gs_name);
            map.put("gs_name", JyConfig.getInstance().gs_name);
        }

        // Every field put into the map above is covered by the sign. A new field must go into the
        // map before this call and into the form after it, with the same value, or the form and
        // the sign will disagree.
        FormBody.Builder mFormBody = addPublicParam(map);
        mFormBody.add("game_key", JyConfig.getInstance().game_key)
                .add("display_grade", "" + JyConfig.getInstance().display_grade)
                .add("able_queue", "" + able_queue);
        // Mirrors the map step so the posted gs_name is the one that was signed.
        if (forceGs) {
            mFormBody.add("gs_name", JyConfig.getInstance().gs_name);
        }
        mFormBody.add("save_time", JyConfig.getInstance().save_time)
                .add("room_name", JyConfig.getInstance().room_name)
                .add("start_resolution", JyConfig.getInstance().start_resolution)
                .add("record_game_time", JyConfig.getInstance().record_game_time);

        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if(mListener != null){
                    mListener.onResponse(response,code,msg);
                }
            }

            public void onFailure(Exception e) {
               if(mListener != null){
                   mListener.onFailure(e);
               }
            }
        });
    }


    /*【v2】
    *
    * 查询排队
    *       gameKey 游戏标识
            playQueueId  重新排队对应的 id
            queueGrade 重新排队对应的时长
    *
    * */
    public static void playQueue(String gameKey,String playQueueId,int queueGrade, final OnApiRequestListener mListener) {

        // A null game key is sent as an empty string. playQueueId has no such guard, so "" + null
        // posts the text "null" in both map and form.
        if(gameKey == null){
            gameKey = "";
        }

        String url = JyConfig.getInstance().bsUrl + API_PLAY_QUEUE;
        //请求参数
        Map<String, String> map = new HashMap<>();
        map.put("game_key", gameKey);
        map.put("play_queue_id", "" + playQueueId);
        // queueGrade is an int; for example 30 is sent as "30".
        map.put("queue_grade", "" + queueGrade);


        FormBody.Builder mFormBody = addPublicParam(map);
        mFormBody.add("game_key", gameKey)
                .add("play_queue_id", "" + playQueueId)
                .add("queue_grade", "" + queueGrade);
        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
               if(mListener != null){
                   mListener.onResponse(response,code,msg);
               }
            }

            public void onFailure(Exception e) {
               if(mListener != null){
                   mListener.onFailure(e);
               }
            }
        });
    }

    /*【v2】
    * 停止排队
    *       play_queue_id
    * */
    public static void stopQueue(String playQueueId, final OnApiRequestListener mListener) {

        String url = JyConfig.getInstance().bsUrl + API_CANCEL_QUEUE;
        //请求参数
        Map<String, String> map = new HashMap<>();
        // A null id becomes the text "null" here as well, both in the signed map and in the form.
        map.put("play_queue_id", "" + playQueueId);


        FormBody.Builder mFormBody = addPublicParam(map);
        mFormBody.add("play_queue_id", "" + playQueueId);
        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if(mListener != null){
                    mListener.onResponse(response,code,msg);
                }
            }

            public void onFailure(Exception e) {
                if(mListener != null){
                    mListener.onFailure(e);
                }
            }
        });
    }

    /*【v2】
    * 检测连接状态
    * */
    public static void linkStatus(final OnApiRequestListener mListener) {
        String url = JyConfig.getInstance().bsUrl + API_HAS_LINK;
        // Only the public fields and the sign are sent; the reply is passed through to the
        // listener unchanged.
        FormBody.Builder mFormBody = addPublicParam(new HashMap<>());
        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if(mListener != null){
                    mListener.onResponse(response,code,msg);
                }
            }

            public void onFailure(Exception e) {
                if(mListener != null){
                    mListener.onFailure(e);
                }
            }
        });
    }


    /*【v2】
    * 心跳信息上报，V1 协议时转到 report_V1
    *       sc_id 服务连接 id
            code 心跳 cmd code
            body 心跳 body
    * */
    public static void report(final String code, final String body, final String cmd, final OnApiRequestListener mListener) {

        // On V1 the code argument is passed on as report_V1's cmd, together with body.
        if (JyConfig.getInstance().ProtocolVersion.equals("V1")) {
            report_V1(code, body, mListener);
            return;
        }

        String url = JyConfig.getInstance().bsUrl + API_REPORT;

        Map<String, String> map = new HashMap<>();
        // sc_id, code and body are put in unchanged, without the "" + conversion other methods
        // use, so a null value reaches the sign as null; a null body goes in the form empty.
        map.put("sc_id", JyConfig.getInstance().sc_id);
        map.put("code", code);
        map.put("body", body);

        FormBody.Builder mFormBody = addPublicParam(map);
        mFormBody.add("sc_id", JyConfig.getInstance().sc_id);
        mFormBody.add("code", code);
        mFormBody.add("body", body == null ? "" : body);
        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            // Inside this callback, code is the result code of the HTTP reply and hides the outer
            // code parameter of the report.
            public void onResponse(String response, int code, String msg) {

                if(mListener != null){
                    mListener.onResponse(response,code,msg);
                }
            }

            public void onFailure(Exception e) {
                if(mListener != null){
                    mListener.onFailure(e);
                }
            }
        });
    }


    /*
    * 服务连接信息传输 心跳质量上报
    * */
    public static void serviceQuality(Map<String, String> parammap, final OnApiRequestListener mListener) {

        // On V1 the caller's map is handed over as is and filled by the V1 helper instead.
        if (JyConfig.getInstance().ProtocolVersion.equals("V1")) {
            serviceQuality_V1(parammap, mListener);
            return;
        }

        LogUtil.d("serviceQuality");

        String url = JyConfig.getInstance().bsUrl + "api/serviceQuality";
        // map is the caller's own object, not a copy, so after the call the caller's map also
        // holds sc_id, the public fields, t and sign. The caller must pass a mutable map, because
        // a read-only one throws on put.
        Map<String, String> map = parammap;
        map.put("sc_id", "" + JyConfig.getInstance().sc_id);
        FormBody.Builder mFormBody = addPublicParam(map);

        // By now map also holds the public fields and the sign that addPublicParam put there, so
        // this loop adds those keys again next to the builder's entries, along with every field
        // the caller supplied.
        for (Map.Entry<String, String> m : map.entrySet()) {
            mFormBody.add(m.getKey(), m.getValue());
        }
        FormBody formBody = mFormBody.build();

        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }


    //serviceInfo
    public static void serviceInfo(Map<String, String> parammap, final OnApiRequestListener mListener) {

        if (JyConfig.getInstance().ProtocolVersion.equals("V1")) {
            serviceInfo_V1(parammap, mListener);
            return;
        }

        LogUtil.d("serviceInfo");

        String url = JyConfig.getInstance().bsUrl + "api/serviceInfo";
        // Uses the caller's map in place, in the same way as serviceQuality, so the same mutation
        // and the same loop contents apply.
        Map<String, String> map = parammap;
        map.put("sc_id", "" + JyConfig.getInstance().sc_id);
        FormBody.Builder mFormBody = addPublicParam(map);

        for (Map.Entry<String, String> m : map.entrySet()) {
            mFormBody.add(m.getKey(), m.getValue());
        }
        FormBody formBody = mFormBody.build();

        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }


    /*【v2】公共参数拼接
    *t 时间戳
    * */
    private static FormBody.Builder addPublicParam(Map<String, String> map) {
        //添加公共参数
        map.put("channel_token", JyConfig.getInstance().channel_token);
        // Writes the shared fields into the caller's map in place, replacing any values the caller
        // had under the same keys. os is fixed to "box" rather than read from the config.
        map.put("version_code", JyConfig.getInstance().version_code);
        map.put("version_name", JyConfig.getInstance().version_name);
        map.put("os", "box");
        map.put("sn", JyConfig.getInstance().sn);
        map.put("client_sid", JyConfig.getInstance().client_sid);
        map.put("device_id", JyConfig.getInstance().device_id);
        map.put("model", JyConfig.getInstance().model);
        map.put("manufacturer", JyConfig.getInstance().manufacturer);
        map.put("pixel", JyConfig.getInstance().pixel);
        // t is in milliseconds, unlike the seconds used by addPublicParam_V1. Because t is inside
        // the signed map, it changes on every call and so does the sign.
        map.put("t", "" + System.currentTimeMillis());// 毫秒时间戳
        for (Map.Entry<String, String> m : map.entrySet()) {
            map.put(m.getKey(), m.getValue());
        }

        // The sign is computed over every entry, the caller's fields included, before sign itself
        // is put in, so the sign never covers itself.
        String strSign = SignUtil.sign(map);
        map.put("sign", strSign);
        // The builder gets only the shared fields and the sign; callers add their own fields
        // afterwards, and those values must match what was signed.
        FormBody.Builder mFormBody = new FormBody.Builder();
        mFormBody.add("channel_token", map.get("channel_token"));
        mFormBody.add("version_code", map.get("version_code"));
        mFormBody.add("version_name", map.get("version_name"));
        mFormBody.add("os", map.get("os"));
        mFormBody.add("sn", map.get("sn"));
        mFormBody.add("client_sid", map.get("client_sid"));
        mFormBody.add("device_id", map.get("device_id"));
        mFormBody.add("model", map.get("model"));
        mFormBody.add("manufacturer", map.get("manufacturer"));
        mFormBody.add("pixel", map.get("pixel"));
        mFormBody.add("t", map.get("t"));
        mFormBody.add("sign", map.get("sign"));

        return mFormBody;
    }


    //======== v1 api provider ==========//

    /*
    * V1 sdk启动信息上报
    *
    * */
    public static void sdkLoading_V1(final OnApiRequestListener mListener) {
        // Posts under the api/handle/ prefix with the V1 public fields only; nothing on the V1
        // path is signed.
        LogUtil.d("sdkLoading_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/" + "sdkLoading";
        FormBody.Builder mFormBody = addPublicParam_V1(new HashMap<>());
        FormBody formBody = mFormBody.build();
        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }


    //V1 上报
    public static void report_V1(final String cmd, final String body, final OnApiRequestListener mListener) {
        // The cmd argument is what gets sent as the code field.
        LogUtil.d("report_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/" + "report";
        Map<String, String> map = new HashMap<>();
        map.put("sc_id", "" + JyConfig.getInstance().sc_id);
        map.put("code", cmd);

        FormBody formBody;
        FormBody.Builder mFormBody;
        // A null or empty body is left out of both map and form; for example, body "" posts only
        // sc_id and code on top of the public fields. Any other body sends all three.
        if (body == null || body.isEmpty()) {
            mFormBody = addPublicParam_V1(map);
            mFormBody.add("sc_id", map.get("sc_id"));
            mFormBody.add("code", map.get("code"));
            formBody = mFormBody.build();

        } else {
            map.put("body", body);
            mFormBody = addPublicParam_V1(map);
            mFormBody.add("sc_id", map.get("sc_id"));
            mFormBody.add("code", map.get("code"));
            mFormBody.add("body", map.get("body"));
            formBody = mFormBody.build();
        }

        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                // Logs the reply text, result code and message, each tagged with the report code.
                LogUtil.d("report_V1 |" + cmd + "|" + response);
                LogUtil.d("report_V1 |" + cmd + "|" + code);
                LogUtil.d("report_V1 |" + cmd + "|" + msg);
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }


    //V1 serviceQuality
    public static void serviceQuality_V1(Map<String, String> parammap, final OnApiRequestListener mListener) {
        LogUtil.d("serviceQuality_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/" + "serviceQuality";
        // The caller's map is changed in place here too; after the call it holds sc_id and all the
        // V1 public fields.
        Map<String, String> map = parammap;
        map.put("sc_id", "" + JyConfig.getInstance().sc_id);
        FormBody.Builder mFormBody = addPublicParam_V1(map);
        // The loop also sends the public fields that addPublicParam_V1 just put into map, next to
        // the caller's own fields.
        for (Map.Entry<String, String> m : map.entrySet()) {
            mFormBody.add(m.getKey(), m.getValue());
        }
        FormBody formBody = mFormBody.build();

        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }


    //v1  serviceInfo
    public static void serviceInfo_V1(Map<String, String> parammap, final OnApiRequestListener mListener) {
        LogUtil.d("serviceInfo_V1");
        // Same in-place use of the caller's map as serviceQuality_V1, posted to the V1 serviceInfo
        // endpoint.
        String url = JyConfig.getInstance().bsUrl + "api/handle/" + "serviceInfo";
        Map<String, String> map = parammap;
        map.put("sc_id", "" + JyConfig.getInstance().sc_id);
        FormBody.Builder mFormBody = addPublicParam_V1(map);
        for (Map.Entry<String, String> m : map.entrySet()) {
            mFormBody.add(m.getKey(), m.getValue());
        }
        FormBody formBody = mFormBody.build();

        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });

    }

    //V1上报 modelDecoder
    public static void modelDecoder_V1(final OnApiRequestListener mListener) {
        // Sends the same codec JSON as modelDecoder, but with the V1 public fields and no sign.
        LogUtil.d("modelDecoder_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/" + "modelDecoder";
        Map<String, String> map = new HashMap<>();
        map.put("info", getSupportDecoder());
        FormBody.Builder mFormBody = addPublicParam_V1(map);
        mFormBody.add("info", map.get("info"));
        FormBody formBody = mFormBody.build();

        HttpUtil.ok().httpPost(url, formBody, new OnApiRequestListener() {
            public void onResponse(String response, int code, String msg) {
                if (mListener != null) {
                    mListener.onResponse(response, code, msg);
                }
            }

            public void onFailure(Exception e) {
                if (mListener != null) {
                    mListener.onFailure(e);
                }
            }
        });
    }


    /**v1公共参数拼接
     * @param params  t 秒时间戳
     */
    private static FormBody.Builder addPublicParam_V1(Map<String, String> params) {

        //添加公共参数
        params.put("channel_id", JyConfig.getInstance().channel_id);
        // Writes the V1 shared fields into the caller's map in place. A token field is sent where
        // the v2 path sends a sign.
        params.put("version_code", JyConfig.getInstance().version_code);
        params.put("version_name", JyConfig.getInstance().version_name);

        // 请求参数
        params.put("sn", JyConfig.getInstance().sn);
        params.put("model", JyConfig.getInstance().model);
        params.put("manufacturer", JyConfig.getInstance().manufacturer);
        params.put("device_id", JyConfig.getInstance().device_id);
        // Unlike the v2 helper, os comes from the config instead of a fixed value.
        params.put("os", JyConfig.getInstance().os);
        params.put("pixel", JyConfig.getInstance().pixel);
        // The timestamp is in seconds by integer division; for example, 12345678 ms gives t =
        // "12345".
        params.put("t", "" + System.currentTimeMillis() / 1000);// 秒时间戳
        // decoder is always the literal empty JSON array here; the real codec list travels only in
        // the info field of modelDecoder_V1.
        params.put("decoder", "[]");
        params.put("token", JyConfig.getInstance().token);

        // The form holds only the shared fields; callers add their own fields after this returns.
        FormBody.Builder mFormBody = new FormBody.Builder();
        mFormBody.add("channel_id", params.get("channel_id"));
        mFormBody.add("version_code", params.get("version_code"));
        mFormBody.add("version_name", params.get("version_name"));
        mFormBody.add("sn", params.get("sn"));
        mFormBody.add("model", params.get("model"));
        mFormBody.add("manufacturer", params.get("manufacturer"));
        mFormBody.add("device_id", params.get("device_id"));
        mFormBody.add("os", params.get("os"));
        mFormBody.add("pixel", params.get("pixel"));
        mFormBody.add("t", params.get("t"));
        mFormBody.add("token", params.get("token"));
        mFormBody.add("decoder", params.get("decoder"));

        return mFormBody;
    }


    //=========================common=========================>>>>>>>

    /**
     * 返回当前设备支持的解码器，json格式
     */
    private static String getSupportDecoder() {
        // Walks every codec on the device, encoders as well as decoders, and builds a JSON string
        // with one object for each pair of codec name and MIME type.
        List<Map<String, String>> listmap = new ArrayList<>();
        List<String> decoderKeyNameList = new ArrayList<>();
        HashMap<String, List<String>> decoderMap = new HashMap<>();
        listmap.clear();


        // The names are kept in list order, and each name is mapped to its list of supported MIME
        // types.
        int nMediaCodeCount = MediaCodecList.getCodecCount();
        for (int index = 0; index < nMediaCodeCount; index++) {
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(index);
            //不区分编码器和解码器，取全部集合，组合形成新map数组
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            List<String> decoderTypeList = new ArrayList<>();

            for (int i = 0; i < supportedTypes.length; i++) {
                decoderTypeList.add(supportedTypes[i]);
            }

            decoderKeyNameList.add(mediaCodecInfo.getName());
            decoderMap.put(mediaCodecInfo.getName(), decoderTypeList);
        }


        for (int i = 0; i < decoderKeyNameList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            List<String> mDecoderType = decoderMap.get(decoderKeyNameList.get(i));
            for (int j = 0; j < mDecoderType.size(); j++) {
                map.put(decoderKeyNameList.get(i), mDecoderType.get(j));
            }
            listmap.add(map);
        }


        // Example: a codec c1 that supports video/avc and video/hevc produces two objects with the
        // same decoderName, each one followed by a comma.
        StringBuffer buffer = new StringBuffer();
        buffer.append("{ \"mediacode\": [");
        for (int i = 0; i < decoderKeyNameList.size(); i++) {
            List<String> mDecoderType = decoderMap.get(decoderKeyNameList.get(i));
            for (int j = 0; j < mDecoderType.size(); j++) {
                buffer.append("{\"decoderName\": \"").append(decoderKeyNameList.get(i)).append("\",");
                buffer.append("\"decoderType\": \"").append(mDecoderType.get(j)).append("\"}");
                buffer.append(",");
            }
        }
        // Drops the trailing comma only when it is the last character. With no codecs there is no
        // comma to drop, and the result is { "mediacode": []}.
        if (buffer.lastIndexOf(",") == buffer.length() - 1) {
            buffer.deleteCharAt(buffer.lastIndexOf(","));
        }
        buffer.append("]}");

        String strResult = buffer.toString();

        LogUtil.d("..getSupportDecoder=" + strResult);
        return strResult;

    }
}
