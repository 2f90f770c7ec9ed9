/*
 * Event object carrying one flag that tells receivers whether to show or hide OSD information.
 */
package com.briteto.common.eventbus;

/**
 * 用来发送显示或隐藏OSD信息的事件
 */
public class OsdInfoEvent {

    public boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }
}
