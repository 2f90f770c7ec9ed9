/*
 * Runs cloud and emulator games through one process-wide singleton that an embedding app drives.
 * initEngine must be called first: it stores the Application, channel token and server base URL in
 * CommonConstant, binds the virtual handle service and fetches the handle and decoder blacklists.
 * Every startGame and startGame_legacy overload goes through startGame_internal. That method
 * requests a server and then either launches through startPlay or polls a queue every 10 seconds,
 * reporting to the OnGameStatusListener kept in mStatusListener. startPlay either opens the RTC
 * activity from a StreamGamePrefs or downloads and starts an emulator, while game state changes
 * come back as GameStatusEvent posts on the EventBus. The shared bStart flag refuses overlapping
 * starts and is cleared by a 5-second lock timer, a successful schedule, handleError or a stop
 * status.
 */
package com.briteto.cloudgame;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.briteto.cloudgame.common.OnApiRequestListener;
import com.briteto.cloudgame.entity.LinkStatusResponse;
import com.briteto.cloudgame.entity.PlayGameEntity;
import com.briteto.cloudgame.entity.PlayQueueResponse;
import com.briteto.cloudgame.entity.StartPlayResponse;
import com.briteto.cloudgame.entity.StopQueueResponse;
import com.briteto.cloudgame.entity.sdkLoadingResponse;
import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.GamePrefs;
import com.briteto.jyengine.input.handle.HandleBlack;
import com.briteto.cloudgame.handle.HandleKey;
import com.briteto.cloudgame.handle.HandleManage;
import com.briteto.cloudgame.handle.VirtualKeyAction;
import com.briteto.cloudgame.handle.VirtualKeyCode;
import com.briteto.cloudgame.net.ApiRequest;
import com.briteto.cloudgame.service.VirtualHanldeService;
import com.briteto.cloudgame.util.DownloadListener;
import com.briteto.cloudgame.util.DownloadUtil;
import com.briteto.common.JyCode;
import com.briteto.common.base.AppContext;
import com.briteto.common.config.CommonConstant;
import com.briteto.common.config.decoderBlackListEntity;
import com.briteto.common.eventbus.CodeRateEvent;
import com.briteto.common.eventbus.ExitGameEvent;
import com.briteto.common.eventbus.GameStatusEvent;
import com.briteto.common.eventbus.HandleButtonEvent;
import com.briteto.common.eventbus.HandleChangeEvent;
import com.briteto.common.eventbus.HandleJoystickEvent;
import com.briteto.common.eventbus.OsdInfoEvent;
import com.briteto.common.eventbus.ShowCustViewEvent;
import com.briteto.common.listener.OnGameStatusListener;
import com.briteto.common.listener.OnLinkStatusListener;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.MD5;
import com.briteto.gplibrary.CodecPolicy;
import com.briteto.sg.StreamGamePrefs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.MediaCodecVideoDecoder;

/**
 * Singleton whose constructor registers it with the default EventBus, so onGameStatus receives
 * every GameStatusEvent posted in the process.
 */
public class WhaleCloud {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile WhaleCloud sInstance = null;
    private OnSdkListener mSdkListener;
    /**
     * 是否正在启动
     */
    private boolean bStart = false;

    /**
     * Passed to bindService in startVirtualHanldeService. Both callbacks do nothing, so the
     * binding's effect is that BIND_AUTO_CREATE creates the service and keeps it running while
     * bound.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    Handler handler = new Handler();
    /**
     * Polls the queue endpoint while the client waits. gameQueue replaces it, and it is cancelled
     * on a start success, on a new start, on a queue-ready reply, on a poll failure and by
     * cancleGameQueue.
     */
    Timer queueTimer;
    /**
     * One-shot timer armed by cancelQueueTimer that calls cancleGameQueue 30 seconds later.
     */
    Timer cancleQueueTimer;
    /**
     * Listener of the latest accepted start. Queue, download and GameStatusEvent callbacks all go
     * to it, so a new start redirects events that belong to the previous one. A start refused as
     * too quick does not replace it.
     */
    private OnGameStatusListener mStatusListener;
    /**
     * Set by startPlay on the emulator path and read by startPlaySimulator once the download
     * finishes or the file already exists.
     */
    private String gameEnName;
    private String simulatorScId;
    Application mApplication;
    /**
     * Static and shared by all starts. Its first run, 5 seconds after scheduling, clears bStart,
     * cancels the timer and nulls the field, so the next start builds a fresh timer.
     */
    private static Timer startLockTimer;

    //软解
    public static final int softDecode = 1;
    //硬解
    public static final int hwDecode = 2;

    /**
     * sdk初始化回调
     */
    public interface OnSdkListener {
        /**
         * Called from the ApiRequest.init response with 40001 for a non-200 body status or a JSON
         * parse error. It is called with JyCode.ERR_BS_CONNECT for a non-200 HTTP code or a
         * transport failure.
         */
        void onSdkFail(int resp_code, String msg);

        /**
         * Called only after the blacklists from the init response have been handed to HandleManage
         * and MediaCodecVideoDecoder.
         */
        void onSdkSucc();
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static WhaleCloud getInstance() {
        if (sInstance == null) {
            synchronized (WhaleCloud.class) {
                if (sInstance == null) {
                    sInstance = new WhaleCloud();
                }
            }
        }

        return sInstance;
    }

    /**
     * Because of this registration, onGameStatus runs on the main thread (ThreadMode.MAIN) for
     * each GameStatusEvent, whatever thread posted it.
     */
    private WhaleCloud() {
        EventBus.getDefault().register(this);
    }

    /**
     * Returns what initEngine stored through AppContext.setContext, so it depends on initEngine
     * having run.
     */
    public Context getContext() {
        return AppContext.getContext();
    }


    /**
     * 接入方调用，引擎初始化
     *
     * @param application                  Application 入参
     * @param channel_token                app 对应的 channel_token
     * @param server_host(balance_service) 调度接口的域名（BS地址）
     */

