/*
 * Callbacks for a game session: starting, going online, quality-of-service figures, events, errors
 * and stop. They also cover key events, simulator download name, size, progress, failure and
 * start, and not-logged-in notices.
 */
package com.briteto.common.listener;

import android.view.KeyEvent;

import java.util.Map;

public interface OnGameStatusListener {

    /**
     * 游戏启动中
     */
    public void onGameStarting();

    /**
     * 游戏启动上线
     */
    public void onGameBegin(  );

    /**
     * qosMap carries quality-of-service values as string key/value pairs.
     */
    void onGameQOS(Map<String, String> qosMap);

    public void onError(int errorCode, String errorMsg) ;

    /**
     * 启动信息 -- 获取启动状态对象
     * */
    public void onEvent(int eventId,String message);
    /**
     * 游戏结束
     */
    public void onGameStop();


    public void onKeyEvent(KeyEvent keyEvent);


    public void onSimulatorDownLoad(String fileName,long fileSize);

    public void onSimulatorProgress(int progress,long max);

    public void onUnLogin(int eventCode, String errorMsg);

    public void onSimulatorDownFail(String errMsg);

    public void onSimulatorStart();

}
