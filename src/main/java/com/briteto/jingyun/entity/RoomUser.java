package com.briteto.jingyun.entity;

import java.io.Serializable;

/**
 * A player in an online room: the owner is the first of the room's user list. status is "ready" or
 * "wait".
 */
public class RoomUser implements Serializable {
    private String sn_user_id;
    private String nickname;
    private String headimgurl;
    /**
     * Compare it with "ready" or "wait" by equals, not ==, since these are strings.
     */
    private String status;

    public String getSn_user_id() {
        return sn_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getStatus() {
        return status;
    }
}
