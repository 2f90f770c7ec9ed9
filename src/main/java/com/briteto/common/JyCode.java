/*
 * Integer result and event codes used to report SDK, queue, media-server, RTC and game-server
 * outcomes. Most failures sit in the 4xxxx range and most success events in the 5xxxx range.
 * However, several event constants, such as the queue-cancel failure, save-process, game-modified,
 * alarm and level events, reuse 4xxxx values, so the range alone doesn't tell success from
 * failure.
 */
package com.briteto.common;

public class JyCode {
    /**
     * Catch-all code, set apart from the subsystem ranges.
     */
    public static final  int EVENT_OTHER = 99999; //其他
    public static final int ERR_TOO_QUICK = 88888;

    public static final  int ERR_BS_CONNECT = 40000;//接入中心异常
    public static final  int ERR_BS_CERT = 40001;//接入中心鉴权失败
    public static final  int ERR_BS_FAIL = 41104;//BS取排队队列出现异常

    public static final  int ERR_MS_SIGNIN_TIMEOUT = 42000;//MS登录超时

    public static final  int ERR_RTC_CONNECT = 43000;//RTC服务器连接异常

    public static final  int ERR_GS_START_GAME = 44000;//启动游戏失败
    public static final  int ERR_GS_GAME_FAIL = 44001;//游戏进行中出错

    public static final  int EVENT_SET_LEVEL_FAIL = 45004;//游戏设置关卡失败

/****************/
    public static final  int EVENT_SDK_INIT = 50000;//CG SDK初始化成功
    public static final  int EVENT_BS_SUCC = 51000;//接入中心鉴权成功
    public static final  int EVENT_BS_QUE = 51102;//状态返回排队
    public static final  int EVENT_BS_QUE_OK = 51103;//状态返回取得排队算力
    public static final int EVENT_BS_CANCLE_QUE_SUCC = 51107;//退出排队成功
    /**
     * Shares the 41xxx prefix with queue errors, even though its name starts with EVENT.
     */
    public static final int EVENT_BS_CANCLE_QUE_FAIL = 41108;//退出排队失败
    public static final int EVENT_BS_SAVE_PROCESS = 41106;//返回异常调用BS保存进行状态
    public static final int EVENT_MS_OK = 52000;//MS返回成功
    public static final int EVENT_RTC_CONNECTED = 53000;//RTC流已连接
    public static final  int EVENT_GS_GAME_STARTED = 54000;//游戏已启动
    public static final  int EVENT_GS_GAME_EXIT = 54001;//游戏进程退出
    public static final int EVENT_GAME_MODIFIED = 44002;//游戏设置修改成功

    public static final  int EVENT_ALARM = 45002;//进入监控
    public static final  int EVENT_PREALARM = 45001;//进入预警
    public static final int EVENT_SET_LEVEL_SUCC = 45003;//游戏设置关卡成功

}
