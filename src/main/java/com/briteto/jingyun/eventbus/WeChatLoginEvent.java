package com.briteto.jingyun.eventbus;

/**
 * 微信登录: the code of an approved WeChat sign-in, posted by WXEntryActivity for LoginActivity.
 */
public class WeChatLoginEvent {
    /**
     * Null until setCode is called; the event carries nothing else.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
