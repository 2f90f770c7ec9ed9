package com.briteto.jingyun.eventbus;

/**
 * 用户信息刷新: the cached user changed, screens that show it redraw.
 */
public class UserInfoRefreshEvent {
}
