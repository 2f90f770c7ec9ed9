/*
 * Carries game-streaming signaling over a WebSocket to a media server. It builds JSON messages for
 * sign-in, game start and stop, bit-rate level, SDP offers and answers, ICE candidates and pings,
 * and it turns incoming JSON messages into SignalingEvents callbacks. Most senders post their work
 * to a private HandlerThread, and that thread's handler is also given to the OkWebSocketChannel.
 * The expected order is connectToMS, then onWebsocketOpen starts sign-in, and only after a
 * sign_in_ack sets SIGNIN do the start, SDP, candidate and ping paths send. Failures go through
 * reportError, which latches the ERROR state.
 */
package com.briteto.gplibrary.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.briteto.common.config.CommonConstant;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.ms.OkWebSocketChannel;
import com.briteto.jyengine.ms.SignalingEvents;
import com.briteto.sg.StreamGamePrefs;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Registers itself as the channel's listener, so OkWebSocketChannel reports open, message, close
 * and error back through the four overrides at the end.
 */
public class WebSocketRtcClient implements OkWebSocketChannel.WebSocketEvent {
    private static final String TAG = "WSRTCClient";
    /**
     * Supplies msUrl for connecting, sn as the uid and "from" address, gl_key as the "to" address,
     * and the play settings; gl_key is also the only sender accepted for incoming messages that
     * carry a "from" field.
     */
    private StreamGamePrefs connectionParameters;
    /**
     * Receives every outgoing notification; quit sets it to null.
     */
    private SignalingEvents events;
    /**
     * Stays null until connectToMSInternal runs, and is replaced by a new channel on each connect.
     */
    private OkWebSocketChannel wsClient;
    /**
     * Moves from NEW to CONNECTED when the socket opens and to SIGNIN on sign_in_ack; it becomes
     * CLOSED on disconnect and ERROR on reportError, and the posted senders send only in SIGNIN.
     */
    private ConnectionState state;
    /**
     * Serializes posted work on one looper, so queued sends run one at a time in the order they
     * were posted.
     */
    private final Handler handler;

    /**
     * GS返回的状态码
     */
    public class GsCode {
        /**
         * The 5xx values arrive in a reply's body.code; onWebsocketMessage passes ERR_GAME_EXIT,
         * ERR_GAME_CONFIG_MODIFIED and ERR_FORCE_STOP on to the listener by name.
         */
        public static final int OK = 200;                            //成功
        public static final int ERR_PARA = 501;                      //参数错误
        public static final int ERR_IN_GAME = 502;                   //游戏重复
        public static final int ERR_INI_FAIL = 503;                  //游戏初始化失败
        public static final int ERR_START_GAME_FAIL = 504;           //游戏启动失败
        public static final int ERR_MEM_FAIL = 505;                  //内存分配发空间失败
        public static final int ERR_INJECT = 506;                    //注册表注入失败
        public static final int ERR_START_GAME_TIMEOUT = 507;        //游戏启动超时
        public static final int ERR_GAME_CONFIG = 508;               //游戏配置文件打开失败
        public static final int ERR_WIN_NAME = 509;                  //窗口名字更改错误
        public static final int ERR_GAME_NOT_START = 510;            //游戏还没有启动
        public static final int ERR_GAME_EXIT = 511;                 //游戏退出
        public static final int ERR_GAME_CONFIG_MODIFIED = 512;                 //游戏配置已修改

        public static final int ERR_FORCE_STOP = 513;                //服务端强制踢掉GS退出
        public static final int OTHER = 9500;                          //其他错误
        /**
         * These two are not read from the server: onWebsocketMessage reports them after mapping a
         * set_rate_level reply's code, 200 to 1500 and anything else to 1501.
         */
        public static final int EVENT_LEVEL_MODIFIED_SUCC = 1500;          //设置码率成功
        public static final int EVENT_LEVEL_MODIFIED_FAIL = 1501;          //设置码率失败

    }

    // 连接状态.
    private enum ConnectionState {NEW, CONNECTED, SIGNIN, CLOSED, ERROR}

