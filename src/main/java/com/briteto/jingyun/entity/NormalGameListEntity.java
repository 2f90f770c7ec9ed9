/*
 * Holds a tag id, a type string and one GameEntity list, the single-list counterpart of
 * LevelGameListEntity's three lists.
 */
package com.briteto.jingyun.entity;

import java.util.ArrayList;

public class NormalGameListEntity {

    /**
     * tags_id : 3
     * game_list : [{"game_id":17,"game_name":"王牌战争1","en_game_name":"pubg mobile ","game_type":"1","free_cost":45}]
     * type : 1
     */

    private int tags_id;
    /**
     * No initializer here, so getGame_list returns null until setGame_list runs; check for null
     * before iterating.
     */
    private ArrayList<GameEntity> game_list;
    private String type;

    public int getTags_id() {
        return tags_id;
    }

    public void setTags_id(int tags_id) {
        this.tags_id = tags_id;
    }

    public ArrayList<GameEntity> getGame_list() {
        return game_list;
    }

    public void setGame_list(ArrayList<GameEntity> game_list) {
        this.game_list = game_list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
