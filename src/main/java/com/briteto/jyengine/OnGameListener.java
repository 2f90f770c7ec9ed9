package com.briteto.jyengine;

import java.util.Map;

public interface OnGameListener {
    /**
     * 游戏登入中
     */
    void onGameStarting();

    /**
     * 游戏已经开始
     */
    void onGameBegin();

    /**
     * 游戏停止
     */
    void onGameStop();

    /**
     * 游戏事件通告
     *
     * @param code    见JyCode
     * @param message 参见JyCode
     */
    void onEvent(int code, String message);

    /**
     * 游戏错误通告
     *
     * @param code    见JyCode
     * @param message 参见JyCode
     */
    void onError(int code, String message);

    /**
     * 游戏Qos指标
     */
    void onGameQos(Map<String, String> data);
}
