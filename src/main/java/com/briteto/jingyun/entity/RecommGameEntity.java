/*
 * Holds a lead GameEntity and a GameEntity list that starts empty; first_game stays null until
 * set.
 */
package com.briteto.jingyun.entity;

import java.util.ArrayList;
import java.util.List;

public class RecommGameEntity {

    /**
     * first_game : {"game_id":31,"game_name":"使命召唤ol","game_type":"1"}
     * game_list : [{"game_id":31,"game_name":"使命召唤ol","game_type":"1"},{"game_id":27,"game_name":"和平精英","game_type":"1"}]
     */

    private GameEntity first_game;
    private List<GameEntity> game_list = new ArrayList<>();

    /**
     * first_game is not excluded from game_list: in the sample, the same game appears both here
     * and as the list's first entry.
     */
    public GameEntity getFirst_game() {
        return first_game;
    }

    public void setFirst_game(GameEntity first_game) {
        this.first_game = first_game;
    }

    public List<GameEntity> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<GameEntity> game_list) {
        this.game_list = game_list;
    }

}
