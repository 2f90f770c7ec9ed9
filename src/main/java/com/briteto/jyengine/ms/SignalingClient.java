/*
 * Runs the signaling session with the MS server over a WebSocket: it connects, signs in, exchanges
 * WebRTC SDP and ICE candidates and game-control messages as JSON, and passes server replies to a
 * SignalingEvents listener. Most public calls queue their work on the shared pool from
 * ThreadManager, and the state field decides which steps may run. connectToMS starts only from
 * NEW, DISCONNECT or ERROR, and most sends need SIGNIN, which is reached when a sign_in_ack or
 * register_ack arrives. That ack also starts a 30-second ping Timer. Callers therefore connect,
 * wait for onSignInToMS, then send, and finish with close.
 */
package com.briteto.jyengine.ms;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.utils.ThreadManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class SignalingClient implements OkWebSocketChannel.WebSocketEvent {
    private static final String TAG = "SignalingClient";
    /**
     * Shared pool from ThreadManager; tasks queued here read and write state and events.
     */
    private final ThreadPoolExecutor executor = ThreadManager.getPool();
    /**
     * Listener for all callbacks. closeInternal sets it to null, so every later callback path
     * checks it and drops the event.
     */
    private SignalingEvents events;
    private OkWebSocketChannel wsClient;
    /**
     * Gate for every send and callback. It is written from the pool, the socket callbacks and
     * reportError.
     */
    private ConnectionState state;
    /**
     * Heartbeat timer, created on each sign-in ack and cancelled on close or socket close.
     */
    private Timer pingTimer;

    /**
     * The queued task renames only the pool thread that happens to run it to TAG. A new client
     * starts in NEW, so connectToMS is accepted straight away.
     */
    public SignalingClient(SignalingEvents events) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName(TAG);
            }
        });
        this.events = events;
        state = ConnectionState.NEW;
    }

    /**
     * Repeat calls are no-ops once CLOSING or CLOSED is set. The timer is cancelled here on the
     * caller's thread so no further pings fire, while the socket disconnect is queued on the pool.
     */
    public void close()
    {
        if(state == ConnectionState.CLOSING || state == ConnectionState.CLOSED) {
            return;
        }
        LogUtil.d("SignalClient Closing");
        state = ConnectionState.CLOSING;
        if(pingTimer != null)
        {
            pingTimer.cancel();
            pingTimer = null;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeInternal();
                LogUtil.d("SignalClient Closed");
            }
        });
    }


    /**
     * Runs on the pool. Setting events to null stops every later callback from reaching the
     * listener, and CLOSED makes connectToMS a no-op from then on.
     */
    private void closeInternal()
    {

        if (wsClient != null) {
            wsClient.disconnect(true);
        }

        events = null;
        state = ConnectionState.CLOSED;
    }

    /**
     * Calls made in CONNECTED, SIGNIN, CLOSING or CLOSED are silently ignored. Allowing ERROR and
     * DISCONNECT lets a caller retry after a failure or a server close.
     */
    public void connectToMS()
    {
        if(state == ConnectionState.NEW || state == ConnectionState.DISCONNECT || state == ConnectionState.ERROR) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    connectToMSInternal();
                }
            });
        }
    }

    /**
     * Reads msUrl anew on each connect and builds a fresh channel with this client as its
     * listener. Resetting to NEW clears a previous ERROR, so reportError can notify again for the
     * new attempt.
     */
    private void connectToMSInternal()
    {
        final String serverUrl = JyConfig.getInstance().msUrl;
        LogUtil.d("Connect to MS: " + serverUrl);
        state = ConnectionState.NEW;
        wsClient = new OkWebSocketChannel(this);
        wsClient.connect(serverUrl);
    }

    /**
     * Used when ProtocolVersion is not "V1". The sign field is the MD5 hex of sn followed directly
     * by signkey, so sn "A1" with key "k" hashes the string "A1k". The server is expected to reply
     * with sign_in_ack.
     */
    private void signInToMS()
    {
        LogUtil.d("signInToMS");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("id","sign_in");
                    json.put("type", "ua");
                    json.put("uid", JyConfig.getInstance().sn);
                    json.put("sign", getMD5Str(JyConfig.getInstance().sn + JyConfig.getInstance().signkey));
                    wsClient.async_send(json.toString());
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    reportError("signToMSInternal json error: " + e.toString());
                }
            }
        });
    }

    /**
     * V1 registration, sent with ms_token instead of a signature. Unlike signInToMS it runs
     * directly on the thread that delivered onWebsocketOpen. The matching reply is register_ack.
     */
    private void signToMSInternal_V1()
    {
        LogUtil.d("signToMSInternal_V1");
        try {
            JSONObject json = new JSONObject();
            json.put("id","register");
            json.put("type", "ua");
            json.put("uid", JyConfig.getInstance().sn);
            json.put("token", JyConfig.getInstance().ms_token);
            wsClient.async_send(json.toString());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            reportError("signToMSInternal_V1 json error: " + e.toString());
        }
    }

    /**
     * The state is checked inside the task, so what counts is the state when the pool runs it, not
     * when the call was made. Outside SIGNIN, reportError moves the client to ERROR.
     */
    public void sendPlayStart_V1()
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("sendPlayStart_V1 in non SIGNIN state." + state);
                    return;
                }
                LogUtil.i("sendPlayStart_V1: ");

                // A flat V1 message: play_config, session_id and gp_num sit at the top level, and
                // game_args is always sent empty.
                try {
                    JSONObject json =new JSONObject();
                    JSONObject jsonObject =new JSONObject();
                    json.put("id", "start_game");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);

                    json.put("play_config", JyConfig.getInstance().play_config);
                    json.put("game_args","");

                    json.put("session_id", JyConfig.getInstance().sc_id);

                    json.put("gp_num", JyConfig.getInstance().getJoystickNum());


                    LogUtil.d("sendPlayStart_V1:" + json.toString());
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    reportError("sendPlayStart_V1 json error");
                }
            }
        });
    }

    /**
     * Non-V1 start request. Its body object carries the TURN credentials and session details,
     * while play_config and game_args stay at the top level.
     */
    public void sendPlayStart()
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + state);
                    return;
                }
                LogUtil.i("sendPlayStart: ");

                try {
                    JSONObject json =new JSONObject();
                    JSONObject jsonObject =new JSONObject();

                    // Needs at least one entry in turns, and only the first one is sent. An empty
                    // list makes get(0) throw an exception that is not a JSONException.
                    jsonObject.put("turn_url",JyConfig.getInstance().turns.get(0).getTurn_url());
                    jsonObject.put("turn_user", JyConfig.getInstance().turns.get(0).getTurn_user());
                    jsonObject.put("turn_passwd", JyConfig.getInstance().turns.get(0).getTurn_password());
                    jsonObject.put("session_id", JyConfig.getInstance().sc_id);
                    jsonObject.put("token", JyConfig.getInstance().channel_token);
                    jsonObject.put("game_name", JyConfig.getInstance().en_game_name);
                    jsonObject.put("force_res", "");
                    jsonObject.put("force_soft_dec", 0);
                    jsonObject.put("sn_user_id", JyConfig.getInstance().sn_user_id);

                    // The same joystick count goes out under two keys, joystick_num and gp_num.
                    jsonObject.put("joystick_num", JyConfig.getInstance().getJoystickNum());

                    jsonObject.put("gp_num", JyConfig.getInstance().getJoystickNum());

                    json.put("play_config", JyConfig.getInstance().play_config);
                    json.put("game_args",JyConfig.getInstance().game_args);
                    json.put("id", "start_game");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("body", jsonObject);

                    LogUtil.d("sendPlayStart:" + json.toString());
                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    reportError("sendPlayStart json error");
                }
            }
        });
    }

    /**
     * Manual ping queued on the pool. pingToMS itself checks for SIGNIN, so calling this before
     * sign-in only logs.
     */
    public void ping()
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                pingToMS();
            }
        });
    }

    /**
     * Called from the Timer thread when ProtocolVersion is "V1". It has no state check, and it
     * adds os, sc_id, room_id and a fixed "gaming" status to the ping.
     */
    private void pingToMS_V1()
    {
        try {
            JSONObject json = new JSONObject();
            json.put("id","ping");
            json.put("type", JyConfig.getInstance().os);
            json.put("uid", JyConfig.getInstance().sn);
            json.put("status", "gaming");
            json.put("sc_id", JyConfig.getInstance().sc_id);
            json.put("room_id", JyConfig.getInstance().room_id);
            wsClient.async_send(json.toString());
            LogUtil.d("pingToMS_V1...");
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            reportError("pingToMS_V1 json error: " + e.toString());
        }
    }

    /**
     * Outside SIGNIN this only logs; it does not call reportError, so a ping that fires early
     * never moves the client to ERROR. room_id is always "0".
     */
    private void pingToMS()
    {
        if(state != ConnectionState.SIGNIN)
        {
            LogUtil.d("pingToMS fail: " + state);
        }
        else {
            try {
                JSONObject json = new JSONObject();
                json.put("id","ping");
                json.put("type", "ua");
                json.put("uid", JyConfig.getInstance().sn);
                json.put("room_id","0");
                wsClient.async_send(json.toString());
                LogUtil.d("pingToMs...");
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                reportError("pingToMS error: " + e.toString());
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread instead of the pool. Outside SIGNIN, and on a JSON
     * error, it only logs and leaves the state unchanged.
     */
    public void sendPlayStop()
    {
        if (state != ConnectionState.SIGNIN) {
            LogUtil.d("sendPlayStop fail: " + state);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("id", "stop_game");
            json.put("from", JyConfig.getInstance().sn);
            json.put("to", JyConfig.getInstance().gl_key);
            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer stop game: " + json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendPlayStop: ", e.getCause());
        }
        LogUtil.d("sendPlayStop: ");
    }

    public void sendPlayPause()
    {

    }

    public void sendPlayResume()
    {

    }

    /**
     * V1 variant: it has no state check, runs on the caller's thread and sends the level under the
     * key level_config.
     */
    public void sendCodeRateLevel_V1(String level)
    {
        LogUtil.d("sendCodeRateLevel: ");
        try {
            JSONObject json = new JSONObject();
            json.put("id", "set_rate_level");
            json.put("from", JyConfig.getInstance().sn);
            json.put("to", JyConfig.getInstance().gl_key);
            json.put("level_config", level);

            wsClient.async_send(json.toString());
            LogUtil.d("sendToPeer CodeRateLevel: " + json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.w("sendCodeRateLevel: ", e.getCause());
        }
    }

    /**
     * Outside SIGNIN this logs an error but does not enter ERROR. The level goes under the key
     * "level", and the reply arrives as a set_rate_level message.
     */
    public void sendCodeRateLevel(String level)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    LogUtil.e("sendCodeRateLevel fail: " + state);
                    return;
                }
                LogUtil.d("sendCodeRateLevel: ");
                try {
                    JSONObject json = new JSONObject();
                    json.put("id", "set_rate_level");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("level", level);

                    wsClient.async_send(json.toString());
                    LogUtil.d("sendToPeer CodeRateLevel: " + json.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.w("sendCodeRateLevel: ", e.getCause());
                }
            }
        });
    }

    /**
     * Sends a local offer or answer. The state is checked when the task runs, and a call outside
     * SIGNIN moves the client to ERROR.
     */
    public void sendOfferSdp(final SessionDescription sdp)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("Sending offer SDP in non SIGNIN state." + state);
                    return;
                }

                LogUtil.d("sendOfferSdp");

                // Only ANSWER maps to "answer"; every other type, PRANSWER included, is sent as
                // "offer".
                String type = "offer";
                if (sdp.type == SessionDescription.Type.ANSWER) {
                    type = "answer";
                }

                try {
                    JSONObject json = new JSONObject();
                    JSONObject jsonSdp = new JSONObject();
                    jsonSdp.put("type", type);
                    jsonSdp.put("sdp", sdp.description);

                    json.put("id", "rtc_sdp");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("body", jsonSdp);
                    LogUtil.d("sendToPeer_offer: " + json.toString());

                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    reportError("sendOfferSdp json error " + e.getCause());
                }

            }
        });

    }

    /**
     * The candidate is nested as body.sdp = {candidate, sdpMLineIndex, sdpMid}, which is the same
     * shape that onWebsocketMessage parses on receipt. A JSON failure only logs here, but a send
     * outside SIGNIN goes to ERROR.
     */
    public void sendLocalIceCandidate(final IceCandidate candidate)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.SIGNIN) {
                    reportError("sendLocalIceCandidate SIGNIN state.");
                    return;
                }

                try {
                    JSONObject json = new JSONObject();
                    JSONObject iceJson = new JSONObject();
                    iceJson.put("candidate", candidate.sdp);
                    iceJson.put("sdpMLineIndex", candidate.sdpMLineIndex);
                    iceJson.put("sdpMid", candidate.sdpMid);
                    JSONObject iceBody = new JSONObject();
                    iceBody.put("type", "candidate");
                    iceBody.put("sdp", iceJson);

                    json.put("id", "rtc_sdp");
                    json.put("from", JyConfig.getInstance().sn);
                    json.put("to", JyConfig.getInstance().gl_key);
                    json.put("body", iceBody);

                    wsClient.async_send(json.toString());
                } catch (JSONException e) {
                    LogUtil.w("sendToPeer_candidate: ", e.getCause());
                }
            }
        });
    }

    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates)
    {

    }

    /**
     * Ignored after close or an error. A null listener also means closeInternal has run. The
     * listener hears onConnectedToMS before the sign-in or register message is sent.
     */
    @Override
    public void onWebsocketOpen() {
        if(state == ConnectionState.CLOSING || state == ConnectionState.CLOSED ||
                state == ConnectionState.ERROR) {
            return;
        }

        if(events == null)
        {
            return;
        }
        state = ConnectionState.CONNECTED;
        events.onConnectedToMS();
        // ProtocolVersion "V1" selects register with a token; any other value selects sign_in with
        // an MD5 signature.
        if(JyConfig.getInstance().ProtocolVersion.equals("V1"))
        {
            signToMSInternal_V1();
        }
        else
        {
            signInToMS();
        }
    }


    /**
     * Dispatches on the message's id field. In CLOSING, CLOSED or ERROR every message is dropped,
     * so after any error nothing is handled until connectToMS resets the state.
     */
    @Override
    public void onWebsocketMessage(final String message) {
        if(state == ConnectionState.CLOSING || state == ConnectionState.CLOSED ||
                state == ConnectionState.ERROR) {
            LogUtil.d("onWebsocketMessage unnormal state" + state);
            return;
        }
        LogUtil.d("onWebsocketMessage=" + message);

        try
        {
            JSONObject json = new JSONObject(message);
            String id = json.getString("id");

            // Either ack, V1 or not, completes sign-in. A repeated ack cancels the old timer
            // first, so pings never stack.
            if(id.equals("sign_in_ack") || id.equals("register_ack"))
            {
                    state = ConnectionState.SIGNIN;
                    LogUtil.d("onWebsocketMessage sign_in_ack: " + state);
                    // heartbeat every 30 seconds
                    if(pingTimer  != null)
                    {
                        pingTimer.cancel();
                    }
                    // The first ping fires 30 seconds after the ack and then every 30 seconds, on
                    // the Timer's own thread rather than the pool. The protocol version is read
                    // again on each tick.
                    pingTimer = new Timer();
                    pingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            if(JyConfig.getInstance().ProtocolVersion.equals("V1"))
                            {
                                pingToMS_V1();
                            }
                            else
                            {
                                pingToMS();
                            }
                        }
                    }, 30 * 1000, 30 * 1000);
                    if (events != null)
                        events.onSignInToMS();
            }
            else if(id.equals("rtc_sdp_ack"))
            {
                LogUtil.d("onWebsocketMessage: rtc_sdp_ack");
            }

            else if(id.equals("rtc_sdp"))
            {
                String from = json.getString("from");
                String to = json.getString("to");
                // The body is read as a string and parsed again, so the server may send it either
                // as nested JSON or as JSON text.
                String body = json.getString("body");


                JSONObject bodyJson = new JSONObject(body);
                String innerType = bodyJson.getString("type");
                String sd = bodyJson.getString("sdp");


                if (innerType.equals("answer")) {
                    SessionDescription sdpDescription = new SessionDescription(
                            SessionDescription.Type.ANSWER, sd);

                    if(events != null){
                        events.onRemoteDescription(sdpDescription);
                    }
                }
                else if(innerType.equals("offer"))
                {
                    SessionDescription sdpDescription = new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(innerType), sd);
                    if(events != null){
                        events.onRemoteDescription(sdpDescription);
                    }

                }
                //handle cand
                else if(innerType.equals("candidate"))
                {
                    // For candidates the sdp field holds the candidate's own JSON, which is parsed
                    // again for sdpMid, sdpMLineIndex and candidate.
                    JSONObject candJson = new JSONObject(sd);
                    String sdpMid = candJson.getString("sdpMid");
                    int sdpMLineIndex = candJson.getInt("sdpMLineIndex");
                    String candidate = candJson.getString("candidate");
                    IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
                    if(events != null)
                    {
                        events.onRemoteIceCandidate(iceCandidate);
                    }

                }
            }
            else if(id.equals("start_game"))
            {
                LogUtil.d("游戏已启动");
                String body = json.getString("body");
                JSONObject bjson = new JSONObject(body);
                // Code 200 (GsCode.OK) means the game started. Any other code goes to the listener
                // together with the server's msg.
                int gscode = bjson.getInt("code");
                String gsmsg = bjson.getString("msg");
                if(gscode == GsCode.OK)
                {
                    if (events != null)
                        events.onGameStart();
                }
                else
                {
                    if (events != null)
                        events.onGsEventCode(gscode,gsmsg);
                }

            }
            else if(id.equals("pause_game"))
            {
                LogUtil.d("game pause");
                if (events != null)
                    events.onGamePause();
            }
            else if(id.equals("stop_game"))
            {
                LogUtil.d("game stop");
                if (events != null)
                    events.onGameStop();
            }
            else if(id.equals("server_err"))
            {
                String body = json.getString("body");
                JSONObject bjson = new JSONObject(body);
                int gscode = bjson.getInt("code");
                String gsmsg = bjson.getString("msg");

                // Codes 511 and 512 are passed on with fixed messages; any other code keeps the
                // server's msg.
                if(gscode == GsCode.ERR_GAME_EXIT)
                {
                    LogUtil.d("server_err: 游戏退出");
                    if (events != null)
                        events.onGsEventCode(GsCode.ERR_GAME_EXIT,"游戏退出");
                }
                else if(gscode == GsCode.ERR_GAME_CONFIG_MODIFIED)
                {
                    LogUtil.d("server_err: 游戏配置已修改");
                    if (events != null)
                        events.onGsEventCode(GsCode.ERR_GAME_CONFIG_MODIFIED,"游戏配置已修改");
                }
                else
                {
                    if (events != null)
                        events.onGsEventCode(gscode,gsmsg);
                }
            }
            else if(id.equals("set_rate_level"))
            {
                String body = json.getString("body");
                JSONObject bjson = new JSONObject(body);
                int gscode = bjson.getInt("code");
                String gsmsg = bjson.getString("msg");

                // The server's code is not passed on. 200 becomes EVENT_LEVEL_MODIFIED_SUCC (1500)
                // and any other code becomes EVENT_LEVEL_MODIFIED_FAIL (1501).
                if(gscode == GsCode.OK)
                {
                    LogUtil.d("游戏视频质量修改成功");
                    if (events != null)
                        events.onGsEventCode(GsCode.EVENT_LEVEL_MODIFIED_SUCC, "游戏视频质量修改成功");
                }
                else
                {
                    LogUtil.d("游戏视频质量修改失败");

                    if (events != null)
                        events.onGsEventCode(GsCode.EVENT_LEVEL_MODIFIED_FAIL,"游戏视频质量修改失败");
                }
            }
            else if(id.equals("stop_session"))
            {
                // The body is only logged, and the listener always gets ERR_FORCE_STOP (513).
                LogUtil.e("onWebsocketMessage: stop_session msg:" + json.getString("body"));
                if (events != null)
                    events.onGsEventCode(GsCode.ERR_FORCE_STOP,"BS下发通知GS退出");

            }
            else if(id.equals("ping_ack"))
            {
                LogUtil.d("ping_ack" );
            }
            else if(id.equals("start_game_ack"))
            {
                // ignored
            }
            else
            {
                LogUtil.w("onWebsocketMessage: unknow msg:" + json.toString());
            }
        }
        catch(JSONException e) {
                reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    /**
     * The ping timer stops on every close. onChannelClose still fires during CLOSING if
     * closeInternal has not yet cleared the listener.
     */
    @Override
    public void onWebSocketClose() {
        // A close from the server leaves the client free to connect again.
        if(state != ConnectionState.CLOSING && state != ConnectionState.CLOSED) {
            state = ConnectionState.DISCONNECT;
        }
        if(pingTimer != null)
        {
            pingTimer.cancel();
            pingTimer = null;
        }
        if (events != null)
        events.onChannelClose();
    }



    /**
     * Errors raised while closing are dropped; all others go through reportError.
     */
    @Override
    public void onWebSocketError(final String description) {
        if(state == ConnectionState.CLOSING || state == ConnectionState.CLOSED) {
            return;
        }
        reportError("WebSocket error: " + description);
    }


    /**
     * The state is set on the pool, and only the first error notifies the listener. For example,
     * two quick failures log twice but call onChannelError once, until a reconnect sets the state
     * back to NEW.
     */
    private void reportError(final String errorMessage)
    {
        LogUtil.d("reportError :" + errorMessage);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.ERROR) {
                    state = ConnectionState.ERROR;
                    if (events != null) {
                        events.onChannelError(errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Hex-encodes the MD5 digest. 0xFF & turns a signed byte such as -1 into 255, which gives
     * "ff". A single-digit value such as 0x0A gives "a" and is padded to "0a", so the 16 bytes
     * always become 32 lowercase characters.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            // If no MD5 provider is found, the process exits with status -1.
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) { 
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) 
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else 
                md5StrBuff.append( Integer.toHexString(0xFF & byteArray[i])); 
        }
        // not logged: the digest is the sign-in signature
        return md5StrBuff.toString();
    }

    /**
     * Normal path: NEW to CONNECTED on open, then SIGNIN on an ack. A server close gives
     * DISCONNECT, errors give ERROR, and close gives CLOSING and then CLOSED. Only NEW, DISCONNECT
     * and ERROR accept connectToMS.
     */
    private enum ConnectionState
    {
        NEW,CONNECTED,SIGNIN,DISCONNECT,CLOSING,CLOSED,ERROR
    }

    /**
     * Values of the code field in server reply bodies: 200 is OK, 511 to 513 are named here as
     * game exit, config change and forced stop, and 1500 and 1501 are produced by this class for
     * rate-level replies.
     */
    public class GsCode
    {
        public static final int OK = 200;
        public static final int ERR_PARA = 501;
        public static final int ERR_IN_GAME = 502;
        public static final int ERR_INI_FAIL = 503;
        public static final int ERR_START_GAME_FAIL = 504;
        public static final int ERR_MEM_FAIL = 505;
        public static final int ERR_INJECT = 506;

        public static final int ERR_START_GAME_TIMEOUT = 507;
        public static final int ERR_GAME_CONFIG = 508;

        public static final int ERR_WIN_NAME = 509;
        public static final int ERR_GAME_NOT_START = 510;

        public static final int ERR_GAME_EXIT = 511;
        public static final int ERR_GAME_CONFIG_MODIFIED = 512;

        public static final int OTHER = 9500;
        public static final int ERR_FORCE_STOP = 513;

        public static final int EVENT_LEVEL_MODIFIED_SUCC = 1500;
        public static final int EVENT_LEVEL_MODIFIED_FAIL = 1501;


    }
}