    public void initEngine(Application application, String channel_token,
                           String server_host) {
        // Passes a null block_code and listener, so CommonConstant.SIGN_KEY keeps its current
        // value and the init result reaches no caller.
        initEngine(application, channel_token, server_host, null, null);
    }

    public void initEngine(Application application, String channel_token,
                           String server_host, String block_code) {
        // Same as the three-argument form, but signs with block_code when it is non-empty. The
        // result is still not reported because the listener is null.
        initEngine(application, channel_token, server_host, block_code, null);
    }

    /**
     * 接入方调用，引擎初始化
     *
     * @param application                  Application 入参
     * @param channel_token                app 对应的 channel_token
     * @param server_host(balance_service) 调度接口的域名（BS地址）
     * @param block_code                   签名密钥，为空时不设置
     * @param listener                     初始化结果回调
     */

    public void initEngine(Application application, String channel_token,
                           String server_host, String block_code, OnSdkListener listener) {
        //打印机型及SDK版本
        LogUtil.d("Model = " + Build.MODEL);
        LogUtil.d("SDK Version = " + CommonConstant.version_code);
        //设置全局变量
        mApplication = application;
        // mSdkListener is read inside the ApiRequest.init callbacks when they fire, so calling
        // initEngine again redirects any response still pending from the earlier call.
        mSdkListener = listener;
        // server_host must be non-null because the next steps call endsWith on it. For example,
        // "api" is stored as "api/" and "api/" stays unchanged.
        AppContext.setContext(application);

        //设置渠道ID信息
        CommonConstant.CHANNEL_TOKEN = channel_token;

        //服务器地址统一以 / 结尾
        CommonConstant.BASE_URL = server_host.endsWith("/") ? server_host : server_host + "/";
        if (block_code != null && !block_code.equals("")) {
            CommonConstant.SIGN_KEY = block_code;
        }


        // 初始化 手柄请求
        initHandle();

        // Blacklists are applied and onSdkSucc fires only inside this callback, so anything that
        // needs the blacklists should wait for onSdkSucc.
        ApiRequest.init(mApplication, new OnApiRequestListener() {
            @Override
            public void onResponse(final String source, int respCode, String respMsg) {
                LogUtil.d("initEngine_Response_Body" + source);
                LogUtil.d("initEngine_Response_Code" + respCode);
                LogUtil.d("initEngine_Response_Msg" + respMsg);

                // Success needs two checks: respCode is the transport result, and status is the
                // field inside the parsed body. Both must be 200.
                if (respCode == 200) {
                    try {
                        Gson gson = new Gson();
                        sdkLoadingResponse loadingResponse = gson.fromJson(source, sdkLoadingResponse.class);
                        int status = loadingResponse.getStatus();
                        if (status == 200) {
                            LogUtil.d(source);
                            // Any positive need_upload_decoder turns the flag on, for example 1 or
                            // 2. Zero or a negative value turns it off.
                            if (loadingResponse.getData().getNeed_upload_decoder() > 0) {
                                CommonConstant.need_upload_decoder = true;
                            } else {
                                CommonConstant.need_upload_decoder = false;
                            }
                            // addAll appends to the static lists without clearing them, so each
                            // successful initEngine adds the server entries again on top of
                            // earlier ones.
                            CommonConstant.handle_black_list.addAll(loadingResponse.getData().getHandle_black_list());
                            CommonConstant.decoder_black_list.addAll(loadingResponse.getData().getDecoder_black_list());

                            //设置手柄黑名单
                            setHandleBlackList(CommonConstant.handle_black_list);
                            //设置解码器黑名单
                            List<String> decoderBlacklist = new LinkedList<String>();
                            // Only decoder names are passed on. The is_like flag of each entry is
                            // logged below but not handed to the decoder blacklist.
                            for (decoderBlackListEntity decoder : CommonConstant.decoder_black_list) {
                                decoderBlacklist.add(decoder.getDecoder_name());
                            }
                            // Hands the name list to MediaCodecVideoDecoder.addBlackList through
                            // setCodecBlackList.
                            setCodecBlackList(decoderBlacklist);


                            LogUtil.d("need_upload_decoder " + CommonConstant.need_upload_decoder);
                            for (int i = 0; i < CommonConstant.handle_black_list.size(); i++) {
                                LogUtil.d("handle_black_list" + i + " " + CommonConstant.handle_black_list.get(i).getDevice_name() + "  keyword" + CommonConstant.handle_black_list.get(i).getKey_word());
                            }
                            for (int i = 0; i < CommonConstant.decoder_black_list.size(); i++) {
                                LogUtil.d("decoder_black_list" + i + " " + CommonConstant.decoder_black_list.get(i).getDecoder_name() + "  islike" + CommonConstant.decoder_black_list.get(i).getIs_like());
                            }

                            // On this success path onSdkSucc is reported only after both
                            // blacklists have been set and logged.
                            if (null != mSdkListener) {
                                mSdkListener.onSdkSucc();
                            }
                        } else {
                            LogUtil.e(status + ":" + respMsg);
                            if (null != mSdkListener) {
                                mSdkListener.onSdkFail(40001, "SDK加载失败: " + source);
                            }
                        }
                    } catch (JsonSyntaxException ex) {
                        if (null != mSdkListener) {
                            mSdkListener.onSdkFail(40001, "SDK加载失败| 解析错误: " + source);
                        }
                    }
                } else {
                    if (null != mSdkListener) {
                        // A non-200 HTTP code is reported with ERR_BS_CONNECT together with the
                        // raw body, unlike a bad body status, which uses 40001.
                        mSdkListener.onSdkFail(JyCode.ERR_BS_CONNECT, "BS回复异常: " + source);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (null != mSdkListener) {
                    mSdkListener.onSdkFail(JyCode.ERR_BS_CONNECT, "BS通讯异常: " + e.getMessage());
                }
            }
        });
    }

    /**
     * IS_BOX is read at launch time by startPlay and startPlaySimulator, which send "box" or
     * "android" as os. It must be set before a start to take effect.
     */
    public void isBox(boolean box) {
        CommonConstant.IS_BOX = box;
    }

    /**
     * register user.
     *
     * @param user_id userId supplied by caller.
     * @return result if succ.
     */
    public boolean registerUser(String user_id) {
        // A null or empty id is refused and leaves any earlier CommonConstant.ClientSN in place.
        if (user_id == null || user_id.equals("")) {
            return false;
        }
        CommonConstant.ClientSN = user_id;

        return true;
    }


    /**
     * 命令解码器
     *
     * @param decode_type 1 对应 softDecode，其他值对应 hwDecode
     * @return
     */
    public boolean setDecodeType(int decode_type) {
        // Only 1 selects softDecode. Any other value, for example 0 or 3, selects hwDecode, and
        // the method always returns true.
        if (decode_type == 1) {
            CommonConstant.sdk_decode_type = softDecode;
        } else {
            CommonConstant.sdk_decode_type = hwDecode;
        }
        return true;
    }


    /**
     * 设置码率等级
     *
     * @param codeLevel 1、2、3，其他值按 2 处理
     */
    public void setCodeRate(int codeLevel) {
        // Out-of-range levels fall back to 2, for example 5 or 0 become 2. The level is not
        // stored, only posted, so only subscribers registered at that moment receive it.
        if (codeLevel != 3 && codeLevel != 2 && codeLevel != 1) {
            codeLevel = 2;
        }
        CodeRateEvent codeRateEvent = new CodeRateEvent();
        codeRateEvent.setLevel(codeLevel);
        EventBus.getDefault().post(codeRateEvent);
    }


    /**
     * Binds the service before GameHandleBind is initialised. It runs from initEngine after
     * mApplication has been assigned, which both steps need.
     */
    private void initHandle() {
        //绑定虚拟手柄服务
        startVirtualHanldeService();
        GameHandleBind.getInstance(mApplication).init();
    }

    private void startVirtualHanldeService() {
        Intent intent = new Intent(mApplication, VirtualHanldeService.class);
        mApplication.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 接入方调用，运行游戏
     *
     * @param params         入参对象{@link GamePara}
     * @param statusListener 游戏状态 {@link OnGameStatusListener}
     */
    public void startGame(GamePara params, OnGameStatusListener statusListener) {
        // The GamePara overload also sets record_game_time and queue_grade. queue_grade is later
        // sent on every queue poll in gameQueue.
        CommonConstant.start_resolution = params.start_resolution;
        CommonConstant.record_game_time = params.record_game_time;
        CommonConstant.queue_grade = params.queue_grade;
        //设置指定GS
        if (!params.gs_name.equals("")) {
            CommonConstant.gsName = params.gs_name;
        }
        startGame_internal(params.game_id, params.game_key, params.level, params.game_args,
                params.needQueue, params.save_time, params.room_name, statusListener);

    }

    public void startGame(String game_key, int level, String game_args, boolean isNeedQueue,
                          String save_time, String roomName, String start_resolution, OnGameStatusListener statusListener) {
        // Sets start_resolution, then starts by game_key with an empty game_id. startGame_legacy
        // does the reverse and passes game_id with an empty game_key.
        CommonConstant.start_resolution = start_resolution;
        startGame_internal("", game_key, level, game_args, isNeedQueue, save_time, roomName, statusListener);
    }

    //兼容废弃的startgame
    public void startGame_legacy(String game_id, int level, String game_args, boolean isNeedQueue,
                                 String save_time, String roomName, String start_resolution, OnGameStatusListener statusListener) {
        CommonConstant.start_resolution = start_resolution;
        startGame_internal(game_id, "", level, game_args, isNeedQueue, save_time, roomName, statusListener);
    }

    //兼容废弃的startgame
    public void startGame_legacy(String game_id, int level, String game_args, boolean isNeedQueue,
                                 String save_time, OnGameStatusListener statusListener) {
        // The shorter legacy overload leaves CommonConstant.start_resolution at whatever an
        // earlier call stored and passes an empty room name.
        startGame_internal(game_id, "", level, game_args, isNeedQueue, save_time, "", statusListener);
    }

    public void startGame(String game_key, int level, String game_args, boolean isNeedQueue,
                          String save_time, String roomName, OnGameStatusListener statusListener) {
        startGame_internal("", game_key, level, game_args, isNeedQueue, save_time, roomName, statusListener);
    }

    public void startGame(String game_key, int level, String game_args, boolean isNeedQueue,
                          String save_time, OnGameStatusListener statusListener) {
        startGame_internal("", game_key, level, game_args, isNeedQueue, save_time, "", statusListener);
    }

    /**
     * Null-safe relay to the current listener. It does not touch bStart, unlike handleError.
     */
    private void handleEvent(int event, String msg) {
        if (mStatusListener != null)
            mStatusListener.onEvent(event, msg);
    }

    /**
     * bStart is cleared before onError, so a listener that retries from inside onError is not
     * refused as too quick.
     */
    private void handleError(int code, String msg) {
        bStart = false;
        if (mStatusListener != null)
            mStatusListener.onError(code, msg);
    }

    private void startGame_internal(String game_id, String game_key, int level, String game_args, boolean isNeedQueue,
                                    String save_time, String room_name, OnGameStatusListener statusListener) {
        // room_name is stored even when the start is refused just below.
        CommonConstant.room_name = room_name;
        //游戏启动限制
        if (bStart) {
            // A refused start reports ERR_TOO_QUICK only to the listener passed in.
            // mStatusListener and the running request of the earlier start are left untouched.
            Log.w("WhaleCloud", "game already start!!");
            if (statusListener != null)
                statusListener.onError(JyCode.ERR_TOO_QUICK, "游戏启动过于频繁，请等待5秒后再尝试");
            return;
        }
        // Set before the request so that a second call arriving while the reply is pending is
        // refused.
        bStart = true;
        if (startLockTimer == null) {
            startLockTimer = new Timer();
        }
        // The first run fires after 5000 ms and cancels its own timer, so the 10000 ms period
        // never repeats. If a response already cleared bStart, this run only tears the timer down.
        startLockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.w("WhaleCloud", "game unlock!");
                bStart = false;
                startLockTimer.cancel();
                startLockTimer = null;
            }
        }, 5000, 10000);

        // Stops polling and the delayed cancel left over from an earlier start. The timers are
        // cancelled but not nulled, which is harmless because gameQueue and cancelQueueTimer
        // create new ones.
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        if (cancleQueueTimer != null) {
            cancleQueueTimer.cancel();
        }
        // Set only after the start is accepted, so every callback from here on goes to this
        // caller.
        mStatusListener = statusListener;
        // The queue flag is sent as 1 or 0. Both game_id and game_key are passed, and each
        // overload leaves one of them empty.
        ApiRequest.startGame(mApplication, game_id, game_key, level, isNeedQueue ? 1 : 0, save_time, new OnApiRequestListener() {
            @Override
            public void onResponse(String data, int respCode, String errMsg) {
                LogUtil.i("StartGame_Response_Body" + data);
                LogUtil.i("StartGame_Response_Code" + respCode);
                LogUtil.i("StartGame_Response_Msg" + errMsg);

                if (respCode == 200) {
                    try {
                        Gson gson = new Gson();
                        StartPlayResponse playResponse = gson.fromJson(data, StartPlayResponse.class);
                        int status = playResponse.getStatus();
                        if (status == 200) {
                            // A success that follows queueing also stops the polling timer.
                            if (queueTimer != null) {
                                queueTimer.cancel();
                            }
                            bStart = false;
                            LogUtil.d(data);
                            // Without a decode strategy in the reply, decode_type and
                            // decode_format keep the values from an earlier start.
                            if (playResponse.getData().getDecode_strategy() != null) {
                                CommonConstant.decode_type = playResponse.getData().getDecode_strategy().getDecode_type();
                                CommonConstant.decode_format = playResponse.getData().getDecode_strategy().getDecode_format();
                            }
                            // Any exception while reading ip or location sets both to empty
                            // strings instead of aborting the launch.
                            try {
                                CommonConstant.ip = playResponse.getData().getIp();
                                CommonConstant.location = playResponse.getData().getLocation();
                            } catch (Exception e) {
                                CommonConstant.ip = "";
                                CommonConstant.location = "";
                            }
                            LogUtil.d("CommonConstant.decode_type" + CommonConstant.decode_type);
                            LogUtil.d("CommonConstant.decode_format" + CommonConstant.decode_format);
                            // EVENT_BS_SUCC, carrying the gl_key, is sent before startPlay, so the
                            // listener hears of the schedule before the launch begins.
                            handleEvent(JyCode.EVENT_BS_SUCC, "调度成功: " + playResponse.getData().getGl_key());
                            //启动游戏
                            startPlay(playResponse.getData(), game_args);
                        } else {
                            // Statuses 412 and 418 both go through handleError, which clears
                            // bStart and calls onError with the server's message.
                            if (status == 412) {
                                LogUtil.d("服务器分配失败: " + playResponse.getMsg());
                                handleError(JyCode.ERR_BS_FAIL, "服务器分配失败: " + playResponse.getMsg());
                            } else if (status == 418) {
                                LogUtil.d("存档保存中: " + playResponse.getMsg());
                                handleError(JyCode.EVENT_BS_SAVE_PROCESS, "存档保存中: " + playResponse.getMsg());
                            } else if (status == 201) {
                                PlayQueueResponse playQueueResponse = gson.fromJson(data, PlayQueueResponse.class);
                                CommonConstant.play_queue_id = playQueueResponse.getData().getPlay_queue_id();
                                CommonConstant.queue_pos = playQueueResponse.getData().getQueue_pos();

                                // The queue payload is built by hand from the two values, for
                                // example play_queue_id 12 and queue_pos 3 give
                                // {"play_queue_id":12,"queue_pos":3}.
                                String jsonData = "{\"play_queue_id\":" + CommonConstant.play_queue_id + ",\"queue_pos\":" + CommonConstant.queue_pos + "}";
                                LogUtil.d(playQueueResponse.getMsg() + jsonData);
                                handleEvent(JyCode.EVENT_BS_QUE, jsonData);
                                // Polling reuses this start's game_id and game_key captured by the
                                // timer task.
                                gameQueue(game_id, game_key);

                            } else {
                                // Status 100 goes to onUnLogin rather than onError, and bStart is
                                // left for the lock timer to clear.
                                if (playResponse.getStatus() == 100) {
                                    if (mStatusListener != null)
                                        mStatusListener.onUnLogin(JyCode.ERR_BS_FAIL, playResponse.getMsg());
                                } else {
                                    LogUtil.e("调度失败：" + data);
                                    handleError(JyCode.ERR_BS_FAIL, "调度失败| " + data);
                                    bStart = false;
                                }

                            }
                        }

                    } catch (JsonSyntaxException ex) {
                        // Only JsonSyntaxException is caught here, so a parse error reports
                        // ERR_BS_FAIL with the raw body.
                        handleError(JyCode.ERR_BS_FAIL, "调度失败| Json 解析错误: " + data);
                        bStart = false;
                    }
                } else {
                    handleError(JyCode.ERR_BS_FAIL, "调度失败| BS回复错误: " + data);
                    bStart = false;
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failure reports ERR_BS_CONNECT through handleError, which also clears
                // bStart.
                handleError(JyCode.ERR_BS_CONNECT, "BS 通讯异常: " + e.getMessage());

            }
        });
    }

    /**
     * 排队逻辑
     *
     * @param game_id
     * @param game_key
     */
    private void gameQueue(String game_id, String game_key) {
        // Replaces any earlier polling timer, so only one poll loop runs at a time.
        if (queueTimer != null) {
            queueTimer.cancel();
        }
        queueTimer = new Timer();
        // The first poll fires 10 s after queueing and then every 10 s. Each poll sends the
        // current CommonConstant.play_queue_id and queue_grade.
        queueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //开始排队动作
                LogUtil.d("request_play_Queue");
                ApiRequest.playQueue(mApplication, game_id, game_key, CommonConstant.play_queue_id, CommonConstant.queue_grade, new OnApiRequestListener() {
                    @Override
                    public void onResponse(String data, int respCode, String errMsg) {
                        if (respCode == 200) {
                            Gson queueGson = new Gson();
                            try {
                                PlayQueueResponse playResponse = queueGson.fromJson(data, PlayQueueResponse.class);
                                int queueStatus = playResponse.getStatus();

                                // The id and position are stored before the status is checked, so
                                // the next poll sends the id from the latest reply even when the
                                // status is neither 200 nor 201.
                                CommonConstant.play_queue_id = playResponse.getData().getPlay_queue_id();
                                CommonConstant.queue_pos = playResponse.getData().getQueue_pos();

                                String jsonData = "{\"play_queue_id\":" + CommonConstant.play_queue_id + ",\"queue_pos\":" + CommonConstant.queue_pos + "}";
                                // On 200 this branch reports EVENT_BS_QUE_OK with the queue JSON
                                // and stops polling. It does not request a start by itself.
                                if (queueStatus == 200) {//可以开始游戏
                                    //发送排队信息
                                    LogUtil.d(playResponse.getMsg() + jsonData);
                                    handleEvent(JyCode.EVENT_BS_QUE_OK, jsonData);
                                    queueTimer.cancel();

                                } else if (queueStatus == 201) {
                                    LogUtil.d(playResponse.getMsg() + jsonData);
                                    //发送排队信息
                                    handleEvent(JyCode.EVENT_BS_QUE, jsonData);
                                }
                            } catch (JsonSyntaxException ex) {
                                LogUtil.e("排队数据解析错误:" + queueGson.toString());
                            }
                        } else {
                            // A non-200 HTTP code is only logged, and the timer keeps polling.
                            LogUtil.e("playQueue error:" + data);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure stops polling and reports ERR_BS_CONNECT through
                        // handleError.
                        queueTimer.cancel();
                        LogUtil.e("playQueue onFailure:" + e.getMessage());
                        handleError(JyCode.ERR_BS_CONNECT, "BS 通讯异常: " + e.getMessage());
                    }

                });
            }
            //10s轮询
        }, 10000, 10000);

    }

