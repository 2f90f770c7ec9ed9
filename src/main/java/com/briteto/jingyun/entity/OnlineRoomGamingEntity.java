/*
 * A plain holder for the user's in-play online game, with a getter and setter for each field so
 * the status panel can be filled from the server's answer or in code.
 */
package com.briteto.jingyun.entity;

/**
 * The user's online game in play, for the online tab's status panel.
 */
public class OnlineRoomGamingEntity {
    /**
     * Every field is a String as the server sends it, so the time, play time and status are kept
     * as text and nothing here parses or checks them.
     */
    private String created_at;
    private String manufacturer;
    private String game_name;
    private String play_time;
    private String status;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
