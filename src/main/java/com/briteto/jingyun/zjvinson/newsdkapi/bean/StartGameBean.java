/*
 * Mutable data holder for the settings of one game start. It keeps string and int values such as
 * keys, addresses, game names, room and user ids, plus four nested static holders for a decode
 * strategy, a message server, a render strategy and a list of turn entries. Every member is a
 * private field reached through a plain getter and setter named after it in snake_case, with no
 * checks or conversions. Values go in through the setters and come out unchanged through the
 * getters, and object fields are stored and returned by reference.
 */
package com.briteto.jingyun.zjvinson.newsdkapi.bean;

import java.util.List;

/**
 * Until a setter runs, String and object fields are null and int fields are 0, so a caller reading
 * decode_strategy, message_server, render_strategy or turns must handle null.
 */
public class StartGameBean {

    private DecodeStrategyBean decode_strategy;
    private String gl_key;
    private String gl_ip;
    private int game_id;
    private String game_name;
    private String en_game_name;
    private String simulator_source_url;
    private String game_type;
    private MessageServerBean message_server;
    private int room_id;
    /**
     * play_config is kept as a plain String; nothing here parses any structure inside it.
     */
    private String play_config;
    private RenderStrategyBean render_strategy;
    private String ip;
    private String location;
    /**
     * display_mouse and start_timer are raw ints; nothing here interprets their meaning or units.
     */
    private int display_mouse;
    private int start_timer;
    /**
     * Kept as the exact list passed to setTurns with no copy made, so later changes to that list
     * show through getTurns; it may be null or empty.
     */
    private List<TurnsBean> turns;
    private String user_key;
    private int sc_id;
    private int sn_user_id;

    public int getSn_user_id() {
        return sn_user_id;
    }

    public void setSn_user_id(int sn_user_id) {
        this.sn_user_id = sn_user_id;
    }

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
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

    public String getGl_ip() {
        return gl_ip;
    }

    public void setGl_ip(String gl_ip) {
        this.gl_ip = gl_ip;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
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

    public String getSimulator_source_url() {
        return simulator_source_url;
    }

    public void setSimulator_source_url(String simulator_source_url) {
        this.simulator_source_url = simulator_source_url;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public MessageServerBean getMessage_server() {
        return message_server;
    }

    public void setMessage_server(MessageServerBean message_server) {
        this.message_server = message_server;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getPlay_config() {
        return play_config;
    }

    public void setPlay_config(String play_config) {
        this.play_config = play_config;
    }

    public DecodeStrategyBean getDecode_strategy() {
        return decode_strategy;
    }

    public void setDecode_strategy(DecodeStrategyBean decode_strategy) {
        this.decode_strategy = decode_strategy;
    }

    public RenderStrategyBean getRender_strategy() {
        return render_strategy;
    }

    public void setRender_strategy(RenderStrategyBean render_strategy) {
        this.render_strategy = render_strategy;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getDisplay_mouse() {
        return display_mouse;
    }

    public void setDisplay_mouse(int display_mouse) {
        this.display_mouse = display_mouse;
    }

    public int getStart_timer() {
        return start_timer;
    }

    public void setStart_timer(int start_timer) {
        this.start_timer = start_timer;
    }

    public List<TurnsBean> getTurns() {
        return turns;
    }

    /**
     * Stores the caller's reference; a null argument sets the list back to null.
     */
    public void setTurns(List<TurnsBean> turns) {
        this.turns = turns;
    }



    /**
     * Pairs an int decode_type with a String decode_format; they are independent fields and
     * nothing here checks that they agree.
     */
    public static class DecodeStrategyBean {

        private int decode_type;
        private String decode_format;

        public int getDecode_type() {
            return decode_type;
        }

        public void setDecode_type(int decode_type) {
            this.decode_type = decode_type;
        }

        public String getDecode_format() {
            return decode_format;
        }

        public void setDecode_format(String decode_format) {
            this.decode_format = decode_format;
        }
    }

    /**
     * Holds a url and a token exactly as given; neither is validated or parsed.
     */
    public static class MessageServerBean {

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
     * Wraps a single int render_type, which stays 0 when never set.
     */
    public static class RenderStrategyBean {

        private int render_type;

        public int getRender_type() {
            return render_type;
        }

        public void setRender_type(int render_type) {
            this.render_type = render_type;
        }
    }

    /**
     * One element of the turns list: an int id and three Strings for the url, user name and
     * password, stored with no checks.
     */
    public static class TurnsBean {

        private int turn_id;
        private String turn_url;
        private String turn_user;
        private String turn_password;

        public int getTurn_id() {
            return turn_id;
        }

        public void setTurn_id(int turn_id) {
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

        /**
         * Returns the stored password String itself; nothing here masks or clears it.
         */
        public String getTurn_password() {
            return turn_password;
        }

        public void setTurn_password(String turn_password) {
            this.turn_password = turn_password;
        }
    }
}
