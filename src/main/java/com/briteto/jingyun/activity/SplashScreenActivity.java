/*
 * Runs the start-up screen: a timer advances a progress bar while the presenter loads initial data
 * and then uploads the device's codec list. The bar holds at 80 until the upload succeeds and sets
 * initFinish. On reaching 100 the timer opens StoreMainActivity with the version and notices from
 * the init response and finishes this screen. A failure in either request shows a dialog that can
 * only be confirmed, which ends the process.
 */
package com.briteto.jingyun.activity;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.InitializeContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.HandleBlackListEntity;
import com.briteto.jingyun.entity.InitEntity;
import com.briteto.jingyun.entity.SoftWhiteListEntity;
import com.briteto.jingyun.entity.VersionEntity;
import com.briteto.jingyun.presenter.InitializePresenter;
import com.briteto.jingyun.utils.ACache;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.ConfirmDialog;
import com.briteto.jingyun.zjvinson.DataCacheManager;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.handle.HandleBlack;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动动画界面
 */
public class SplashScreenActivity extends BaseActivity<InitializeContract.View, InitializeContract.Presenter> implements InitializeContract.View {

    @BindView(R.id.progress_bar)
    ProgressBar proBar;

    /**
     * Kept as a field so onDestroy and the task itself can cancel it.
     */
    private TimerTask task;
    private Timer timer = new Timer();

    /**
     * Changed only by the timer task; the final tick can carry it past 100.
     */
    private int proNum;
    private ArrayList<HashMap<String, String>> datas = new ArrayList<>();

    //传给主界面的公告
    private ArrayList<String> notices;

    ACache mCache;
    private VersionEntity versionEntity;
    /**
     * Set true only by deviceInfoResult; both error callbacks set it false. Until it is true the
     * bar cannot pass 80.
     */
    private boolean initFinish;

    private String[][] decodes;

    @Override
    public InitializeContract.View createView() {
        return this;
    }

    @Override
    public InitializeContract.Presenter createPresenter() {
        return new InitializePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the task no longer updates the bar or opens the main screen after
        // the activity is gone.
        if (task != null)
            task.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splashscreen;
    }



    @Override
    public void init() {
        mCache = ACache.get(this);

        // Runs on the Timer's own thread every 200 ms, starting at once.
        task = new TimerTask() {
            @Override
            public void run() {
                //初始化未完成时进度停在80
                proNum = proNum + random();
                // Example: at 72 a step of 15 gives 87, clamped back to 80 while initFinish is
                // false; once it is true the same step keeps 87, and a later tick reaching 100 or
                // more ends the splash.
                if (proNum >= 80) {
                    if (!initFinish) {
                        proNum = 80;
                    }
                }

                proBar.setProgress(proNum);
                if (proNum >= 100) {
                    // Cancelling before launching keeps the main screen from being started on a
                    // later tick.
                    task.cancel();

                    Intent intent = new Intent(SplashScreenActivity.this, StoreMainActivity.class);
                    intent.putExtra("VERSION", versionEntity);
                    intent.putExtra("NOTICES", notices);

                    startActivity(intent);
                    finish();
                }
            }
        };


        //定时器推进进度条,初始化完成且进度加载满时进入主界面
        timer.schedule(task, 0, 200);//延时0毫秒,重复200毫秒执行一次
    }

    private int random() {
        Random random = new Random();
        // Steps average 9.5, so after release from 80 the bar usually needs about three more ticks
        // to reach 100.
        return random.nextInt(20);//0(含),20(不含)之间随机
    }

    @Override
    public void initData() {
        //请求初始化信息
        HashMap<String, String> param = new HashMap<>();
        // The answer arrives in loadingResult, or in loadingError on failure.
        getPresenter().init(param, false, false);
    }


    //上传设备信息
    public void writeDeviceInfo() {
        HashMap<String, String> param = new HashMap<>();
        // The info parameter carries the JSON text built by getSupportDecoder.
        param.put("info", getSupportDecoder());
        getPresenter().deviceInfo(param, false, false);

    }

    /**
     * Filled by getSupportDecoder, which maps each codec name to its list of supported types.
     */
    ArrayList<String> codecNameList = new ArrayList<>();
    HashMap<String, List> codecTypeMap = new HashMap<>();

