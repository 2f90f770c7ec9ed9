/*
 * Wraps a single GameEntity list that starts empty; the setter accepts any List, so a caller may
 * swap in an immutable list or null.
 */
package com.briteto.jingyun.entity;

import java.util.ArrayList;
import java.util.List;

public class MineCollectEntity {
    /**
     * game_list : [{"game_id":27,"game_name":"和平精英","game_key":"DNW0000003","en_game_name":"PUBG Mobile","game_type":"1","free_cost":45}]
     */

    private List<GameEntity> game_list = new ArrayList<>();

    public List<GameEntity> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameEntity> game_list) {
        this.game_list = game_list;
    }
}
