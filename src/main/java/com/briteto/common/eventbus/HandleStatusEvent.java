package com.briteto.common.eventbus;

/**
 * @description: 手柄接入或断开事件
 */

public class HandleStatusEvent {
}
