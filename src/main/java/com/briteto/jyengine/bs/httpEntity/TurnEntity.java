/*
 * Holds one entry of PlayGameEntity's turns list: an id, URL, user and password, all as strings.
 * The setters store values without checks and the getters return them as stored.
 */
package com.briteto.jyengine.bs.httpEntity;

public class TurnEntity {
    /**
     * All four fields stay null until set.
     */
    private String turn_id;
    private String turn_url;
    private String turn_user;
    private String turn_password;

    public String getTurn_id() {
        return turn_id;
    }

    public void setTurn_id(String turn_id) {
        this.turn_id = turn_id;
    }

    public String getTurn_url() {
        return turn_url;
    }

    public void setTurn_url(String turn_url) {
        this.turn_url = turn_url;
    }

    public String getTurn_user() {
        return turn_user;
    }

    public void setTurn_user(String turn_user) {
        this.turn_user = turn_user;
    }

    public String getTurn_password() {
        return turn_password;
    }

    public void setTurn_password(String turn_password) {
        this.turn_password = turn_password;
    }
}