    /**
     * Starts a dedicated thread named after TAG and binds handler to its looper; the thread keeps
     * running until quit stops that looper.
     */
    public WebSocketRtcClient(StreamGamePrefs connectionParameters, SignalingEvents events) {
        this.connectionParameters = connectionParameters;
        this.events = events;
        state = ConnectionState.NEW;
        final HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Looper.quit drops messages still in the queue, so work posted just before this call, such as
     * a pending disconnect, may never run.
     */
    public void quit() {
        events = null;
        handler.getLooper().quit();
    }

    /**
     * Posts the connect so the channel is created on the handler thread rather than on the
     * caller's.
     */
    public void connectToMS() {
        //连接到MS
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectToMSInternal();
            }
        });
    }

    /**
     * Called from onWebsocketOpen once the socket is up; the sign-in is queued behind any work
     * already posted.
     */
    public void signInToMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                signToMSInternal();
            }
        });
    }

    /**
     * 对给定字符串进行MD5加密；
     *
     * @param preMD5Str 待加密的字符串
     * @return md5Str
     */
    public static String getMD5Str(String preMD5Str) {
        //加密后的字符串
        MessageDigest messageDigest = null;
        try {
            // Returns the lowercase hex MD5 of the string's UTF-8 bytes, always 32 characters
            // long, because each of the 16 digest bytes becomes exactly two hex digits.
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(preMD5Str.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Ends the whole process if the platform lacks MD5, instead of returning a value.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255 before formatting; byte -1
            // becomes 255 and prints "ff", while byte 10 prints "a", which is one character and so
            // gets a leading "0" to become "0a".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        // not logged: the digest is the sign-in signature
        return md5StrBuff.toString();
    }

    /**
     * Sends uid = sn and sign = MD5(sn + SIGN_KEY) on the channel created by connectToMSInternal;
     * the server's sign_in_ack reply is what moves state to SIGNIN.
     */
    private void signToMSInternal() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "sign_in");
            json.put("type", "ua");
            json.put("uid", connectionParameters.sn);
            json.put("sign", getMD5Str(connectionParameters.sn + CommonConstant.SIGN_KEY));
            wsClient.async_send(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }
    }

    public void disconnectFromMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnectFromRoomInternal();
            }
        });
    }

    /**
     * 告知服务器广播开始游戏 发送端
     */
    public void sendPlayStart() {
        // Holds the same preferences object as the field; its values are read only when the posted
        // runnable runs, not at call time.
        final StreamGamePrefs prefs = connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Before sign_in_ack nothing is sent, and reportError moves the client to ERROR.
                if (state != ConnectionState.SIGNIN) {


                    reportError("Sending offer SDP in non SIGNIN state." + state);
                    return;
                }
                LogUtil.i("sendPlayStart: ");

                try {
                    JSONObject json = new JSONObject();
                    JSONObject playConfig = new JSONObject();
                    // The TURN details, session, token and play options go inside "body", while
                    // play_config and game_args sit at the top level next to id, from and to.
                    playConfig.put("turn_url", prefs.turnUrl);
                    playConfig.put("turn_user", prefs.turnUsr);
                    playConfig.put("turn_passwd", prefs.turnPsw);
                    playConfig.put("session_id", prefs.sc_id);
                    playConfig.put("token", prefs.channel_token);
                    playConfig.put("game_name", prefs.game);
                    playConfig.put("force_res", prefs.force_res);
                    playConfig.put("force_soft_dec", prefs.force_soft_dec);
                    playConfig.put("sn_user_id", prefs.sn_user_id);
                    playConfig.put("joystick_num", prefs.joystick_num);
                    json.put("play_config", prefs.play_config);
                    json.put("game_args", prefs.game_args);
                    json.put("id", "start_game");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", playConfig);
                    // body carries the TURN password and token, so it is not logged
                    LogUtil.d("sendPlayStart: to=" + prefs.gl_key);
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    reportError("sendPlayStart json error");
                }
            }
        });
    }

    public void sendPlayResume() {

    }

    /**
     * Checks state on the caller's thread before posting, so nothing is queued unless sign-in has
     * completed; the ping_ack reply is accepted and ignored.
     */
    public void ping() {
        if (state != ConnectionState.SIGNIN) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                pingToMS();
            }
        });
    }

    private void pingToMS() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "ping");
            json.put("type", "ua");
            json.put("uid", connectionParameters.sn);
            // The room id is always sent as "0".
            json.put("room_id", "0");
            wsClient.async_send(json.toString());
            LogUtil.d("pingToMs...");
        } catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }

    }

    /**
     * 告知服务器广播开始游戏 接收端
     */
    public void sendOnLinePlayStart() {
        // A smaller start request under id room_start_game: it carries only the addresses and
        // play_config, with no TURN or session body.
        final StreamGamePrefs prefs = connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + state);
                    return;
                }
                LogUtil.i("sendPlayStart: ");

                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "room_start_game");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("play_config", prefs.play_config);
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    reportError("sendPlayStart json error");
                }
            }
        });
    }

    /**
     * 暂停游戏
     */
    public void sendPlayPause() {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 结束游戏 发
     */
    public void sendPlayStop() {
        // Unlike the posted senders, this one builds and sends on the calling thread and does not
        // check state; wsClient must already have been created by a connect.
        final StreamGamePrefs prefs = connectionParameters;
        LogUtil.d("sendPlayStop: ");
        try {
            JSONObject json = new JSONObject();
            json.put("id", "stop_game");
            json.put("from", prefs.sn);
            json.put("to", prefs.gl_key);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer stop game: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendPlayStop: ", e.getCause());
        }
    }

    /**
     * 告知码率变更 发送端
     */
    public void sendCodeRateLevel(String level) {
        // Sends the level string unchanged and, like sendPlayStop, runs on the caller's thread;
        // the server's set_rate_level reply comes back through onWebsocketMessage as code 1500 or
        // 1501.
        final StreamGamePrefs prefs = connectionParameters;
        LogUtil.d("sendCodeRateLevel: ");
        try {
            JSONObject json = new JSONObject();
            json.put("id", "set_rate_level");
            json.put("from", prefs.sn);
            json.put("to", prefs.gl_key);
            json.put("level", level);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer CodeRateLevel: " + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendCodeRateLevel: ", e.getCause());
        }
    }

    /**
     * Resets state to NEW, which also clears an earlier ERROR, so a reconnect can report errors
     * again; each call creates a fresh channel with this client as listener.
     */
    private void connectToMSInternal() {
        final String msUrl = connectionParameters.msUrl;
        LogUtil.d("Connect to MS: " + msUrl);
        state = ConnectionState.NEW;
        wsClient = new OkWebSocketChannel(handler, this);
        wsClient.connect(msUrl);
    }

    /**
     * Sets CLOSED before closing the socket, so any send posted after this fails its SIGNIN check
     * rather than writing to a closing channel.
     */
    private void disconnectFromRoomInternal() {
        LogUtil.d("Disconnect. MS state: " + state);
        state = ConnectionState.CLOSED;
        if (wsClient != null) {
            wsClient.disconnect(true);
        }
    }

    /**
     * Any type other than ANSWER is labelled "offer"; an OFFER description is sent as
     * {"type":"offer","sdp":...} inside an rtc_sdp message addressed to gl_key.
     */
    public void sendOfferSdp(final SessionDescription sdp) {
        final StreamGamePrefs prefs = connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + state);
                    return;
                }
                final String type;
                if (sdp.type == SessionDescription.Type.ANSWER) {
                    type = "answer";
                } else {
                    type = "offer";
                }
                LogUtil.d("sendToPeer_offerAnswer: " + type);

                try {
                    JSONObject sdpObj = new JSONObject();
                    sdpObj.put("type", type);
                    sdpObj.put("sdp", sdp.description);
                    JSONObject json = new JSONObject();
                    json.put("id", "rtc_sdp");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", sdpObj);
                    wsClient.async_send(json.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendOfferSdp json error " + e.getCause());
                }
            }
        });
    }

    /**
     * Builds the same rtc_sdp message as sendOfferSdp; the label comes from the description's own
     * type, not from which method was called.
     */
    public void sendAnswerSdp(final SessionDescription sdp) {
        final StreamGamePrefs prefs = connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state.");
                    return;
                }
                final String type;
                if (sdp.type == SessionDescription.Type.ANSWER) {
                    type = "answer";
                } else {
                    type = "offer";
                }
                LogUtil.d("sendToPeer_offerAnswer: " + type);

                try {
                    JSONObject sdpObj = new JSONObject();
                    sdpObj.put("type", type);
                    sdpObj.put("sdp", sdp.description);
                    JSONObject json = new JSONObject();
                    json.put("id", "rtc_sdp");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", sdpObj);
                    wsClient.async_send(json.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendToPeer_offerAnswer " + e.getCause());
                }
            }
        });
    }

    /**
     * Nests the candidate fields under body.sdp with body.type "candidate", the same layout the
     * rtc_sdp branch of onWebsocketMessage reads back from the peer.
     */
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        final StreamGamePrefs prefs = connectionParameters;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("sendLocalIceCandidate SIGNIN state.");
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    JSONObject sdpInfo = new JSONObject();
                    sdpInfo.put("candidate", candidate.sdp);
                    sdpInfo.put("sdpMLineIndex", candidate.sdpMLineIndex);
                    sdpInfo.put("sdpMid", candidate.sdpMid);

                    JSONObject body = new JSONObject();
                    body.put("type", "candidate");
                    body.put("sdp", sdpInfo);

                    json.put("id", "rtc_sdp");
                    json.put("from", prefs.sn);
                    json.put("to", prefs.gl_key);
                    json.put("body", body);
                    wsClient.async_send(json.toString());

                } catch (JSONException e) {
                    LogUtil.w("sendToPeer_candidate: ", e.getCause());
                }
            }
        });
    }

    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    // --------------------------------------------------------------------
    // OkWebSocketChannel.WebSocketEvent interface implementation.
    @Override
    public void onWebsocketOpen() {
        // Marks the socket CONNECTED and notifies the listener before posting sign-in, so SIGNIN
        // can only follow CONNECTED.
        state = ConnectionState.CONNECTED;
        events.onConnectedToMS();
        signInToMS();
    }

    @Override
    public void onWebsocketMessage(final String msg) {
        LogUtil.d("rtcactivity_socketMessage=" + msg);
        // Messages are dropped unless the channel reports itself CONNECTED; this checks the
        // channel's own state, not this client's sign-in state.
        if (wsClient.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
            LogUtil.d("Got WebSocket message in non registered state.");
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            final String type = json.getString("id");
            // 只处理来自当前GS的消息，无from字段的消息照常处理
            try {
                // A message whose "from" differs from gl_key is dropped; when "from" is absent
                // getString throws, the empty catch swallows it, and the message is handled, so a
                // sign_in_ack with no sender still goes through.
                final String from = json.getString("from");
                LogUtil.w("onWebsocketMessage: from: " + from);
                LogUtil.w("onWebsocketMessage: gl_key: " + connectionParameters.gl_key);
                if (!from.equals(connectionParameters.gl_key)) {
                    LogUtil.w("onWebsocketMessage: error GS source");
                    return;
                }
            } catch (JSONException e) {

            }
            // Dispatches on the message id; ids with no matching branch are only logged.
            if (type.equals("sign_in_ack")) {//注册回调
                state = ConnectionState.SIGNIN;
                LogUtil.d("onWebsocketMessage sign_in_ack: " + state);
                events.onSignInToMS();
            } else if (type.equals("rtc_sdp_ack")) {
                LogUtil.d("onWebsocketMessage: rtc_sdp_ack");
            } else if (type.equals("rtc_sdp")) {
                final String from = json.getString("from");
                final String to = json.getString("to");
                // The body is read as text and parsed a second time as JSON before its type and
                // sdp fields are taken.
                final String body = json.getString("body");
                JSONObject bodyJson = new JSONObject(body);
                final String subType = bodyJson.getString("type");
                final String sdpInfo = bodyJson.getString("sdp");
                if (subType.equals("answer")) {
                    SessionDescription sdp = new SessionDescription(
                            SessionDescription.Type.ANSWER, sdpInfo);
                    events.onRemoteDescription(sdp);
                } else if (subType.equals("offer")) {
                    // fromCanonicalForm("offer") yields OFFER, so this branch produces the same
                    // type the answer branch would hard-code.
                    SessionDescription sdp = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(subType), sdpInfo);
                    events.onRemoteDescription(sdp);
                } else if (subType.equals("candidate")) {
                    // For candidates the sdp field is itself parsed as JSON holding sdpMid,
                    // sdpMLineIndex and the candidate line.
                    JSONObject candidateInfo = new JSONObject(sdpInfo);
                    final String sdpMid = candidateInfo.getString("sdpMid");
                    final int sdpMLineIndex = candidateInfo.getInt("sdpMLineIndex");
                    final String candidate = candidateInfo.getString("candidate");
                    IceCandidate iCandidate = new IceCandidate(
                            sdpMid, sdpMLineIndex, candidate);
                    events.onRemoteIceCandidate(iCandidate);
                }

            } else if (type.equals("start_game")) {
                LogUtil.d("游戏已启动");
                final String body = json.getString("body");
                JSONObject bodyJson = new JSONObject(body);
                final int code = bodyJson.getInt("code");
                final String codeMsg = bodyJson.getString("msg");
                // A code of 200 means the game started; any other code, such as 504, goes to
                // onGsEventCode with the server's own message text.
                if (code == GsCode.OK) {
                    events.onGameStart();
                } else {
                    events.onGsEventCode(code, codeMsg);
                }
            } else if (type.equals("pause_game")) {
                LogUtil.d("game pause");
                events.onGamePause();
            } else if (type.equals("stop_game")) {
                LogUtil.d("game stop");
                events.onGameStop();
            } else if (type.equals("server_err")) {
                final String body = json.getString("body");
                JSONObject bodyJson = new JSONObject(body);
                final int code = bodyJson.getInt("code");
                final String bodyMsg = bodyJson.getString("msg");
                // Only codes 511 and 512 reach the listener, each with a fixed message; any other
                // server_err code is read and then ignored.
                if (code == GsCode.ERR_GAME_EXIT) {//游戏退出
                    LogUtil.d("server_err: 游戏退出");
                    events.onGsEventCode(GsCode.ERR_GAME_EXIT, "游戏退出");
                }
                if (code == GsCode.ERR_GAME_CONFIG_MODIFIED) {//游戏配置已修改
                    LogUtil.d("server_err: 游戏配置已修改");
                    events.onGsEventCode(GsCode.ERR_GAME_CONFIG_MODIFIED, "游戏配置已修改");
                }
            } else if (type.equals("set_rate_level")) {
                final String body = json.getString("body");
                JSONObject bodyJson = new JSONObject(body);
                final int code = bodyJson.getInt("code");
                final String bodyMsg = bodyJson.getString("msg");
                // Server code 200 becomes EVENT_LEVEL_MODIFIED_SUCC; every other code becomes
                // EVENT_LEVEL_MODIFIED_FAIL.
                if (code == GsCode.OK) {
                    LogUtil.d("游戏视频质量修改成功");
                    events.onGsEventCode(GsCode.EVENT_LEVEL_MODIFIED_SUCC, "游戏视频质量修改成功");
                } else {
                    LogUtil.d("游戏视频质量修改失败");
                    events.onGsEventCode(GsCode.EVENT_LEVEL_MODIFIED_FAIL, "游戏视频质量修改失败");
                }
            } else if (type.equals("stop_session")) {
                LogUtil.e("onWebsocketMessage: stop_session msg:" + json.getString("body"));
                // A stop_session from the server is reported as ERR_FORCE_STOP, and its body is
                // only logged.
                events.onGsEventCode(GsCode.ERR_FORCE_STOP, "BS下发通知GS退出");
            } else if (type.equals("ping_ack")) {
                
            } else if (type.equals("start_game_ack")) {
            } else {
                LogUtil.w("onWebsocketMessage: unknow msg:" + json.toString());
            }

        } catch (JSONException e) {
            // Malformed JSON, or a missing field such as id, body or code, ends handling of that
            // message and sends the client to ERROR.
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    @Override
    public void onWebSocketClose() {
        // Passes the close on to the listener without changing state.
        events.onChannelClose();
    }

    @Override
    public void onWebSocketError(final String description) {
        reportError("WebSocket error: " + description);
    }

    /**
     * Posts the state change to the handler thread; because ERROR latches, only the first error
     * after a connect reaches onChannelError, and later errors are only logged until
     * connectToMSInternal resets state to NEW.
     */
    private void reportError(final String errorMessage) {
        LogUtil.d("reportError :" + errorMessage);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.ERROR) {
                    state = ConnectionState.ERROR;
                    events.onChannelError(errorMessage);
                }
            }
        });
    }
}
