package com.briteto.jingyun.eventbus;

/**
 * 退出游戏
 */
public class ExitGameEvent {
}
