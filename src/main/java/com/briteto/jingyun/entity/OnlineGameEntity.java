/*
 * Holds the game list of an online-games response; the list starts empty, but setGame_list can
 * replace it with null.
 */
package com.briteto.jingyun.entity;

import java.util.ArrayList;
import java.util.List;

public class OnlineGameEntity {
    private List<GameEntity> game_list = new ArrayList<>();

    public List<GameEntity> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameEntity> game_list) {
        this.game_list = game_list;
    }
}
