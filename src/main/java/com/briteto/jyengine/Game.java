/*
 * Runs one remote game session from scheduling to shutdown. startGame asks the backend to schedule
 * a game, stores the returned session parameters in JyConfig, connects a SignalingClient, waits
 * for sign-in and the game-start notice, then creates an RtcClient whose offer, ICE candidates and
 * answer are relayed through the signaling client. The shared gameState field is the state
 * machine: API, signaling and RTC callbacks move it forward, a one-second TickTimerTask applies
 * per-state timeouts, heartbeats and idle alarms, and handleError and _stopGame move it to FAIL,
 * STOPING and STOP. Input is forwarded over the RTC data channel only while CONNECTED, and
 * blocking work runs on the executorGame pool.
 */
package com.briteto.jyengine;

import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.briteto.jingyun.zjvinson.newsdkapi.bean.QueuePosBean;
import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.ApiCode;
import com.briteto.jyengine.bs.ApiRequest;
import com.briteto.jyengine.bs.OnApiRequestListener;
import com.briteto.jyengine.bs.httpEntity.PlayGameEntity;
import com.briteto.jyengine.bs.httpEntity.PlayGameResp;
import com.briteto.jyengine.bs.httpEntity.PlayQueueResp;
import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.eventbus.QosEvent;
import com.briteto.jyengine.eventbus.UiCmdEvent;
import com.briteto.jyengine.input.InputController;
import com.briteto.jyengine.input.InputHandler;
import com.briteto.jyengine.input.tController;
import com.briteto.jyengine.ms.SignalingClient;
import com.briteto.jyengine.ms.SignalingEvents;
import com.briteto.jyengine.rtc.RtcClient;
import com.briteto.jyengine.rtc.RtcEvents;
import com.briteto.jyengine.utils.CpuMonitor;
import com.briteto.jyengine.utils.ThreadManager;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public class Game {
    /**
     * Receives lifecycle, error, event and QoS notifications; every call site checks it for null,
     * so a null listener only silences notifications.
     */
    OnGameListener callback;
    private Game mInstance = null;

    /**
     * JyConfig.getInstance().mApplication must already be set, because both CpuMonitor and later
     * Play.startGameActivity read it. The SignalingClient is not created here, so init() must run
     * before either start method.
     */
    public Game(OnGameListener callback) {
        //初始化Cpu状态监听类
        if (CpuMonitor.isSupported()) {
            cpuMonitor = new CpuMonitor(JyConfig.getInstance().mApplication);
            // Starts sampling so TickTimerTask can read an average every second; when CpuMonitor
            // is unsupported cpuMonitor stays null and cpuUsage stays "0".
            cpuMonitor.resume();
        }
        this.callback = callback;
        mInstance = this;
        // The handler gets this Game, and all key, mouse, motion and quit checks below delegate to
        // it; it is never null after construction.
        inputHandler = new InputHandler(this);

        executorGame = ThreadManager.getPool();

    }

    private String TAG = "[Game]: ";
    private static final int BS_MAX_TIMEOUT = 30;
    /**
     * Timeouts are counted in TickTimerTask ticks, and the task runs once per second, so these
     * mean 15 s for MS sign-in, 120 s for game start and 40 s for the RTC connection.
     */
    private static final int MS_SIGNIN_MAX_TIMEOUT = 15;
    private static final int MS_GAME_START_MAX_TIMEOUT = 120;
    private static final int CONNECT_MAX_TIMEOUT = 40;
    /**
     * Unlike the tick counters, the heartbeat interval is measured against
     * System.currentTimeMillis(), so it holds at 25 s even if ticks are delayed.
     */
    private static final long HEARTBEAT_REPORT_DELAY_MS = 1000 * 25;
    private int bsTimeout = 0; //BS请求超时
    private int msTimeout = 0; //MS连接超时
    /**
     * One retry is allowed: after the first sign-in timeout the tick task reconnects and
     * decrements this to 0, and the second timeout ends the session with ERR_MS_SIGNIN_TIMEOUT.
     */
    private int msTryCnt = 1;   //MS重连
    private int startGameTimeOut = 0; //游戏启动超时
    private int connectTimeOut = 0; //实时流连接超时
    private long lastHeartBeatReportTimestamp = 0;//上一次心跳包上报时间戳

    private int queueQueryCnt = 0;  //排队查询次数
    private int heartBeatCnt = 0; //心跳计数

    /**
     * Both idle counters grow by one per tick while CONNECTED and drop back to 0 through clearIdel
     * on any user input.
     */
    private int timeoutPreAlarmCnt = 0; //闲置过长时间没有操作预警
    private int timeOutAlarmCnt = 0;    //闲置过长时间没有操作

    /**
     * Position in WhaleCloud.secretCodePad that sendController has matched so far; any miss on a
     * compared event resets it to 0.
     */
    private int secretCodePadIndex = 0;

    private long timeStampQosReport = 0;
    /**
     * Usual progression is NULL, NEW after startGame, INIT after scheduling succeeds (or at once
     * in startGame_V1), SIGNIN after MS login, START after the game-start notice, then CONNECTED
     * when ICE connects. Errors go FAIL, then STOPING and STOP in _stopGame.
     */
    enum GAME_STATE {
        STAT_GAME_NULL,
        STAT_GAME_NEW,
        STAT_GAME_INIT,
        STAT_GAME_SIGNIN,
        STAT_GAME_START,
        STAT_GAME_CONNECTED,
        STAT_GAME_STOPING,
        STAT_GAME_STOP,
        STAT_GAME_FAIL,
        STAT_GAME_IN_QUEUE,
    }

    /**
     * Read by the tick task, by every signaling and RTC callback and by the input methods to
     * decide whether an event applies in the current phase.
     */
    GAME_STATE gameState = GAME_STATE.STAT_GAME_NULL;
    private CpuMonitor cpuMonitor;
    /**
     * Refreshed every tick from cpuMonitor and sent as the CPU field of the periodic
     * service-quality report.
     */
    private String cpuUsage = "0";

    private SignalingClient signalClient = null;
    private RtcClient rtcClient = null;
    private InputHandler inputHandler = null;

    /**
     * Must run before startGame, startGame_V1 or the setServiceLevel methods; until then
     * signalClient is null and those paths do nothing or return false.
     */
    public void init() {
        signalClient = new SignalingClient(mSignalingListener);
    }


    /**
     * Returns false while no signaling client exists, which also covers the 30 s window in
     * reConnectMS when the client has been closed and nulled.
     */
    public boolean setServiceLevel_V1(String  level){
        if(signalClient != null)
        {
            signalClient.sendCodeRateLevel_V1(level);
            return true;
        }
        return false;
    }
    /**
     * Same as the V1 form but sends the level as its decimal string, so 3 becomes "3".
     */
    public boolean setServiceLevel(int level){
        if(signalClient != null)
        {
            signalClient.sendCodeRateLevel(""+level);
            return true;
        }
        return false;
    }

    /**
     * 兼容老协议
     */
    public void startGame_V1() {


        // The V1 path skips backend scheduling, so state goes straight to INIT and the 15 s
        // sign-in timeout starts with the first tick.
        gameState = GAME_STATE.STAT_GAME_INIT;
        Play.startGameActivity(JyConfig.getInstance().mApplication);

        //启动定时器
        if(tickTimer != null) {
            tickTimer.cancel();
            tickTimerTask.cancel();
        }
        tickTimer = new Timer();
        tickTimerTask = new TickTimerTask();
        // First tick after 1 s, then one tick every 1 s; all timeout constants rely on this
        // period.
        tickTimer.schedule(tickTimerTask,1000, 1000);


        // Connecting happens on the pool rather than on the caller's thread; the null check covers
        // a missing init() call.
        executorGame.execute(new Runnable() {
            @Override
            public void run() {
                if (signalClient != null) {
                    signalClient.connectToMS();
                }
            }
        });

    }
    /**
     * 启动游戏
     */
    public void startGame() {
        LogUtil.d("startGame()...");
        // NEW has no case in TickTimerTask, so while the scheduling request is pending no
        // tick-based timeout applies.
        gameState = GAME_STATE.STAT_GAME_NEW;

        executorGame.execute(new Runnable() {
            @Override
            public void run() {
                startGameInternal();
            }
        });

    }

    /**
     * Cancelled and cleared by _stopGame when it is non-null.
     */
    Timer queueTimer;
    /**
     * These initial instances are never scheduled; each start path cancels them and replaces them,
     * which keeps tickTimer non-null for the cancel checks.
     */
    Timer tickTimer = new Timer();
    TimerTask tickTimerTask = new TickTimerTask();

    /**
     * Runs on executorGame: restarts the tick timer, then sends the scheduling request. The
     * response decides between starting the game, queuing, a save-in-progress stop or a failure.
     */
    private void startGameInternal() {

        //启动定时器
        if(tickTimer != null) {
            tickTimer.cancel();
            tickTimerTask.cancel();
        }
        tickTimer = new Timer();
        tickTimerTask = new TickTimerTask();
        tickTimer.schedule(tickTimerTask,1000, 1000);

        LogUtil.d("startGameInternal()...");

        ApiRequest.startGame( new OnApiRequestListener() {

            @Override
            public void onResponse(String body, int code, String msg) {
                // A non-200 HTTP status fails the session with ERR_BS_FAIL and report=false, so no
                // exception report is sent to the backend.
                if (code != HttpURLConnection.HTTP_OK) {
                    LogUtil.d("！200 body = "+body);
                    handleError(JyCode.ERR_BS_FAIL,"调度失败| BS回复错误: " +body , 0,false);
                    return;
                }
                LogUtil.d("startGameInternal body = "+body);
                try {
                    Gson gson = new Gson();
                    // Any exception from here on, including malformed JSON or a null data object,
                    // lands in the catch below as ERR_BS_FAIL.
                    PlayGameResp resp = gson.fromJson(body, PlayGameResp.class);
                    int status = resp.getStatus();
                    resp.getMsg();
                    switch (status) {
                        case ApiCode.SUCC: {//正常游戏
                            PlayGameEntity entity = resp.getData();
                            // Session parameters are copied into the JyConfig singleton, where
                            // signaling, RTC setup and the QoS and service-info reports read them
                            // later.
                            JyConfig.getInstance().sn_user_id = "" + entity.getSn_user_id();
                            JyConfig.getInstance().sc_id = "" + entity.getSc_id();
                            JyConfig.getInstance().gl_key = entity.getGl_key();
                            JyConfig.getInstance().gl_ip = entity.getGl_ip();
                            JyConfig.getInstance().game_id = "" + entity.getGame_id();
                            JyConfig.getInstance().game_name = entity.getGame_name();
                            JyConfig.getInstance().en_game_name = entity.getEn_game_name();
                            JyConfig.getInstance().msUrl = entity.getMessage_server().getUrl();
                            // ArrayList.clone makes a shallow copy of the TURN list; onRtcQos
                            // later reads its first entry, so the list must not be empty once
                            // connected.
                            JyConfig.getInstance().turns = (ArrayList) entity.getTurns().clone();
                            JyConfig.getInstance().play_config = entity.getPlay_config();
                            JyConfig.getInstance().localIP = entity.getIp();
                            JyConfig.getInstance().location = entity.getLocation();

                            JyConfig.getInstance().decode_format = entity.getDecode_strategy().getDecode_format();
                            JyConfig.getInstance().decode_type = entity.getDecode_strategy().getDecode_type();

                            LogUtil.d( "== sn_user_id : " + JyConfig.getInstance().sn_user_id );
                            LogUtil.d( "== sc_id : " + JyConfig.getInstance().sc_id );
                            LogUtil.d( "== gl_key : " + JyConfig.getInstance().gl_key );
                            LogUtil.d( "== gl_ip : " + JyConfig.getInstance().gl_ip );
                            LogUtil.d( "== game_id : " + JyConfig.getInstance().game_id );
                            LogUtil.d( "== game_name : " + JyConfig.getInstance().game_name );
                            LogUtil.d( "== en_game_name : " + JyConfig.getInstance().en_game_name );

                            LogUtil.d( "== msUrl : " + JyConfig.getInstance().msUrl );
                            LogUtil.d( "== play_config : " + JyConfig.getInstance().play_config );
                            LogUtil.d( "== localIP : " + JyConfig.getInstance().localIP );
                            LogUtil.d( "== location : " + JyConfig.getInstance().location );
                            LogUtil.d("== decode_format : "+JyConfig.getInstance().decode_format);
                            LogUtil.d("== decode_type : "+JyConfig.getInstance().decode_type);

                            // The game activity is launched before the MS connection; onSignInToMS
                            // then waits up to about 10 s for JyConfig.mEglBase to become
                            // non-null.
                            Play.startGameActivity(JyConfig.getInstance().mApplication);

                            // INIT is set before connecting so the sign-in timeout starts counting
                            // and onSignInToMS treats the next sign-in as the first one.
                            gameState = GAME_STATE.STAT_GAME_INIT;
                            executorGame.execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (signalClient != null) {
                                        signalClient.connectToMS();
                                    }
                                }
                            });

                            break;
                        }

                        case ApiCode.EVENT_IN_QUE: {//排队中
                            // The same body is parsed a second time with the queue-specific
                            // response shape to reach the queue position data.
                            PlayQueueResp playQueueResp = gson.fromJson(body, PlayQueueResp.class);
                            final QueuePosBean playQueueEntity = playQueueResp.getData();

                            LogUtil.d("排队中: " + playQueueEntity.toString());
                            JyConfig.getInstance().play_queue_id = "" + playQueueEntity.getPlay_queue_id();
                            // The second plus is unary, so this is just the position as a decimal
                            // string, for example "3".
                            JyConfig.getInstance().queue_pos = "" +  + playQueueEntity.getQueue_pos();
                            // Values are inserted unquoted, so id 12 at position 3 gives
                            // {"play_queue_id":12,"queue_pos":3}.
                            String msgData = "{\"play_queue_id\":" + JyConfig.getInstance().play_queue_id + ",\"queue_pos\":" + JyConfig.getInstance().queue_pos + "}";
                            LogUtil.d("排队中："+msgData);

                            handleEvent(JyCode.EVENT_BS_QUE,msgData);


                            //取消定时器
                            if(tickTimer != null){
                                tickTimer.cancel();
                                tickTimerTask.cancel();
                            }
                            WhaleCloud.getInstance().gameQueue();
                            break;
                        }
                        case ApiCode.EVENT_SAVE_PROCESS: {//存档保存中。。。
                            LogUtil.d("存档保存中: " + body);
                            // A save still being written ends the session through handleError with
                            // its own code and no exception report.
                            handleError(JyCode.EVENT_BS_SAVE_PROCESS, "存档保存中: ", 0,false);
                            break;
                        }
                        default: {
                            LogUtil.e("调度失败| " + body);
                            handleError(JyCode.ERR_BS_FAIL,"调度失败| " + body , 0, false);
                            break;
                        }
                    }

                } catch (Exception e) {
                    LogUtil.e("调度失败| Json 解析错误: " + e.getMessage() );
                    handleError(JyCode.ERR_BS_FAIL,"调度失败| Json 解析错误: " + body, 0, false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // 请求出错
                LogUtil.d("BS 通讯异常: " + e.getMessage());
                handleError(JyCode.ERR_BS_CONNECT,"BS 通讯异常: " + e.getMessage(), 0, false);

            }

        });


    }



    /**
     * Public stop with no extra delay; it is ignored if a stop is already running or done.
     */
    public void stopGame(String msg) {
        LogUtil.d("stopGame() gameState=" +gameState +" msg="+msg);
        _stopGame(msg,0);
    }
    /**
     * The guard makes stopping idempotent, and STOPING is set synchronously so later stop or error
     * calls return at once. FAIL is not guarded here, so handleError can move on to stopping. The
     * teardown itself runs on executorGame.
     */
    private void _stopGame(final String msg, int delay_ms) {
        LogUtil.d("_stop gameState="+gameState);
        if ((gameState == GAME_STATE.STAT_GAME_STOPING) || gameState == GAME_STATE.STAT_GAME_STOP) {
            return;
        }

        gameState = GAME_STATE.STAT_GAME_STOPING;
        executorGame.execute(new Runnable() {
            @Override
            public void run() {

                LogUtil.d("_stop()");
                // The quit reason goes to the backend first, before any connection is torn down.
                ApiRequest.report("game_quit",msg,"",null);
                if(queueTimer != null) {
                    queueTimer.cancel();
                    queueTimer = null;
                }

                //固定Tick定时器
                if(tickTimer != null) tickTimer.cancel();

                if (rtcClient != null) {
                    // RTC callbacks are detached before play-stop is sent and before
                    // rtcClient.close() runs.
                    rtcClient.removeCallback();
                }

                if (signalClient != null) {
                    signalClient.sendPlayStop();
                }
                // Leaves 500 ms between sending play-stop and closing the signaling channel.
                try {
                    Thread.sleep(500);
                }catch (InterruptedException e) {
                    LogUtil.d("sleep 500");
                }

                if (signalClient != null) {
                    signalClient.close();
                }
                // Close rtc
                if (rtcClient != null) {
                    rtcClient.close();
                }
                try {
                    // Error paths that first show a CMD_UI_COMFIRM message pass 5000 here, so the
                    // quit command reaches the UI 5 s later; plain stops pass 0.
                    Thread.sleep(delay_ms);
                }catch (InterruptedException e) {
                    LogUtil.e("sleep fail");
                }
                //通知关闭游戏界面
                WhaleCloud.getInstance().SendUiCmd(UiCmdEvent.CMD_QUIT, "立刻退出游戏界面");
                //停止游戏
                gameState = GAME_STATE.STAT_GAME_STOP;

                if (callback != null) {
                    callback.onGameStop();
                }
            }
        });

    }


    /**
     * Only the first error of a session acts: in STOP, FAIL or STOPING it returns silently.
     * Otherwise it may send a game_exception report, sets FAIL, calls onError, then starts
     * _stopGame with the same delay.
     */
    public void handleError(int type, String msg, int delay_ms, boolean report) {
        LogUtil.e( " handleError gameState="+gameState + "code = "+ type +"msg =" + msg);

        if (gameState == GAME_STATE.STAT_GAME_STOP) {
            return;
        } else if (gameState == GAME_STATE.STAT_GAME_FAIL) {
            return;
        } else if (gameState == GAME_STATE.STAT_GAME_STOPING) {
            return;
        }
        // For example, type 7 with message "x" is reported as "7| x".
        if(report)
            ApiRequest.report("game_exception",type+"| "+msg,"",null);
        gameState = GAME_STATE.STAT_GAME_FAIL;

        if (callback != null) {
            callback.onError(type, msg);
        }

        String exitMsg = "Error:" + type + "| " + msg;
        _stopGame(exitMsg, delay_ms);

    }

    /**
     * Reports the error by default; the scheduling paths call the four-argument form with
     * report=false instead.
     */
    public void handleError(int type, String msg, int delay_ms) {
        handleError( type,msg, delay_ms,true);
    }

    /**
     * Events never change gameState and are delivered in every state, unlike errors.
     */
    public void handleEvent(int type, String msg, boolean report) {

        if(report)
            ApiRequest.report("game_event",type+"| "+msg,"",null);
        LogUtil.d( " handleEvent gameState="+gameState + "code = "+ type +"msg =" + msg);

        if (callback != null) {
            callback.onEvent(type, msg);
        }
    }
    public void handleEvent(int type, String msg) {
        handleEvent( type,msg,true);
    }

    private SignalingEvents mSignalingListener = new SignalingEvents() {


        @Override
        public void onConnectedToMS() {
            LogUtil.d( "onConnectedToMS: ");
        }

        // A sign-in outside INIT comes from a reconnect during play, so it only emits an event.
        // The INIT-timeout retry keeps state INIT, so its sign-in takes the full start path below.
        @Override
        public void onSignInToMS() {
            LogUtil.d("onSignInToMS: "+gameState);
            if(gameState != GAME_STATE.STAT_GAME_INIT){
                LogUtil.d("game already start ,just reconnect MS");
                handleEvent(JyCode.EVENT_MS_OK,"MS重连登录成功");
                return;
            }

            handleEvent(JyCode.EVENT_MS_OK,"MS登录成功| "+JyConfig.getInstance().getBoardinfo());
            executorGame.execute(new Runnable() {
                @Override
                public void run() {
                    // SIGNIN starts the 120-tick game-start timeout in TickTimerTask.
                    gameState = GAME_STATE.STAT_GAME_SIGNIN;
                    if (callback != null) {
                        callback.onGameStarting();
                    }

                    //等待游戏Activity启动
                    for(int i=0;i<100;i++) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if(JyConfig.getInstance().mEglBase != null)
                        {
                            rtcClient = new RtcClient(mRtcListener);
                            if (signalClient != null) {
                                // ProtocolVersion "V1" picks the older play-start message; any
                                // other value uses the current one.
                                if(JyConfig.getInstance().ProtocolVersion.equals("V1")){
                                    signalClient.sendPlayStart_V1();
                                }else {
                                    signalClient.sendPlayStart();
                                }
                            }
                            return;
                        }
                    }
                    // Reached only after all 100 polls fail; the three-argument handleError also
                    // sends an exception report.
                    handleError(JyCode.ERR_GS_START_GAME,"游戏Activity 未能及时启动！",0);
                }
            });
        }

        @Override
        public void onGameStart() {
            // Only the first game-start notice in SIGNIN acts, so a repeat cannot create a second
            // offer.
            if(gameState != GAME_STATE.STAT_GAME_SIGNIN) {
                return;
            }
            LogUtil.d("游戏已启动,开始建联");
            gameState = GAME_STATE.STAT_GAME_START;
            handleEvent(JyCode.EVENT_GS_GAME_STARTED,"游戏已启动");

            executorGame.execute(new Runnable() {
                @Override
                public void run() {
                    // The offer comes back through mRtcListener.onLocalDescription, which sends it
                    // over signaling; the answer returns through onRemoteDescription.
                    rtcClient.createOffer();
                }
            });
        }

        @Override
        public void onGamePause() {
        }

        @Override
        public void onGameResume() {
        }

        @Override
        public void onGameStop() {
            stopGame("game stop");
        }

        @Override
        public void onRemoteDescription(final SessionDescription sdp) {
            LogUtil.d( "onRemoteDescription answer: ");
            // The answer is applied on the pool; if the RtcClient is gone it is dropped.
            executorGame.execute(new Runnable() {
                @Override
                public void run() {
                    if(rtcClient != null) {
                        rtcClient.setRemoteDescription(sdp);
                    }
                }
            });
        }

        @Override
        public void onRemoteIceCandidate(final IceCandidate candidate) {

            // Candidates are added on the signaling callback thread, not the pool; candidates that
            // arrive before the RtcClient exists are dropped.
            if(rtcClient != null) {
                rtcClient.addRemoteIceCandidate(candidate);
            }
        }

        @Override
        public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        }

        @Override
        public void onChannelClose() {
            LogUtil.d( "ms onChannelClose");
        }

        @Override
        public void onChannelError(String description) {
            // reConnectMS acts only while CONNECTED; channel errors in other phases are just
            // logged here and left to the tick-task timeouts.
            reConnectMS();
            LogUtil.d( "ms onChannelError: " + description);
        }

        /**
         * 信令通道信令消息通知
         *
         * @param WarnCode
         * @param WarnMsg
         */
        @Override
        public void onGsEventCode(int WarnCode, String WarnMsg) {

            // Start-failure codes end the session only during SIGNIN; exit, config-changed and
            // force-stop codes act only while CONNECTED. In any other state they are only reported
            // as unexpected game_event entries.
            switch (WarnCode) {
                //启动游戏失败
                case SignalingClient.GsCode.ERR_PARA:
                case SignalingClient.GsCode.ERR_IN_GAME:
                case SignalingClient.GsCode.ERR_INI_FAIL:
                case SignalingClient.GsCode.ERR_START_GAME_FAIL:
                case SignalingClient.GsCode.ERR_MEM_FAIL:
                case SignalingClient.GsCode.ERR_INJECT:
                case SignalingClient.GsCode.ERR_START_GAME_TIMEOUT:
                case SignalingClient.GsCode.ERR_GAME_CONFIG:
                case SignalingClient.GsCode.ERR_WIN_NAME:
                    if (gameState == GAME_STATE.STAT_GAME_SIGNIN) {
                        WhaleCloud.getInstance().SendUiCmd(UiCmdEvent.CMD_UI_COMFIRM, "游戏启动失败！");
                        // The 5 s delay keeps the confirm dialog on screen before the quit
                        // command.
                        handleError(JyCode.ERR_GS_START_GAME,WarnCode+" | 启动游戏失败: GS ",5*1000);
                    }else {
                        ApiRequest.report("game_event","意外|启动游戏失败|"+gameState+"|"+WarnCode+" | "+WarnMsg,"",null);
                    }
                    break;

                case SignalingClient.GsCode.ERR_GAME_NOT_START://游戏未启动
                    handleEvent( JyCode.EVENT_OTHER,WarnCode+" | ERR_GAME_NOT_START");
                    break;
                case SignalingClient.GsCode.ERR_GAME_EXIT://游戏内退出
                    if (gameState == GAME_STATE.STAT_GAME_CONNECTED) {
                        handleEvent( JyCode.EVENT_GS_GAME_EXIT, "游戏内退出");
                        // An exit from inside the game is a normal stop: _stopGame is called
                        // directly, so no onError is raised.
                        _stopGame("游戏内退出",0);
                    }else {
                        ApiRequest.report("game_event","意外|游戏退出|"+gameState+"|"+WarnCode+" | "+WarnMsg,"",null);
                    }
                    break;
                case SignalingClient.GsCode.ERR_GAME_CONFIG_MODIFIED://游戏配置被修改了
                    if (gameState == GAME_STATE.STAT_GAME_CONNECTED) {
                        String msg_game_param_change = "游戏配置被修改";
                        handleError(JyCode.EVENT_GAME_MODIFIED, msg_game_param_change,0);
                    }else {
                        ApiRequest.report("game_event","意外|游戏配置被修改|"+gameState+"|"+WarnCode+" | "+WarnMsg,"",null);
                    }
                    break;
                case SignalingClient.GsCode.ERR_FORCE_STOP://BS强制退出游戏
                    if (gameState == GAME_STATE.STAT_GAME_CONNECTED) {
                        String msg_game_bs_force_quit = "BS强制退出游戏";
                        handleError(JyCode.ERR_GS_GAME_FAIL, msg_game_bs_force_quit,0);
                    }else {
                        ApiRequest.report("game_event","意外|BS强制退出游戏|"+gameState+"|"+WarnCode+" | "+WarnMsg,"",null);
                    }
                    break;

                // Replies to setServiceLevel and setServiceLevel_V1 arrive here and are passed on
                // as success or failure events.
                case SignalingClient.GsCode.EVENT_LEVEL_MODIFIED_SUCC: {
                    String msg = "视频修改成功";
                    handleEvent( JyCode.EVENT_SET_LEVEL_SUCC, msg);
                    break;
                }
                case SignalingClient.GsCode.EVENT_LEVEL_MODIFIED_FAIL: {
                    String msg = "视频修改失败";
                    handleEvent( JyCode.EVENT_SET_LEVEL_FAIL, msg);
                    break;
                }
                default :
                    LogUtil.w( " SignalClient onEvent other " + WarnCode + "| " + WarnMsg);
                    // Unknown codes are logged and reported but never change state.
                    ApiRequest.report("game_event","未识别的错误码|"+WarnCode + "| " + WarnMsg,"",null);
                    break;

            }
        }

    };


    private RtcEvents mRtcListener = new RtcEvents() {

        ProxyVideoSink videoSink = new ProxyVideoSink();


        @Override
        public void onLocalDescription(SessionDescription localDescription) {
            LogUtil.d("onLocalDescription: ");
            if(signalClient != null){
                //按指定的视频编码修改sdp
                String preferredVideoCodec = JyConfig.getInstance().preferredVideoCodec();
                String sdp = localDescription.description;
                if(preferredVideoCodec != ""){
                    sdp = RtcClient.preferCodec(sdp,preferredVideoCodec, false);

                    if (localDescription.type == SessionDescription.Type.OFFER) {
                        localDescription = new SessionDescription(SessionDescription.Type.OFFER,sdp);
                    } else {
                        localDescription = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                    }

                    signalClient.sendOfferSdp(localDescription);
                }else {
                    signalClient.sendOfferSdp(localDescription);
                }
            }
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            LogUtil.d( "onIceCandidate: ");
            if (signalClient != null) {
                // Local candidates go to the peer through signaling as they are gathered.
                signalClient.sendLocalIceCandidate(candidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            LogUtil.d( "onIceCandidatesRemoved: ");
        }

        @Override
        public void onAddStream(VideoTrack videoTrack) {
            LogUtil.d( "onAddStream: ");
            // With a custom view the app attaches its own sink, so the default renderer is
            // skipped.
            if (!JyConfig.getInstance().isCustomView()) {
                videoTrack.addSink(JyConfig.getInstance().mRemoteRenderer);
            }
        }


        // Data-channel replies start with 0xA3 and a sub-type byte. An icon message has a MIME
        // byte, x and y hotspot bytes, then the image, so a 105-byte PNG message gives a 100-byte
        // cursorIcon. A position message carries two 16-bit high-byte-first values.
        @Override
        public void onDataChannelMsg(byte[] msg) {
            // 只处理反馈消息(0xA3)
            if (msg == null || msg.length < 2) {
                LogUtil.d("DCObserver onDataChannelMsg 解析错误 len=" + (msg == null ? 0 : msg.length));
                return;
            }
            if (msg[0] != (byte) 0xA3) {
                LogUtil.d("DCObserver onDataChannelMsg 解析错误 "+msg[0]);
                return;
            }
            switch(msg[1]){
                case D_MSG_MS_ABS:
                    LogUtil.d("DCObserver 反馈：绝对坐标");
                    break;

                case D_MSG_MS_REL:
                    LogUtil.d("DCObserver 反馈：相对坐标");
                    break;
                case D_MSG_MS_ICON:
                    // Five bytes is the fixed header before the image data; shorter messages are
                    // logged and skipped.
                    if (msg.length < 5) {
                        LogUtil.d("DCObserver 反馈：鼠标图标变换 解析错误 len=" + msg.length);
                        break;
                    }
                    JyConfig.getInstance().MimeType = msg[2];
                    JyConfig.getInstance().x_offset = msg[3];
                    JyConfig.getInstance().y_offset = msg[4];
                    LogUtil.d( "DCObserver 反馈：鼠标图标变换 len="+msg.length + " mime="+JyConfig.getInstance().MimeType + " x_offset:" + JyConfig.getInstance().x_offset + " y_offset:" + JyConfig.getInstance().y_offset);
                    switch (JyConfig.getInstance().MimeType){
                        // Only MIME value 2 updates the cursor image; other values only store MIME
                        // and offsets.
                        case 2: // PNG
                            JyConfig.getInstance().cursorIcon = null;
                            JyConfig.getInstance().cursorIcon = new byte[msg.length - 5];
                            System.arraycopy(msg, 5, JyConfig.getInstance().cursorIcon, 0, msg.length - 5);
                            WhaleCloud.getInstance().updateMouseIcon();
                            break;
                        default:
                            break;
                    }

                    break;
                case D_MSG_MS_POS:
                    if (msg.length < 6) {
                        LogUtil.d("DCObserver 反馈：鼠标位置 解析错误 len=" + msg.length);
                        break;
                    }
                    // Bytes 0x01, 0x2C give 1*256 + 44 = 300 for x.
                    LogUtil.d( "DCObserver 反馈：鼠标位置"+(msg[2]*256 + msg[3])+" "+(msg[4]*256 + msg[5]));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {

            // CONNECTED or COMPLETED starts the game once; a repeat while CONNECTED returns early,
            // so onGameBegin and the connected event fire once per session.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED
                    || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {
                LogUtil.d( "onIceConnected: 开始游戏");

                if (gameState == GAME_STATE.STAT_GAME_CONNECTED) {
                    return;
                }
                gameState = GAME_STATE.STAT_GAME_CONNECTED;
                executorGame.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onGameBegin();
                        }
                    }
                });

                //上报游戏开始情况
                handleEvent(JyCode.EVENT_RTC_CONNECTED,"视频流已建立连接"+" | "+getGameControllerIds());

            } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED
                    || iceConnectionState == PeerConnection.IceConnectionState.CLOSED) {
                LogUtil.e("onIceConnectionChange: stream fail/closed");
                if (gameState == GAME_STATE.STAT_GAME_CONNECTED) {
                    WhaleCloud.getInstance().SendUiCmd(UiCmdEvent.CMD_UI_COMFIRM,"当前网络不稳定，请稍后重试！");
                    handleError(JyCode.ERR_RTC_CONNECT,"实时流连接异常",5*1000);
                }
            } else if(iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED ){
                // DISCONNECTED is only logged, leaving ICE a chance to recover.
                LogUtil.d( "onIceConnectionChange: stream disconnected");
            }else {//黑屏
                LogUtil.e("stream black or unkown message: "+ iceConnectionState);
            }
        }

        @Override
        public void onPeerConnectionError(String msg) {

        }


        // Values of the sub-type byte in data-channel messages; the parser above acts on the
        // absolute, relative, icon and position types.
        private static final byte D_MSG_TOUCH = 0x00;
        private static final byte D_MSG_KEY_BUTTON = 0x01;
        private static final byte D_MSG_GAMEPAD = 0x02;
        private static final byte D_MSG_MS_ABS = 0x03;
        private static final byte D_MSG_GAMEPAD_MOTOR = 0x04;
        private static final byte D_MSG_MS_REL = 0x05;

        private static final byte D_MSG_MS_ICON = 0x06;
        private static final byte D_MSG_MS_POS = 0x07;

        private long lastReportTimestamp = 0;//上一次上报时间戳
        // Service-quality reports are throttled to one per 30 s.
        private long REPORT_DELAY_MS = 1000*30;

        //只需要发送一次
        private boolean hasSendServiceInfo = false;

        // Builds four handle device ids, "||", then one "|D=..." entry per input device, so a line
        // starts like "1,2,3,4|||D=5,N=...". Any exception appends "error" to whatever was built
        // so far.
        private String getGameControllerIds(){
            StringBuffer sbIn = new StringBuffer();
            try {
                sbIn.append(JyConfig.getInstance().gameHandleManage.handles[0].getDevicedId() + ","
                        + JyConfig.getInstance().gameHandleManage.handles[1].getDevicedId() + ","
                        + JyConfig.getInstance().gameHandleManage.handles[2].getDevicedId() + ","
                        + JyConfig.getInstance().gameHandleManage.handles[3].getDevicedId()+"||");
                for (int dev_id : InputDevice.getDeviceIds()) {
                    InputDevice dev = InputDevice.getDevice(dev_id);
                    sbIn.append("|D="+dev_id+",N="+dev.getName()+",V="+dev.getVendorId()+",P="+dev.getProductId()+",K="+dev.getKeyboardType()+",S="+dev.getSources());
                }
                LogUtil.d(sbIn.toString());
            }catch (Exception e){
                sbIn.append("error");
            }
            return sbIn.toString();
        }
        @Override
        public void onRtcQos(Map<String, String> stats) {

            LogUtil.d(stats.toString());

            stats.put("connectTime","0");
            if(stats.get("FrameWidthReceived") == null){
                stats.put("FrameWidthReceived","0");
                stats.put("FrameHeightReceived","0");
            }

            int framesReceived = 0;
            int framesDecoded = 0;
            float totalFramesDuration = 0;
            // A missing or non-numeric counter resets all three to 0, which makes both frame rates
            // "0".
            try {
                totalFramesDuration = Float.parseFloat(stats.get("totalFramesDuration"));
                framesReceived = Integer.parseInt(stats.get("framesReceived"));
                framesDecoded = Integer.parseInt(stats.get("framesDecoded"));
            }catch (NumberFormatException e){
                totalFramesDuration = 0;
                framesReceived = 0;
                framesDecoded = 0;
            }

            if ( totalFramesDuration > 0) {
                // For example, 1800 frames over 30.0 s gives 60; the cast to int truncates.
                stats.put("FrameRateReceived",""+(int)(framesReceived/totalFramesDuration));
                stats.put("FrameRateOutput",""+(int)(framesDecoded/totalFramesDuration));
            } else {
                stats.put("FrameRateReceived","0");
                stats.put("FrameRateOutput","0");
            }
            int lostRTP = Integer.parseInt(stats.get("packetsLost"));
            int allRtpCnt = Integer.parseInt(stats.get("packetsReceived"))+lostRTP;

            String percent = "0";
            if (allRtpCnt!=0) {
                DecimalFormat percentFormat = new DecimalFormat("##.##%");
                // Loss counts lost against received plus lost: 3 lost and 597 received gives
                // 3/600, which the percent pattern formats as "0.5%".
                percent = percentFormat.format((double) lostRTP / (double) allRtpCnt);
            }

            // Bandwidth fields are reported as fixed zero values.
            float bw = 0;

            String RBW = ""+"0"+" kB/s";

            Map<String, String> mapDataObject = new HashMap<>();
            mapDataObject.put("sc_id", JyConfig.getInstance().sc_id);
            mapDataObject.put("GS", JyConfig.getInstance().gl_key);
            mapDataObject.put("GS IP", JyConfig.getInstance().gl_ip);

            mapDataObject.put("decoder", stats.get("codecImplementationName"));
            mapDataObject.put("DecodeMs", stats.get("DecodeMs"));
            mapDataObject.put("FrameWidthReceived", stats.get("FrameWidthReceived"));
            mapDataObject.put("FrameHeightReceived", stats.get("FrameHeightReceived"));
            mapDataObject.put("FrameRateOutput", stats.get("FrameRateOutput"));
            mapDataObject.put("Rtt", stats.get("Rtt"));
            mapDataObject.put("packetsLost", stats.get("packetsLost"));
            mapDataObject.put("percent", percent);
            mapDataObject.put("packetsReceived", stats.get("packetsReceived"));
            mapDataObject.put("ESBW_kBps", Float.toString(bw));
            mapDataObject.put("RBW_kBps", RBW);
            mapDataObject.put("sdkVer", JyConfig.version_name);
            mapDataObject.put("localIP", JyConfig.getInstance().localIP);
            mapDataObject.put("location",JyConfig.getInstance().location);


            // The callback gets the modified stats map, not the display map built above.
            if(callback != null)
                callback.onGameQos(stats);


            // IS_SHOW_OSD can be switched on by the controller secret code in sendController; the
            // display then gets a timestamped map through EventBus.
            if(JyConfig.IS_SHOW_OSD){
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mapDataObject.put("date", df.format(new Date()));
                QosEvent event = new QosEvent();
                event.qos = mapDataObject;
                EventBus.getDefault().post(event);
            }


            //服务质量上报
            if (System.currentTimeMillis() - lastReportTimestamp >= REPORT_DELAY_MS) {
                Map<String,String> publicAnalyze = new HashMap<>();

                publicAnalyze.put("sc_id",JyConfig.getInstance().sc_id);
                publicAnalyze.put("CPU",cpuUsage);
                publicAnalyze.put("Packetlost",percent);
                publicAnalyze.put("RTT",stats.get("Rtt"));
                publicAnalyze.put("jitterBufferMs",stats.get("JitterBufferMs"));
                publicAnalyze.put("renderDelayMs",stats.get("RenderDelayMs"));
                publicAnalyze.put("decodeMs",stats.get("DecodeMs"));
                publicAnalyze.put("CurDelayMs",stats.get("CurrentDelayMs"));
                publicAnalyze.put("ESBW",Float.toString(bw));
                publicAnalyze.put("RBW","0");
                publicAnalyze.put("ReceiveFPS",stats.get("FrameRateReceived"));
                publicAnalyze.put("DecodeFPS",stats.get("FrameRateOutput"));
                publicAnalyze.put("OutputFPS",stats.get("FrameRateOutput"));
                publicAnalyze.put("NacksSent",stats.get("nackCount"));
                publicAnalyze.put("packetsLost",stats.get("packetsLost"));
                publicAnalyze.put("packetsReceived",stats.get("packetsReceived"));
                publicAnalyze.put("fractionLost",stats.get("fractionLost"));
                publicAnalyze.put("pliCount",stats.get("pliCount"));
                publicAnalyze.put("framesDropped",stats.get("framesDropped"));
                publicAnalyze.put("networkType",stats.get("networkType"));

                ApiRequest.serviceQuality(publicAnalyze,null);

                lastReportTimestamp = System.currentTimeMillis();
            }

            //服务信息上报
            if(!hasSendServiceInfo && !stats.get("codecImplementationName").equals("unknown"))
            {
                Map<String,String> jsonObject = new HashMap<>();

                jsonObject.put("sc_id",""+JyConfig.getInstance().sc_id);
                jsonObject.put("connect_time",stats.get("connectTime"));
                jsonObject.put("turn",JyConfig.getInstance().turns.get(0).getTurn_url());
                String localString = stats.get("LocalAddress")+" "+stats.get("LocalCandidateType");
                String remoteString = stats.get("RemoteAddress")+" "+stats.get("RemoteCandidateType");
                jsonObject.put("local",localString);
                jsonObject.put("remote",remoteString);
                jsonObject.put("video_decoder", stats.get("codecImplementationName"));
                jsonObject.put("android_version", Build.VERSION.RELEASE);
                jsonObject.put("video_pixel",stats.get("FrameWidthReceived") + "x" + stats.get("FrameHeightReceived"));

                ApiRequest.serviceInfo(jsonObject, null);

                hasSendServiceInfo = true;
            }
        }

    };











    /**
     *  视频流代理类
     */
    private static class ProxyVideoSink implements VideoSink {
        /**
         * Frames are dropped until setTarget supplies a sink; both methods are synchronized, so a
         * frame never reaches a sink that is being swapped.
         */
        private VideoSink target;

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                LogUtil.d("Dropping frame in proxy because target is null." + frame.getTimestampNs());
                return;
            }
            target.onFrame(frame);
        }

        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }
    }



    /**
     * Runs on the Timer's own thread once a second and only acts in INIT, SIGNIN, START and
     * CONNECTED, each with its own counter. It touches the same fields as the pool and the
     * callbacks.
     */
    private class TickTimerTask extends TimerTask
    {
        @Override
        public void run() {
            if(cpuMonitor != null){
                cpuMonitor.getCpuUsageAverage();
                cpuUsage =cpuMonitor != null ? (""+cpuMonitor.getCpuUsageAverage()) : "0";
            }

            switch (gameState) {
                case STAT_GAME_NULL://空状态
                {
                    break;
                }
                case STAT_GAME_INIT: { //初始化
                    //等待MS连接超时，退出游戏
                    if (msTimeout >= MS_SIGNIN_MAX_TIMEOUT) {
                        if (msTryCnt > 0) {
                            LogUtil.d("MS重连：" + msTryCnt);
                            msTryCnt--;
                            msTimeout = 0;

                            // The old client is closed and replaced by a new one on the same
                            // listener; state stays INIT, so the new sign-in takes the first-login
                            // path.
                            signalClient.close();
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            signalClient = new SignalingClient(mSignalingListener);
                            signalClient.connectToMS();
                        } else {
                            WhaleCloud.getInstance().SendUiCmd(UiCmdEvent.CMD_UI_COMFIRM, "登录服务器超时！");
                            handleError(JyCode.ERR_MS_SIGNIN_TIMEOUT, "登录MS超时！", 5 * 1000);
                        }
                    } else {
                        msTimeout++;
                    }
                    break;
                }
                case STAT_GAME_SIGNIN: {
                    // Counts from 0 up to 120, so the error fires on about the 121st second in
                    // SIGNIN.
                    if (startGameTimeOut >= MS_GAME_START_MAX_TIMEOUT) {
                        WhaleCloud.getInstance().SendUiCmd(UiCmdEvent.CMD_UI_COMFIRM, "游戏启动超时！");
                        handleError(JyCode.ERR_GS_START_GAME, "启动游戏超时！", 5 * 1000);
                    } else {
                        startGameTimeOut++;
                    }
                    break;
                }

                case STAT_GAME_START: {//游戏连接中
                    // Covers the wait between createOffer and ICE reaching CONNECTED.
                    if (connectTimeOut >= CONNECT_MAX_TIMEOUT) {
                        WhaleCloud.getInstance().SendUiCmd(UiCmdEvent.CMD_UI_COMFIRM, "游戏连接超时");
                        handleError(JyCode.ERR_RTC_CONNECT, "实时流连接超时", 5 * 1000);
                    } else {
                        connectTimeOut++;
                    }
                    break;
                }
                case STAT_GAME_CONNECTED: { //游戏中
                    //定时获取Rtc统计信息
                    rtcClient.getStats();

                    /**
                     * 心跳包，间隔25秒
                     */
                    if (System.currentTimeMillis() - lastHeartBeatReportTimestamp >= HEARTBEAT_REPORT_DELAY_MS) {
                        // The timestamp starts at 0, so the first heartbeat goes out on the first
                        // connected tick.
                        lastHeartBeatReportTimestamp = System.currentTimeMillis();

                        ApiRequest.report("gaming", "", "", new OnApiRequestListener() {
                            @Override
                            public void onResponse(String body, int code, String msg) {
                                LogUtil.d("心跳连接回复: " + body);
                            }

                            @Override
                            public void onFailure(Exception e) {
                                LogUtil.e("心跳连接失败");
                            }
                        });

                    }

                    //闲置检测预警
                    if(JyConfig.getInstance().timeoutAlarmEnable){
                        //闲置预警
                        if(JyConfig.getInstance().timeoutPreAlarmMAX > 0){
                            // With a maximum of 60, ticks 1 to 60 count up to 60, tick 61 fires
                            // the warning and moves the counter to 61, so it fires once until
                            // clearIdel resets it.
                            if((timeoutPreAlarmCnt) < JyConfig.getInstance().timeoutPreAlarmMAX){
                                timeoutPreAlarmCnt ++;//每秒自增一次
                            }else if(timeoutPreAlarmCnt == JyConfig.getInstance().timeoutPreAlarmMAX) {
                                //发出预警信息
                                handleEvent(JyCode.EVENT_PREALARM, "用户过长时间没有操作预警");
                                timeoutPreAlarmCnt++;
                            }
                        }

                        //超时检测
                        if(JyConfig.getInstance().timeOutAlarmMAX > 0){
                            // Same one-shot pattern as the warning; it only emits an event and
                            // does not stop the game itself.
                            if((timeOutAlarmCnt) < JyConfig.getInstance().timeOutAlarmMAX){
                                timeOutAlarmCnt ++;//每秒自增一次
                            }else if(timeOutAlarmCnt == JyConfig.getInstance().timeOutAlarmMAX) {
                                //闲置时间过长，是否将关闭游戏
                                handleEvent(JyCode.EVENT_ALARM, "用户过长时间没有操作，是否停止游戏");
                                timeOutAlarmCnt++;
                            }
                        }
                    }

                    break;
                }
                case STAT_GAME_STOPING:
                case STAT_GAME_STOP: {
                    break;
                }
                case STAT_GAME_FAIL: {

                    break;
                }

            }

        }
    }




    /**
     * Called by every input entry point, so any user action restarts both idle countdowns.
     */
    public void clearIdel(){
        timeOutAlarmCnt = 0;
        timeoutPreAlarmCnt = 0;
    }



    /**
     * Sends bytes as they are with no state check, and returns true even when no RtcClient exists.
     */
    public boolean sendRawInput(byte[] msg){
        if (rtcClient != null)
            rtcClient.sendDataChannel(msg);
        return true;
    }

    /**
     * Every second call is checked against the secret code, because isFirstKeyEvent toggles on
     * each call. When index+1 reaches the code length, log and display are enabled: with a 4-entry
     * code, matches at 0, 1 and 2 take the index to 3 and trigger it. Idle counters reset even
     * when not connected.
     */
    public boolean sendController(tController controller) {
        short key = controller.wButtons;
        if(isFirstKeyEvent){
            isFirstKeyEvent = false;
            if(key == WhaleCloud.secretCodePad[secretCodePadIndex]){
                //如果命中
                LogUtil.d("checkSecretCodePad: "+secretCodePadIndex + "-"+key);
                secretCodePadIndex++;
                if((secretCodePadIndex+1)>= WhaleCloud.secretCodePad.length){
                    WhaleCloud.getInstance().isShowLog(true);
                    WhaleCloud.getInstance().isShowOSD(true);
                    secretCodePadIndex = 0;
                }
            }else {
                //不间断
                secretCodePadIndex = 0;
            }
        }else {
            isFirstKeyEvent = true;
        }
        clearIdel();
        if(gameState != GAME_STATE.STAT_GAME_CONNECTED) {
            return false;
        }

        InputController controllerInput = new InputController();
        controllerInput.setAction(controller);
        // The controller state is packed by InputController and its whole backing array is sent.
        ByteBuffer byteBuffer = controllerInput.gen_packet();


        rtcClient.sendDataChannel(byteBuffer.array());
        return true;
    }
    public boolean sendKeyEvent(KeyEvent event) {
        // Idle counters reset before the state check, so key presses during startup also count as
        // activity.
        clearIdel();
        if(gameState != GAME_STATE.STAT_GAME_CONNECTED) {
            return false;
        }
        if (inputHandler != null) {
            inputHandler.sendKeyBoardStatus(event);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only right and bottom are used, as the absolute-mouse area size; the short casts wrap values
     * above 32767.
     */
    public boolean setGameRect(int left, int top, int right, int bottom){
        if (inputHandler != null) {
            inputHandler.mouse_abs.set_rect((short) right, (short) bottom);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same gating as sendKeyEvent: input outside CONNECTED is dropped and false is returned.
     */
    public boolean sendMouseEvent(MouseEvent event) {
        clearIdel();
        if(gameState != GAME_STATE.STAT_GAME_CONNECTED) {
            return false;
        }
        if (inputHandler != null) {
            inputHandler.sendMouseStatus(event);
            return true;
        } else {
            return false;
        }
    }

    private boolean isFirstKeyEvent = true;

    /**
     * Delegates the quit-key check to InputHandler and logs the result.
     */
    public boolean checkoutQuit(int keyCode, KeyEvent event, boolean down){
        boolean isQuit = inputHandler.checkQuit(keyCode,event,down);
        LogUtil.d("checkoutQuit:"+isQuit);
        return isQuit;
    }

    public boolean processKeyEvent(int keyCode, KeyEvent event, boolean down) {

        return inputHandler.handleKeyEvent(keyCode,event,down);
    }


    /**
     * Mouse handling gets the event first; gamepad motion is tried only when the mouse handler
     * declines it.
     */
    public boolean processMotionEvent(MotionEvent event) {
        /**
         * MOUSE ACTION
         */
        boolean mouseHandled = inputHandler.handleMouseEvent(event);
        if (mouseHandled) {
            return true;
        }

        /**
         * GAMEPAD ACTION
         */
        return inputHandler.handleMotionEvent(event);
    }

    /**
     * Only marks activity for the idle timers; nothing is sent.
     */
    public void sendKeyBoardStatus(KeyEvent event) {
        clearIdel();
    }

    public void sendMouseStatus(MouseEvent event) {
        clearIdel();
    }

    /**
     * Only acts while CONNECTED. It closes and nulls the client at once and waits on its own
     * thread, so the 30 s sleep never blocks the pool.
     */
    private void reConnectMS(){
        if(gameState == GAME_STATE.STAT_GAME_CONNECTED){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //reconnect
                    if(signalClient != null){
                        signalClient.close();
                        signalClient = null;
                    }
                    LogUtil.d("reConnectMS after 30 second");
                    try {
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A game stopped during the 30 s wait connects no new client. Otherwise the new
                    // client's sign-in callback sees a non-INIT state and only emits 52000.
                    if(gameState != GAME_STATE.STAT_GAME_CONNECTED){
                        return;
                    }
                    signalClient = new SignalingClient(mSignalingListener);
                    signalClient.connectToMS();
                }
            }).start();

        }
    }


    /**
     * Shared pool from ThreadManager; it runs the start, stop, sign-in and answer work.
     */
    private final ThreadPoolExecutor executorGame;
}
