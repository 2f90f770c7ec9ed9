package com.briteto.jingyun.entity;

import java.util.ArrayList;

/**
 * The room message server's room_user_list message: the room's players, the owner first.
 */
public class OnlineUserEntity {
    /**
     * Stays null if the message carried no body; check it before getUser_list().
     */
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private ArrayList<RoomUser> user_list;

        public ArrayList<RoomUser> getUser_list() {
            return user_list;
        }
    }
}
