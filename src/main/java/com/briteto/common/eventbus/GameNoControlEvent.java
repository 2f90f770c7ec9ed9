package com.briteto.common.eventbus;

/**
 * @description: 游戏长时间无落地触发事件
 */

public class GameNoControlEvent {
}
