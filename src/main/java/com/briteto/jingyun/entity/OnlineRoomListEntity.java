package com.briteto.jingyun.entity;

import java.util.List;

/**
 * One page of a game's online rooms; next_id is the next page's cursor, empty after the last page.
 */
public class OnlineRoomListEntity {
    private List<OnlineRoom> data;
    /**
     * An empty next_id means there are no more pages, so check it before asking again.
     */
    private String next_id;

    public List<OnlineRoom> getData() {
        return data;
    }

    public String getNext_id() {
        return next_id;
    }

    public static class OnlineRoom {
        private String room_id;
        /**
         * The same "1"-means-locked rule as OnlineRoomEntity.
         */
        private String has_password;
        private List<RoomUser> room_users;

        public String getRoom_id() {
            return room_id;
        }

        public String getHas_password() {
            return has_password;
        }

        public List<RoomUser> getRoom_users() {
            return room_users;
        }
    }
}
