/*
 * Wraps an OkHttp WebSocket in a small state machine (NEW, CONNECTED, CLOSED, ERROR) and forwards
 * open, text message, close and error events to one WebSocketEvent callback. OkHttp calls its
 * listener on its own threads. Each callback hands its state change and event to an executor,
 * which is the shared pool or a Handler's post. The state is checked again there, so open, close
 * and error are not reported again for a state already reached. An instance is single-use: connect
 * works only from NEW, and nothing returns the state to NEW. disconnect can block for about a
 * second on a lock that onClosed signals.
 */
package com.briteto.jyengine.ms;

import android.os.Handler;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.utils.ThreadManager;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 封装okhttp的websocket链接
 */
public class OkWebSocketChannel {
    String TAG = "OkWebSocketChannel";
    private WebSocket mSocket;

    WebSocketConnectionState state;
    WebSocketEvent event;
    boolean isConnected = false;
    /**
     * Set by onClosed under closeEventLock and cleared by connect; disconnect waits on it.
     */
    private boolean closeEvent;
    private static final int CLOSE_TIMEOUT = 1000;
    private final Object closeEventLock = new Object();
    /**
     * The default event thread is the shared pool; the Handler constructor replaces it so that
     * events run on that handler's thread.
     */
    private Executor executor = ThreadManager.getPool();

    /**
     * 构造函数
     *
     * @param event 回调函数
     */
    public OkWebSocketChannel(WebSocketEvent event) {
        this.state = WebSocketConnectionState.NEW;
        this.event = event;
    }

    /**
     * 构造函数: the events come on the caller's handler thread instead of the shared pool
     *
     * @param handler 回调所在线程
     * @param event   回调函数
     */
    public OkWebSocketChannel(Handler handler, WebSocketEvent event) {
        this(event);
        // The method reference makes every execute call post its Runnable to the handler.
        executor = handler::post;
    }


    /**
     * 发送消息
     *
     * @param message 发送消息
     * @return true success
     * false failed
     */
    public boolean async_send(String message) {

        // Returns true whenever the state is CONNECTED, even if send throws, because the catch
        // falls through to the return; false comes only from other states.
        if (state == WebSocketConnectionState.CONNECTED) {
            // only the length: sign_in carries the signature, start_game the TURN password and token
            LogUtil.d("async_send--->: " + message.length() + " chars");
            try {
                mSocket.send(message);
            } catch (Exception e) {
                e.printStackTrace();
                // reportError moves the state to ERROR on the executor, so sends after that runs
                // return false.
                reportError("WebSocket async_send error: " + e.getMessage());
            }
            return true;
        }
        return false;
    }


