package com.briteto.sg;

import java.io.Serializable;

/**
 * What a stream session needs from the play answer and the device: the message server, the game
 * server's key, TURN credentials and the players' pads. Filled by the screen that starts the game.
 */
public class StreamGamePrefs implements Serializable {
    /**
     * The class is Serializable, so the whole object can travel as an Intent extra; every field
     * must stay a Serializable type, as these are.
     */
    public int play_type;
    public String play_config;
    public String game_args;
    public String msUrl;
    public String sn;
    public String gl_key;
    public String gl_ip;
    public String turnUrl;
    public String turnUsr;
    public String turnPsw;
    public String game;
    public String game_id;
    public String sc_id;
    public String channel_token;
    public int version_code;
    public String version_name;
    public String os;
    public String force_res;
    public int force_soft_dec;
    public int sn_user_id;
    public int joystick_num;
    /** ':'-separated device ids, one per player slot */
    public String players;
    /** ':'-separated mapped key codes of every player's keys */
    public String keyMap;

    /** a TURN server of the play answer's list */
    public static class TurnEntity extends com.briteto.jyengine.bs.httpEntity.TurnEntity {
    }
}
