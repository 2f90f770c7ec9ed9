package com.briteto.jingyun.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An online room as creating, joining or changing it answers: handed to the room screens as the
 * ONLINE_ROOM extra. has_password is "1" for a locked room.
 */
public class OnlineRoomEntity implements Serializable {
    private String room_id;
    /**
     * A string, not a boolean: compare it with "1" by equals, since any other value means an open
     * room.
     */
    private String has_password;
    private String game_name;
    private String game_logo;
    private RoomUser owner_info;
    /** the room's message server (room signaling) */
    private MessageServer message_server;
    /**
     * Declared as ArrayList, not List, so the serialized extra keeps a Serializable list type.
     */
    private ArrayList<RoomUser> user_list;

    public String getRoom_id() {
        return room_id;
    }

    public String getHas_password() {
        return has_password;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public RoomUser getOwner_info() {
        return owner_info;
    }

    public MessageServer getMessage_server() {
        return message_server;
    }

    public ArrayList<RoomUser> getUser_list() {
        return user_list;
    }

    /**
     * Serializable too, because serializing the room serializes this field with it.
     */
    public static class MessageServer implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
