/*
 * Defines the integer codes that reach OnGameListener.onError and onEvent, the first group for
 * failures and the second for status events. The numeric ranges do not separate the groups:
 * several events (44002, 41106, 41108 and the 45xxx and 46xxx codes) share the 4xxxx block used by
 * errors, so callers must match exact constants rather than a leading digit.
 */
package com.briteto.jyengine;

public class JyCode {
    //错误
    public static final int ERR_BS_CONNECT=40000; //BS连接错误
    public static final int ERR_BS_CERT=40001; //BS鉴权错误
    public static final int ERR_BS_FAIL=41104; //BS申请失败
    public static final int ERR_MS_SIGNIN_TIMEOUT=42000; //MS连接超时
    public static final int ERR_RTC_CONNECT=43000; //RTC链接错误
    public static final int ERR_GS_START_GAME=44000; //游戏启动失败
    public static final int ERR_GS_GAME_FAIL=44001; //游戏内部错误，服务器下发
    /**
     * Sits outside both the 4xxxx and 5xxxx blocks used by every other error code here.
     */
    public static final int ERR_TOO_QUICK = 88888;  //申请流量已满

    //事件
    public static final int EVENT_OTHER=99999;
    public static final int EVENT_GAME_MODIFIED=44002; //游戏被更改，服务器下发
    public static final int EVENT_PREALARM=45001; //游戏预下线
    public static final int EVENT_ALARM=45002; //游戏下线
    public static final int EVENT_SET_LEVEL_SUCC=45003; //分辨率设置成功
    public static final int EVENT_SET_LEVEL_FAIL=45004; //分辨率设置失败
    public static final int EVENT_RS_STARTED=46001; //推流服务开始
    public static final int EVENT_RS_STOPED=46002; //推流服务结束
    public static final int EVENT_CS_SUCC=46003; //录像成功
    public static final int EVENT_BS_SUCC=51000; //BS连接成功
    public static final int EVENT_BS_QUE=51102; //排队
    public static final int EVENT_BS_QUE_OK=51103; //排队成功
    public static final int EVENT_BS_CANCLE_QUE_SUCC=51107; //关闭排队成功
    /**
     * Named as an event but numbered 41108, right beside ERR_BS_FAIL (41104) in the BS error
     * block.
     */
    public static final int EVENT_BS_CANCLE_QUE_FAIL=41108; //关闭排队失败
    public static final int EVENT_BS_SAVE_PROCESS=41106; //存档进度
    public static final int EVENT_SDK_INIT=50000; //SDK初始化成功
    public static final int EVENT_MS_OK=52000; //MS连接成功
    public static final int EVENT_RTC_CONNECTED=53000; //RTC加入频道成功
    public static final int EVENT_GS_GAME_STARTED=54000; //游戏开始
    public static final int EVENT_GS_GAME_EXIT=54001; //游戏结束
    /**
     * Codes 56001 to 56006 pair a streaming (RS) or recording (CS) service with a failure kind;
     * the RS order is PER, LOW, OTHER, while CS runs PER, OTHER, LOW.
     */
    public static final int EVENT_RS_PER_FAIL=56001; //推流服务：RS_ERR_PER
    public static final int EVENT_RS_LOW=56002; //推流服务：RS_ERR_LOW
    public static final int EVENT_RS_OTHER_FAIL=56003; //推流服务：RS_ERR_OTHER
    public static final int EVENT_CS_PER_FAIL=56004; //录像服务：CS_ERR_PER
    public static final int EVENT_CS_OTHER_FAIL=56005; //录像服务：CS_ERR_OTHER
    public static final int EVENT_CS_LOW=56006; //录像服务：CS_ERR_LOW

}
