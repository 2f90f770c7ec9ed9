/*
 * Groups room, user and game identifiers, forced output options, a raw config string, and
 * connection details for a message server, a turn server and a list of StreamGamePrefs.TurnEntity
 * items. Nothing is parsed or checked here: getters return fields as set, and object or list
 * fields stay null until their setters run. Both inner classes are non-static, so instances must
 * be built through an enclosing PlayGameEntity, and neither they nor the outer class is
 * Serializable.
 */
package com.briteto.jingyun.entity;

import com.briteto.sg.StreamGamePrefs;

import java.util.ArrayList;

public class PlayGameEntity {

    /**
     * sc_id : 1
     * force_soft_dec : 1
     * force_res : 1280x720
     * room_id : 9
     * sn_user_id : 27
     */

    private int sc_id;
    /**
     * An int flag whose sample value is 1; any int is accepted, and it is 0 before it is set.
     */
    private int force_soft_dec;
    /**
     * Text such as 1280x720, so a reader that needs the two numbers must split them out of the
     * string.
     */
    private String force_res;
    private int room_id;
    /**
     * An int here, while UserInfoEntity keeps sn_user_id as a String, so matching the two needs a
     * conversion.
     */
    private int sn_user_id;
    private int game_id;
    private String game_type;
    private String game_name;
    private String en_game_name;
    private int play_type;
    private String gl_key;
    private MsgServerEntity message_server;
    private TurnServerEntity turn_server;
    /**
     * Kept as an unparsed string; this class does not interpret its contents.
     */
    private String play_config;
    private String gl_ip;
    /**
     * Held alongside turn_server; nothing in this class keeps the two in step, so each is read on
     * its own.
     */
    private ArrayList<StreamGamePrefs.TurnEntity> turns;

    public String getGl_ip() {
        return gl_ip;
    }

    public void setGl_ip(String gl_ip) {
        this.gl_ip = gl_ip;
    }

    public ArrayList<StreamGamePrefs.TurnEntity> getTurns() {
        return turns;
    }

    public void setTurns(ArrayList<StreamGamePrefs.TurnEntity> turns) {
        this.turns = turns;
    }

    public String getPlay_config() {
        return play_config;
    }

    public void setPlay_config(String play_config) {
        this.play_config = play_config;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getSn_user_id() {
        return sn_user_id;
    }

    public void setSn_user_id(int sn_user_id) {
        this.sn_user_id = sn_user_id;
    }

    public String getForce_res() {
        return force_res;
    }

    public void setForce_res(String force_res) {
        this.force_res = force_res;
    }

    public int getForce_soft_dec() {
        return force_soft_dec;
    }

    public void setForce_soft_dec(int force_soft_dec) {
        this.force_soft_dec = force_soft_dec;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getEn_game_name() {
        return en_game_name;
    }

    public void setEn_game_name(String en_game_name) {
        this.en_game_name = en_game_name;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public int getSc_id() {
        return sc_id;
    }

    public void setSc_id(int sc_id) {
        this.sc_id = sc_id;
    }

    public String getGl_key() {
        return gl_key;
    }

    public void setGl_key(String gl_key) {
        this.gl_key = gl_key;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getPlay_type() {
        return play_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public MsgServerEntity getMessage_server() {
        return message_server;
    }

    public void setMessage_server(MsgServerEntity message_server) {
        this.message_server = message_server;
    }

    public TurnServerEntity getTurn_server() {
        return turn_server;
    }

    public void setTurn_server(TurnServerEntity turn_server) {
        this.turn_server = turn_server;
    }

    /**
     * Address plus token for the message server, held as two plain strings.
     */
    public class MsgServerEntity {
        private String url;
        private String token;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * One url, user and password set; the items in turns are a separate type from another package.
     */
    public class TurnServerEntity {
        private String url;
        private String user;
        private String password;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