    /**
     * Replaces any earlier delayed cancel with a single run 30 s from now that calls
     * cancleGameQueue.
     */
    private void cancelQueueTimer() {
        if (cancleQueueTimer != null) {
            cancleQueueTimer.cancel();
        }
        cancleQueueTimer = new Timer();
        cancleQueueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.d("stopQueueTime_run");
                cancleGameQueue();
            }
        }, 30000);

    }

    /**
     * 取消排队
     */
    public void cancleGameQueue() {
        //取消排队动作
        if (queueTimer != null) {
            // Both timers stop before the stop request, so no further polls or delayed cancels are
            // scheduled while it runs. Results come back only as events, never through
            // handleError, so bStart is not touched.
            queueTimer.cancel();
        }
        if (cancleQueueTimer != null) {
            cancleQueueTimer.cancel();
        }
        // Uses the play_queue_id stored by the last start or poll reply.
        ApiRequest.stopQueue(mApplication, CommonConstant.play_queue_id, new OnApiRequestListener() {
            @Override
            public void onResponse(String source, int respCode, String respMsg) {
                if (respCode == 200) {
                    try {
                        Gson stopGson = new Gson();
                        StopQueueResponse stopResponse = stopGson.fromJson(source, StopQueueResponse.class);
                        // Only body status 200 counts as cancelled. Any other status, a parse
                        // error, an HTTP error or a transport failure reports
                        // EVENT_BS_CANCLE_QUE_FAIL.
                        if (stopResponse.getStatus() == 200) {
                            handleEvent(JyCode.EVENT_BS_CANCLE_QUE_SUCC, "取消排队成功");
                        } else {
                            handleEvent(JyCode.EVENT_BS_CANCLE_QUE_FAIL, "取消排队失败");
                        }
                    } catch (JsonSyntaxException ex) {
                        handleEvent(JyCode.EVENT_BS_CANCLE_QUE_FAIL, "取消排队失败:数据异常| " + respMsg);
                    }
                } else {
                    handleEvent(JyCode.EVENT_BS_CANCLE_QUE_FAIL, "取消排队接口异常| " + respMsg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                handleEvent(JyCode.EVENT_BS_CANCLE_QUE_FAIL, "BS通讯异常 | 取消排队失败");

            }
        });

    }


    /**
     * 游戏启动
     *
     * @param data      play接口返回数据
     * @param game_args 透传参数
     */
    private void startPlay(final PlayGameEntity data, String game_args) {
        // Only the exact type "cloud_game" takes the RTC path. Any other value takes the emulator
        // path, and getGame_type() must be non-null.
        if (data.getGame_type().equals("cloud_game")) {
            //云游戏
            StreamGamePrefs prefs = new StreamGamePrefs();
            prefs.play_type = 1;// 1：云游戏

            prefs.msUrl = data.getMessage_server().getUrl();
            // The serial sent to the server is the MD5 of the IMEI. The same value becomes
            // device_id on the emulator path.
            prefs.sn = MD5.getMD5Str(CommonUtil.getIMEI(mApplication));
            prefs.client_sid = CommonUtil.getClientSN(mApplication);
            prefs.gl_key = data.getGl_key();
            prefs.gl_ip = data.getGl_ip();
            prefs.game_resolution = data.getDisplay().getPixel();
            prefs.game_fps = data.getDisplay().getFps();

            //ice 相关参数
            prefs.turnUrl = data.getTurn_server().getUrl();
            prefs.turnUsr = data.getTurn_server().getUser();
            prefs.turnPsw = data.getTurn_server().getPassword();
            prefs.game = data.getEn_game_name();
            prefs.sc_id = data.getSc_id() + "";
            prefs.channel_token = CommonConstant.CHANNEL_TOKEN;
            prefs.version_code = CommonUtil.getVersionCode(mApplication);
            prefs.version_name = CommonUtil.getVersionName(mApplication);
            // Reads IS_BOX at launch, so isBox must be called before startGame to change the
            // reported os.
            if (CommonConstant.IS_BOX) {
                prefs.os = "box";
            } else {
                prefs.os = "android";
            }
            prefs.game_id = data.getGame_id() + "";
            //是否强制分辨率
            prefs.force_res = data.getForce_res();
            //是否强制软解播放
            prefs.force_soft_dec = data.getForce_soft_dec();
            prefs.sn_user_id = data.getSn_user_id();

            // Players and key map are captured from GameHandleBind at launch time. Handle changes
            // made afterwards are not in these prefs.
            prefs.players = getDeviceIds();
            prefs.keyMap = getKeyMap(true);
            prefs.play_config = data.getPlay_config();

            prefs.room_id = data.getRoom_id();
            prefs.turns = data.getTurns();
            prefs.game_args = game_args;
            // From here the launch is handed to the RTC activity. Begin, stop and error come back
            // later as GameStatusEvent.
            Play.startRtcActivity(mApplication, prefs);
        } else {
            //模拟器启动
            gameEnName = data.getEn_game_name();
            simulatorScId = data.getSc_id() + "";

            LogUtil.d("start_play_simularot" + data.getSimulator_source_url());
            download(gameEnName, data.getSimulator_source_url());
        }

    }

    /**
     * 下载模拟器文件
     *
     * @param filename 文件名
     * @param path     下载地址
     */
    private void download(String filename, String path) {
        // Both onFinish and onExist start the emulator and then report onSimulatorStart. A failure
        // only reports onSimulatorDownFail.
        new DownloadUtil(mApplication).downloadFile(path, filename, new DownloadListener() {
            @Override
            public void onStartDownload(long size) {
                LogUtil.d("load_onStartDownload:" + size);
                if (mStatusListener != null) {
                    // Reports the download URL passed to download, not a local file path.
                    mStatusListener.onSimulatorDownLoad(path, size);
                }
            }

            @Override
            public void onProgress(int currentProgress, long currentLength) {
                LogUtil.d("load_onProgress:" + currentProgress);
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorProgress(currentProgress, currentLength);
                }
            }

            @Override
            public void onFail(Throwable errorInfo) {
                LogUtil.d("load_onFail:" + errorInfo.getMessage());
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorDownFail(errorInfo.getMessage());
                }
            }

            @Override
            public void onFinish(String path) {
                LogUtil.d("load_finish_path:" + path);
                startPlaySimulator();
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorStart();
                }
            }

            @Override
            public void onExist(String path) {
                LogUtil.d("load_onExist:" + path);
                startPlaySimulator();
                if (mStatusListener != null) {
                    mStatusListener.onSimulatorStart();
                }
            }
        });

    }

    /**
     * 开始启动模拟器
     */
    private void startPlaySimulator() {
        // Builds prefs from the fields set in startPlay. The key map is built with cloudGame
        // false, so the thumb-stick buttons are left out.
        GamePrefs prefs = new GamePrefs();
        prefs.game = gameEnName;
        prefs.sc_id = simulatorScId;
        prefs.channel_token = CommonConstant.CHANNEL_TOKEN;
        prefs.version_code = CommonUtil.getVersionCode(mApplication);
        prefs.version_name = CommonUtil.getVersionName(mApplication);
        if (CommonConstant.IS_BOX) {
            prefs.os = "box";
        } else {
            prefs.os = "android";
        }
        prefs.device_id = MD5.getMD5Str(CommonUtil.getIMEI(mApplication));
        prefs.players = getDeviceIds();
        prefs.keyMap = getKeyMap(false);
        // From here the emulator launch is handed off with the assembled prefs.
        Play.emulator(mApplication, prefs);
    }


    /**
     * stop game.
     */
    public void stopGame() {
        // Only posts ExitGameEvent. bStart and the listener's onGameStop follow when a
        // GameStatusEvent with status 3 arrives.
        ExitGameEvent exitGameEvent = new ExitGameEvent();
        EventBus.getDefault().post(exitGameEvent);
    }

    /**
     * Joins the device id of each handle slot with ":" and writes -99 for an empty slot. For
     * example, ids 5 and 7 with an empty slot between give "5:-99:7". A null array gives "".
     */
    private String getDeviceIds() {
        StringBuffer sbDevicesId = new StringBuffer();

        final GameHandle[] handles = GameHandleBind.getInstance(mApplication).getDevices();
        if (handles == null) {
            return "";
        }
        for (int i = 0; i < handles.length; i++) {
            if (handles[i] == null) {
                sbDevicesId.append("-99");
            } else {
                sbDevicesId.append(handles[i].getDevicedId());
            }
            if (i != handles.length - 1) {
                sbDevicesId.append(":");
            }
        }
        return sbDevicesId.toString();
    }

    /**
     * Joins the mapping key code of every key of every player, in order, with ":". A separator
     * follows each key except the last key of the last player. For example, two players each
     * mapping 96 and 97 give "96:97:96:97".
     */
    private String getKeyMap(boolean cloudGame) {
        StringBuffer sbKeyMap = new StringBuffer();
        final GamePlayer[] gamePlayers = GameHandleBind.getInstance(mApplication).getPlayers();
        for (int i = 0; i < gamePlayers.length; i++) {
            for (int j = 0; j < gamePlayers[i].getHandleKeys().size(); j++) {
                //模拟器不映射键码 106、107
                if (cloudGame == false && (((HandleKey) gamePlayers[i].getHandleKeys().get(j)).getDefaultKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBL || ((HandleKey) gamePlayers[i].getHandleKeys().get(j)).getDefaultKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBR)) {
                    continue;
                }
                sbKeyMap.append(((HandleKey) gamePlayers[i].getHandleKeys().get(j)).getMappingKeyCode());
                if (i != gamePlayers.length - 1 || j != gamePlayers[i].getHandleKeys().size() - 1) {
                    sbKeyMap.append(":");
                }
            }
        }
        return sbKeyMap.toString();
    }


    /**
     * Statuses 2 to 7 are handled, and any other status is ignored. Error (4) and event (5)
     * messages are sent as "code|msg".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatus(GameStatusEvent e) {
        switch (e.getStatus()) {
            case 2:
                if (mStatusListener != null)
                    mStatusListener.onGameBegin();
                break;
            case 3:
                // Stop clears bStart before onGameStop, so a new start can follow immediately.
                bStart = false;
                if (mStatusListener != null)
                    mStatusListener.onGameStop();
                break;
            case 4:
                // handleError both clears bStart and calls onError.
                handleError(e.getCode(), e.getCode() + "|" + e.getMsg());
                break;
            case 5:
                handleEvent(e.getCode(), e.getCode() + "|" + e.getMsg());
                break;
            case 6:
                if (mStatusListener != null)
                    mStatusListener.onGameQOS(e.getQos());
                break;
            case 7:
                if (mStatusListener != null)
                    mStatusListener.onKeyEvent(e.getKeyevent());
                break;
        }
    }

    /**
     * 查询是否有空闲资源
     */
    public void isLinkEnough(final OnLinkStatusListener mListener) {
        // Runs independently of any start and of bStart. The outcome goes only to the listener
        // passed in, never to mStatusListener.
        ApiRequest.linkStatus(mApplication, new OnApiRequestListener() {
            @Override
            public void onResponse(final String source, int respCode, String respMsg) {
                LogUtil.d("Islinkenough_Response_Body" + source);
                LogUtil.d("Islinkenough_Response_Code" + respCode);
                LogUtil.d("Islinkenough_Response_Msg" + respMsg);
                if (respCode == 200) {
                    try {
                        Gson linkGson = new Gson();
                        LinkStatusResponse queueResponse = linkGson.fromJson(source, LinkStatusResponse.class);
                        // A non-200 body status reports ERR_BS_FAIL with "status,msg". HTTP errors
                        // and parse errors both use 40001.
                        if (queueResponse.getStatus() != 200) {
                            LogUtil.d(queueResponse.getStatus() + ":" + source);
                            if (null != mListener) {
                                mListener.onFail(JyCode.ERR_BS_FAIL, queueResponse.getStatus() + "," + queueResponse.getMsg());
                            }
                        } else {
                            //是否存在闲置gl
                            if (null != mListener) {
                                boolean enough = false;
                                // Only the string "1" means an idle server exists. Any other
                                // value, for example "0", gives false.
                                if (queueResponse.getData().getHas_gl().equals("1")) {
                                    enough = true;
                                }
                                mListener.onEnough(enough);
                            }

                        }

                    } catch (JsonSyntaxException ex) {
                        if (null != mListener) {
                            mListener.onFail(40001, "接口数据异常: " + source);
                        }
                    }

                } else {
                    if (null != mListener) {
                        mListener.onFail(40001, "接口异常: " + source);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (null != mListener) {
                    //通讯异常
                    mListener.onFail(JyCode.ERR_BS_CONNECT, "BS通讯异常: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Toggles LogUtil output, which every LogUtil call in this class goes through.
     */
    public void isShowLog(boolean isShow) {
        //是否打开log
        LogUtil.isDebug(isShow);
    }

    /**
     * A non-positive nokey_time_out forces the feature off even when enable is true. For example,
     * (true, 30, 0) stores false. The prealarm value is stored without any check.
     */
    public void enableNoKeyTimeOut(boolean enable, int nokey_time_out_prealarm, int nokey_time_out) {
        CommonConstant.ENABLE_NOKEY_TIME_OUT = enable;
        CommonConstant.nokey_time_out = nokey_time_out;
        CommonConstant.nokey_time_out_prealarm = nokey_time_out_prealarm;
        if (CommonConstant.nokey_time_out <= 0) {
            CommonConstant.ENABLE_NOKEY_TIME_OUT = false;
        }
    }
 /**
  * Stored directly. A later startGame with a GamePara whose gs_name is non-empty overwrites it.
  */
 public void setForceGS(String gs_name){
     CommonConstant.gsName=gs_name;
 }

    /**
     * Stored in IS_SHOW_OSD for later readers and also posted so that current subscribers update
     * at once.
     */
    public void isShowOSD(boolean isShow) {
        //显示OSD
        CommonConstant.IS_SHOW_OSD = isShow;
        OsdInfoEvent event = new OsdInfoEvent();
        event.setShow(isShow);
        EventBus.getDefault().post(event);
    }

    /**
     * Only players 0 to 3 are accepted. Any other index returns false without a lookup.
     */
    public boolean setHandleKey(int player, int keyCodeStart, int keyCodeEnd) {
        //检查按钮id
        if (player != 0 && player != 1 && player != 2 && player != 3) {
            return false;
        }

        //键码 4 按 109 处理
        if (keyCodeStart == KeyEvent.KEYCODE_BACK) {
            keyCodeStart = KeyEvent.KEYCODE_BUTTON_SELECT;
        }
        if (keyCodeEnd == KeyEvent.KEYCODE_BACK) {
            keyCodeEnd = KeyEvent.KEYCODE_BUTTON_SELECT;
        }

        // start becomes the index of the key currently mapped to keyCodeEnd. If no key has that
        // mapping, the method returns false and nothing is saved.
        int start = -1;
        final GamePlayer gamePlayer = GameHandleBind.getInstance(mApplication).getPlayer(player);
        for (int i = 0; i < gamePlayer.getHandleKeys().size(); i++) {
            if (((HandleKey) gamePlayer.getHandleKeys().get(i)).getMappingKeyCode() == keyCodeEnd) {
                start = i;
                break;
            }
        }

        if (start == -1) {
            return false;
        }

        // Swaps mappings with the key whose default code is keyCodeStart. For example, if key A
        // (default 96, mapped 96) and key B (default 97, mapped 97) get setHandleKey(0, 96, 97), B
        // takes 96 and A takes 97. If no default matches, nothing changes but the player is still
        // saved.
        for (int i = 0; i < gamePlayer.getHandleKeys().size(); i++) {
            if (((HandleKey) gamePlayer.getHandleKeys().get(i)).getDefaultKeyCode() == keyCodeStart) {
                //交换
                ((HandleKey) gamePlayer.getHandleKeys().get(start)).setMappingKeyCode(((HandleKey) gamePlayer.getHandleKeys().get(i)).getMappingKeyCode());
                ((HandleKey) gamePlayer.getHandleKeys().get(i)).setMappingKeyCode(keyCodeEnd);
                break;
            }
        }

        // The return value is the result of GameHandleBind.save.
        return GameHandleBind.getInstance(mApplication).save(player, gamePlayer);
    }

    /**
     * Saves a freshly constructed GamePlayer for the slot. Unlike setHandleKey, the player index
     * is not range-checked here.
     */
    public boolean reSetHandleKey(final int player) {
        final GamePlayer gamePlayer = new GamePlayer();

        return GameHandleBind.getInstance(mApplication).save(player, gamePlayer);
    }

    /**
     * postSticky keeps this event, so a subscriber that registers later still receives it.
     * EventBus keeps only the latest sticky ShowCustViewEvent, so a later show or hide for any
     * showtype replaces it.
     */
    public void showCustomView(View customView, int showtype, boolean isPoint) {
        ShowCustViewEvent showCustViewEvent = new ShowCustViewEvent();
        showCustViewEvent.setCustView(customView);
        showCustViewEvent.setShow(true);
        showCustViewEvent.setIntercept(isPoint);
        showCustViewEvent.setId(showtype);
        EventBus.getDefault().postSticky(showCustViewEvent);
    }

    /**
     * Posts a sticky hide carrying only the id and no view. It replaces any stored show event, so
     * late subscribers see the hide.
     */
    public void hideCustomView(int showtype) {
        ShowCustViewEvent showCustViewEvent = new ShowCustViewEvent();
        showCustViewEvent.setShow(false);
        showCustViewEvent.setId(showtype);
        EventBus.getDefault().postSticky(showCustViewEvent);
    }


    /**
     * Posts HandleChangeEvent so handle lists refresh. The returned id is what virHandleButton and
     * the joystick methods expect as deviceId.
     */
    public int addVirtualHandle(String name) {
        int deviceId = HandleManage.addInsideVirtual(name);
        HandleChangeEvent event = new HandleChangeEvent();
        event.setMessage("虚拟手柄接入");
        EventBus.getDefault().post(event);
        return deviceId;
    }

    /**
     * key and action must be non-null because their codes are read directly. The event is posted
     * only to current subscribers.
     */
    public void virHandleButton(int deviceId, VirtualKeyCode key, VirtualKeyAction action, boolean vibration) {
        HandleButtonEvent event = new HandleButtonEvent();
        event.setDeviceId(deviceId);
        event.setKeyCode(key.getCode());
        event.setAction(action.getAction());
        event.setVibrator(vibration);
        EventBus.getDefault().post(event);
    }

    /**
     * Left and right stick calls differ only in the type set on the event, 1 or 2.
     */
    public void virHandleJoystickLeft(int deviceId, float leftX, float leftY, boolean vibration) {
        HandleJoystickEvent event = new HandleJoystickEvent();
        event.setDeviceId(deviceId);
        event.setX(leftX);
        event.setY(leftY);
        event.setVibrator(vibration);
        //左摇杆
        event.setType(1);
        EventBus.getDefault().post(event);
    }

    /**
     * Same as the left stick except for type 2. The coordinates are passed on unchanged.
     */
    public void virHandleJoystickRight(int deviceId, float leftX, float leftY, boolean vibration) {
        HandleJoystickEvent event = new HandleJoystickEvent();
        event.setDeviceId(deviceId);
        event.setX(leftX);
        event.setY(leftY);
        event.setVibrator(vibration);
        //右摇杆
        event.setType(2);

        EventBus.getDefault().post(event);
    }


    /**
     * 获取手柄列表
     *
     * @return
     */
    public GameHandle[] getHandleList() {
        // Returns the same device array that getDeviceIds reads when building the players string.
        return GameHandleBind.getInstance(mApplication).getDevices();
    }

    /**
     * 通知手柄列表更新
     */
    public void searchHandle() {
        // Posts a HandleChangeEvent with no message, the same event type addVirtualHandle sends.
        HandleChangeEvent event = new HandleChangeEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * 设置手柄黑名单
     *
     * @param handleBlacklist 手柄列表
     */
    public void setHandleBlackList(ArrayList<HandleBlack> handleBlacklist) {
        // Called from initEngine with the accumulated CommonConstant list. It posts a handle
        // refresh so the new blacklist applies to devices already listed.
        LogUtil.d("setHandleBlackList ");
        HandleManage.setHandleBlackList(handleBlacklist);
        searchHandle();
    }

    /**
     * 软解白名单
     * @param Apps 白名单列表
     */
    public void setSoftWheteList(ArrayList<String> Apps){
        // Passed straight to CodecPolicy. Nothing in this class reads the list back.
        CodecPolicy.setSoftWhiteList(Apps);
    }

    /**
     * 解码器黑名单
     */
    public void setCodecBlackList(List<String> blacklist) {
        // Called from initEngine with decoder names only, built from the server's decoder
        // blacklist.
        LogUtil.d("setCodecBlackList ");
        MediaCodecVideoDecoder.addBlackList(blacklist);
    }


}
