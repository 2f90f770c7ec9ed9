/*
 * Keeps a WebSocket signaling connection to a room server. It connects, signs in with a signed
 * JSON message, sends pings, and turns incoming messages into SignalingEvents callbacks. Public
 * methods only post work to a private HandlerThread, so setup, sends and shutdown run one at a
 * time on that thread in the order requested. signInToMS and ping use the channel that connectToMS
 * creates, so they must be queued after it, and disconnectFromMS ends the session. The state field
 * moves from NEW through CONNECTED and SIGNIN to CLOSED or ERROR, and ERROR holds back repeat
 * error callbacks.
 */
package com.briteto.jingyun.net;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;
import com.briteto.common.config.CommonConstant;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.ms.OkWebSocketChannel;
import com.briteto.jingyun.entity.OnlineUserEntity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

public class WebSocketRoomClient implements OkWebSocketChannel.WebSocketEvent {
    private static final String TAG = "WSRTCClient";
    private final Handler handler;
    private OkWebSocketChannel wsClient;
    private ConnectionState state;
    private OnlinePrefs connectionParameters;
    private IOnlineClient.SignalingEvents events;

    private enum ConnectionState {NEW, CONNECTED, SIGNIN, CLOSED, ERROR}

    public WebSocketRoomClient(OnlinePrefs olParam,
                               IOnlineClient.SignalingEvents events) {
        this.connectionParameters = olParam;
        this.events = events;
        state = ConnectionState.NEW;

        final HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        // Each instance starts its own thread. disconnectFromMS quits this looper, after which
        // posted work is not run, so an instance cannot be reused after disconnecting.
        handler = new Handler(handlerThread.getLooper());
    }

    // Asynchronously connect to an MS.
    public void connectToMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectToMSInternal();
            }
        });
    }

    // Asynchronously sign in room.
    public void signInToMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                signToMSInternal();
            }
        });
    }
    public void sendPlayResume() {

    }
    public void ping() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                pingToMS();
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

    /**
     * MD5加密：不可逆，无法根据密文推到明文
     * @param str 明文
     * @return 密文
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Ends the whole process when MD5 is unavailable, rather than returning a value.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is masked to 0..255 and written as two lowercase hex digits, with a zero
            // added in front of a single digit. Byte 0x0A gives "a" and becomes "0a", while byte
            // -1 masks to 255 and gives "ff". A 16-byte digest therefore yields 32 characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        LogUtil.i(md5StrBuff.toString());
        return md5StrBuff.toString();
    }

    // sign in ms.
    private void signToMSInternal() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "room_sign_in");
            json.put("type", "ua");
            json.put("uid", connectionParameters.uid);
            json.put("room_id", connectionParameters.room_id);
            json.put("sn_user_id", connectionParameters.sn_user_id);
            // The same millisecond timestamp goes into both the "t" field and the signed string,
            // so the sign can be rebuilt from the message fields plus SIGN_KEY.
            String timestampStr = System.currentTimeMillis() + "";
            json.put("t", timestampStr);
            // The parts are joined with no separators in the order uid, room_id, sn_user_id, key,
            // timestamp; changing the order or the fields changes every sign value.
            String signStr = connectionParameters.uid + connectionParameters.room_id
                    + connectionParameters.sn_user_id + CommonConstant.SIGN_KEY + timestampStr;
            String md5SignStr = getMD5Str(signStr);
            json.put("sign", md5SignStr);
            LogUtil.d("..signToMSInternal=" + json.toString());
            // wsClient exists only after connectToMSInternal has run, which is why sign-in must be
            // queued after connectToMS.
            wsClient.async_send(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }
    }

    // ping ms.
    private void pingToMS() {
        try {
            JSONObject json = new JSONObject();
            json.put("id", "ping");
            json.put("type", "ua");
            json.put("uid", connectionParameters.uid);
            json.put("room_id", connectionParameters.room_id);
            wsClient.async_send(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            reportError("signToMSInternal json error: " + e.toString());
        }
    }

    // Close room connection.
    public void disconnectFromMS() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnectFromRoomInternal();
                // Runs in the same task right after the disconnect and ends the worker thread;
                // tasks posted earlier have already run, and any still queued or posted later are
                // not run.
                handler.getLooper().quit();
            }
        });
    }

    // Connect to MS. Executed on worker handler.
    private void connectToMSInternal() {
        String endpoint = connectionParameters.msUrl;
        LogUtil.d("Connect to MS: " + endpoint);
        // Resetting to NEW also clears an earlier ERROR, so after a reconnect errors are reported
        // again.
        state = ConnectionState.NEW;
        wsClient = new OkWebSocketChannel(handler, this);
        wsClient.connect(endpoint);
    }

    // Disconnect from the MS.
    // Executed on worker handler.
    private void disconnectFromRoomInternal() {
        LogUtil.d("Disconnect. MS state: " + state);
        state = ConnectionState.CLOSED;
        if (wsClient != null) {
            wsClient.disconnect(true);
        }
    }

    @Override
    public void onWebsocketOpen() {
        // Only marks the socket as open; the room counts as joined once the sign-in ack arrives.
        state = ConnectionState.CONNECTED;
        events.onConnectedToMS();
    }

    @Override
    public void onWebsocketMessage(final String msg) {
        LogUtil.d("..onWebsocketMessage=" + msg);
        if (wsClient.getState() != OkWebSocketChannel.WebSocketConnectionState.CONNECTED) {
            LogUtil.e("Got WebSocket message in non registered state.");
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            // Dispatch is by the "id" field. A message without it throws JSONException and is
            // reported as a channel error, and an unknown id is only logged.
            String msgType = json.getString("id");
            if (msgType.equals("room_sign_in_ack")) {
                state = ConnectionState.SIGNIN;
                LogUtil.d("onWebsocketMessage sign_in_ack: " + state);
                events.onSignInToMS();
            } else if (msgType.equals("room_user_list")) {
                LogUtil.d("onWebsocketMessage room_user_list: " + msg);
                // The whole message, not a sub-field, is mapped onto OnlineUserEntity.
                Gson gson = new Gson();
                OnlineUserEntity entity =
                        gson.fromJson(msg, OnlineUserEntity.class);
                events.onUserList(entity);
            } else if (msgType.equals("room_close")) {
                LogUtil.d("room_close");
                events.onRoomClose();
            } else if (msgType.equals("room_user_out")) {
                LogUtil.d("room_user_out");
                events.onUserOut();
            } else {
                LogUtil.w("onWebsocketMessage: unknow msg:" + json.toString());
            }
        } catch (JSONException e) {
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    @Override
    public void onWebSocketClose() {
        events.onChannelClose();
    }

    @Override
    public void onWebSocketError(final String description) {
        reportError("WebSocket error: " + description);
    }

    private void reportError(final String errorMessage) {
        LogUtil.e("reportError :" + errorMessage);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the handler thread. Only the first error per connection
                // reaches onChannelError, and later ones are only logged until connectToMSInternal
                // resets state to NEW.
                if (state != ConnectionState.ERROR) {
                    state = ConnectionState.ERROR;
                    events.onChannelError(errorMessage);
                }
            }
        });
    }
}