    /**
     * ws连接
     *
     * @param url ws地址
     */
    public void connect(String url) {
        // Every state but NEW is refused, CLOSED and ERROR included, so reconnecting needs a new
        // channel object.
        if (state != WebSocketConnectionState.NEW) {
            LogUtil.e("WebSocket is already connected.");
            return;
        }
        LogUtil.d("Connecting WebSocket to: " + url);
        // Cleared here so that a later disconnect waits for this connection's onClosed, not an
        // earlier one's.
        closeEvent = false;

        // Builds a fresh client for each connect, with 5 s read and write timeouts and a 10 s
        // connect timeout.
        OkHttpClient client = getBuilder().readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse; it is
            // caught and turned into an error event.
            Request request = new Request.Builder().url(url).build();
            EchoWebSocketListener listener = new EchoWebSocketListener();
            // The returned WebSocket is not kept; mSocket is set only in onOpen, so nothing can be
            // sent or closed through it before the open.
            client.newWebSocket(request, listener);

        } catch (IllegalArgumentException e) {
            reportError(e.getMessage());
        } catch (Exception e) {
            reportError(e.getMessage());
        }
    }

    /**
     * Each call creates a new OkHttpClient and returns a builder based on it.
     */
    public OkHttpClient.Builder getBuilder() {
        return new OkHttpClient().newBuilder();
    }

    public void disconnect(boolean waitForClose) {
        LogUtil.d("Disconnect WebSocket. State: " + state);
        // The state goes to CLOSED before anything else, so callbacks still queued see CLOSED:
        // onOpen closes its socket, messages are dropped, onClosed does not report, and onFailure
        // returns.
        WebSocketConnectionState oldState = state;
        state = WebSocketConnectionState.CLOSED;
        // From NEW nothing is closed here; an open that arrives later is closed by the CLOSED
        // check in onOpen.
        if (oldState == WebSocketConnectionState.CONNECTED || oldState == WebSocketConnectionState.ERROR) {
            if (mSocket != null) {
                mSocket.close(1000, "close");
            }
            // Waits only if onClosed has not signalled yet; the break ends the loop after one
            // signal or one CLOSE_TIMEOUT of 1000 ms, and only an interrupt makes it wait again.
            if (waitForClose) {
                synchronized (closeEventLock) {
                    while (!closeEvent) {
                        try {
                            LogUtil.d("closeEventLock.wait");
                            closeEventLock.wait(CLOSE_TIMEOUT);
                            break;
                        } catch (InterruptedException e) {
                            LogUtil.e("Wait error: " + e.toString());
                        }
                    }
                }
            }
        }
    }


    /**
     * 报错
     *
     * @param errorMessage 实际错误信息
     */
    private void reportError(final String errorMessage) {
        LogUtil.e(errorMessage);

        // The state change and the callback run on the executor, so two errors queued close
        // together produce one onWebSocketError.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (state != WebSocketConnectionState.ERROR) {
                    state = WebSocketConnectionState.ERROR;
                    event.onWebSocketError(errorMessage);
                }
            }
        });
    }

    /**
     * 获取当前WebSocket状态
     *
     * @return WebSocket 状态
     */
    public WebSocketConnectionState getState() {
        return state;
    }

    private final class EchoWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Written on OkHttp's thread before the queued open runs.
            mSocket = webSocket;
            LogUtil.d("onOpen: ");
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A disconnect that came before the open wins; no open event is sent, and the
                    // socket it could not reach is closed here.
                    if (state == WebSocketConnectionState.CLOSED) {
                        webSocket.close(1000, "close");
                        return;
                    }
                    // Guards against reporting open twice.
                    if (state != WebSocketConnectionState.CONNECTED) {
                        state = WebSocketConnectionState.CONNECTED;
                        event.onWebsocketOpen();
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onMessage(WebSocket webSocket, final String message) {
            super.onMessage(webSocket, message);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Messages that arrive after a disconnect or an error are dropped.
                    if (state == WebSocketConnectionState.CONNECTED) {
                        event.onWebsocketMessage(message);
                    }
                }
            });

        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            LogUtil.d("WebSocket connection closed. Code: " + code + ". Reason: " + reason + ". State: "
                    + state);
            // Signalled on OkHttp's thread directly, not through the executor, so a disconnect
            // waiting on the executor's thread can still be woken.
            synchronized (closeEventLock) {
                closeEvent = true;
                closeEventLock.notify();
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Skipped after disconnect, which already set CLOSED, so onWebSocketClose
                    // reports only closes the channel did not start.
                    if (state != WebSocketConnectionState.CLOSED) {
                        state = WebSocketConnectionState.CLOSED;
                        event.onWebSocketClose();
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            LogUtil.d("onClosing. Code: " + code + ". Reason: " + reason);
            super.onClosing(webSocket, code, reason);
            // Answers the server's close frame, so that onClosed follows.
            webSocket.close(1000, "close");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            LogUtil.d("onFailure: " + state);
            // Checked on OkHttp's thread, so failures after a disconnect are dropped; the queued
            // task checks again for ERROR.
            if (state == WebSocketConnectionState.CLOSED) {
                return;
            }


            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (state != WebSocketConnectionState.ERROR) {
                        state = WebSocketConnectionState.ERROR;
                        // The description passed on is null when the throwable has no message.
                        event.onWebSocketError(t.getMessage());
                    }
                }
            });
        }

    }


    /**
     * WebSocket Connection State Enum.
     */
    public enum WebSocketConnectionState {
        /**
         * NEW exists only from construction; CONNECTED comes from onOpen, CLOSED from disconnect
         * or onClosed, and ERROR from reportError or onFailure.
         */
        NEW, CONNECTED, CLOSED, ERROR
    }

    /**
     * Callback interface for messages delivered on WebSocket.
     * All events are dispatched on the executor's threads (the handler's, when one was given).
     */
    public interface WebSocketEvent {

        void onWebsocketOpen(); // 连接

        void onWebsocketMessage(final String message); // 收到消息

        void onWebSocketClose(); // 关闭

        void onWebSocketError(final String description); // 错误
    }


}
