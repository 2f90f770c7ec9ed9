package com.briteto.jingyun.eventbus;

/**
 * 没有控制权
 */
public class GameNoControlEvent {
}
