package com.briteto.jingyun.entity;

import java.io.Serializable;

/**
 * One game in a list: its id opens the detail screen.
 */
public class GameEntity implements Serializable {
    /**
     * With no setters, these fields keep their defaults (0, null) unless filled from outside.
     */
    private int id;
    private String game_name;
    private String img;

    public int getId() {
        return id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getImg() {
        return img;
    }
}
