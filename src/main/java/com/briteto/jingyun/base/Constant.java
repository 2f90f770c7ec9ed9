package com.briteto.jingyun.base;

/**
 * Shared switches and third-party app ids.
 */
public class Constant {
    /** true 联网状态  false 离线状态  */
    public static final boolean IS_INTERNET = true;
    /** 微信APP ID */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** QQ APP ID */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
