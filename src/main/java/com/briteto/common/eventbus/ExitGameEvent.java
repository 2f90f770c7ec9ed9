package com.briteto.common.eventbus;

/**
 * @description:  退出游戏事件
 */

public class ExitGameEvent {
}