    /**
     * 获取支持解码器和解码器类型
     **/
    private String getSupportDecoder() {
        // Reads each codec's name and supported types from MediaCodecList, then builds datas and
        // the JSON string from those collections.
        datas.clear();
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] types = codecInfo.getSupportedTypes();
            ArrayList list = new ArrayList();
            for (int j = 0; j < types.length; j++) {
                list.add(types[j]);
            }
            codecNameList.add(codecInfo.getName());
            codecTypeMap.put(codecInfo.getName(), list);
        }

        for (int i = 0; i < codecNameList.size(); i++) {
            HashMap<String, String> data = new HashMap<>();
            List list = codecTypeMap.get(codecNameList.get(i));
            for (int j = 0; j < list.size(); j++) {
                data.put(codecNameList.get(i), (String) list.get(j));
            }
            datas.add(data);

        }

        //发送到service
        StringBuffer sb = new StringBuffer();
        // Emits one object per codec and type pair; a codec c with types a and b yields
        // {"decoderName": "c","decoderType": "a"},{"decoderName": "c","decoderType": "b"}, each
        // followed by a comma.
        sb.append("{ \"mediacode\":").append(" [");
        for (int i = 0; i < codecNameList.size(); i++) {
            List list = codecTypeMap.get(codecNameList.get(i));
            for (int j = 0; j < list.size(); j++) {
                sb.append("{\"decoderName\": ").append("\"").append(codecNameList.get(i)).append("\",")
                        .append("\"decoderType\": ").append("\"").append((String) list.get(j)).append("\"}").append(",");
            }
        }
        // Drops only the trailing comma; with no pairs the buffer holds no comma, index is -1,
        // nothing is removed and the result is { "mediacode": []}.
        int index = sb.lastIndexOf(",");
        if (index == sb.length() - 1)
            sb.deleteCharAt(index);
        sb.append("]}");
        LogUtil.d("..getSupportDecoder=" + sb.toString());
        return sb.toString();
    }

    @Override
    public void loadingResult(BaseResponse<InitEntity> response) {
        LogUtil.d(".....init_loadingResult" + response);
        // Each part of the response is applied only when present: user info goes to
        // DataCacheManager, the handle blacklist to GameHandleManage.
        if (response != null
                && response.getData() != null
                && response.getData().getUser_info() != null)
            DataCacheManager.setUserInfo(response.getData().getUser_info());
        //获取到黑名单
        if (response != null && response.getData() != null) {
            GameHandleManage.setHandleBlackList(initHandleBlackList(response.getData().getHandle_black_list()));
        }
        //获取到软件白名单
        if (response != null && response.getData() != null && response.getData().getSoft_white_list() != null) {
            ArrayList<String> whiteAppList = new ArrayList<>();
            for (SoftWhiteListEntity entity :
                    response.getData().getSoft_white_list()) {
                whiteAppList.add(entity.getDevice_name());
            }
        }
        // Without a response or data the start-up failed, as in loadingError.
        if (response == null || response.getData() == null) {
            loadingError(null);
            return;
        }
        // Kept for the timer task, which passes both to StoreMainActivity as VERSION and NOTICES.
        versionEntity = response.getData().getVersion();
        notices = response.getData().getNotices();

        //请求完初始化内容,上传设备列表
        writeDeviceInfo();
    }

    /**
     * 初始化黑名单信息
     */
    private ArrayList<HandleBlack> initHandleBlackList(ArrayList<HandleBlackListEntity> dataList) {
        // Copies each entry's device name and key word into the engine's HandleBlack type; an
        // empty input gives an empty blacklist.
        ArrayList<HandleBlack> handleBlackList = new ArrayList<HandleBlack>();
        for (HandleBlackListEntity entity : dataList) {
            HandleBlack handleBlack = new HandleBlack();
            handleBlack.setDevice_name(entity.getDevice_name());
            handleBlack.setKey_word(entity.getKey_word());
            handleBlackList.add(handleBlack);
        }
        return handleBlackList;
    }

    @Override
    public void loadingError(ExceptionHandle.ResponeThrowable throwable) {
        // Clearing initFinish keeps the bar parked at 80, so the main screen is not opened while
        // the dialog is up.
        initFinish = false;
        showExitDialog();
    }

    @Override
    public void deviceInfoResult(BaseResponse response) {
        // Reaching this callback is what lets the progress pass 80.
        LogUtil.d(".....init_deviceInfoResult" + response.toString());
        //上传设备信息成功
        initFinish = true;
    }

    @Override
    public void deviceInfoError(ExceptionHandle.ResponeThrowable throwable) {
        initFinish = false;
        showExitDialog();
    }

    private void showExitDialog() {
        //展示提示框
        ConfirmDialog mDialog = new ConfirmDialog(this, "初始化出现异常,即将退出", new ConfirmDialog.onConfirmClickListenr() {
            @Override
            public void onConfirm() {
                exit();
            }

            @Override
            public void onCancel() {

            }
        });
        // With no cancel button and no dismissal, confirming and exiting is the only way out.
        mDialog.showCancel(false);
        mDialog.setCanCancel(false);
        mDialog.show();
    }

    public void exit() {
        this.finish();
        // Ends the whole process after finishing this activity, not just the screen.
        System.exit(0);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
