/*
 * Holds the payload of a start-game response: server addresses and keys, room, user, game and play
 * identifiers, a decode strategy, display settings, a list of TurnEntity entries, and message and
 * turn server details. Every field is reached through a plain getter and setter pair with no
 * checks or copying, so setters keep the caller's reference and getters hand out the stored one.
 * The four nested types are non-static inner classes, so outside code can only build them through
 * an existing instance, as in outer.new DisplayEntity(). Unset object and String fields stay null
 * and unset int fields stay 0.
 */
package com.briteto.jyengine.bs.httpEntity;

import java.util.ArrayList;

public class PlayGameEntity {
    private String ip;
    private String location;
    /**
     * Null until setDecode_strategy is called; the nested object keeps its own int type and String
     * format.
     */
    private DecodeStrategyEntity decode_strategy;
    /**
     * Declared as ArrayList rather than List, so setTurns accepts only that class; the list is
     * stored as given, so later edits by the caller show up here.
     */
    private ArrayList<TurnEntity> turns;
    private  String play_config;
    /**
     * Has no private modifier, unlike every other field here, so code in this package can read or
     * replace it without the accessors.
     */
    DisplayEntity display;
    private String gl_ip;
    /**
     * The int ids below default to 0 when never set, which callers cannot tell apart from a real
     * 0.
     */
    private  int room_id;
    private  int sn_user_id;
    private  String force_res;
    /**
     * Kept as an int, not a boolean; this class gives its values no meaning and passes them
     * through unchanged.
     */
    private  int force_soft_dec;
    private  String game_name;
    private  String en_game_name;
    private  String game_type;
    private  int sc_id;
    private  String gl_key;
    private  int game_id;
    private int play_type;
    private String user_key;
    /**
     * Message server URL and token; null until setMessage_server is called.
     */
    private MsgServerEntity message_server;
    private TurnServerEntity turn_server;

    public String getGl_ip() {
        return gl_ip;
    }

    public void setGl_ip(String gl_ip) {
        this.gl_ip = gl_ip;
    }

    public DisplayEntity getDisplay() {
        return display;
    }

    public void setDisplay(DisplayEntity display) {
        this.display = display;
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

    public DecodeStrategyEntity getDecode_strategy() {
        return decode_strategy;
    }

    public void setDecode_strategy(DecodeStrategyEntity decode_strategy) {
        this.decode_strategy = decode_strategy;
    }

    public ArrayList<TurnEntity> getTurns() {
        return turns;
    }

    public void setTurns(ArrayList<TurnEntity> turns) {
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
     * Non-static, so each instance is tied to an enclosing PlayGameEntity; holds the URL, user and
     * password strings for one server.
     */
    public class TurnServerEntity
    {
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
    /**
     * Two strings, a URL and a token, set and read without checks.
     */
    public class MsgServerEntity
    {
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
     * decode_type is an int and decode_format a String; neither is checked against any set of
     * allowed values here.
     */
    public class DecodeStrategyEntity
    {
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
     * All five display values, including fps and both bit rates, are kept as Strings, so any
     * parsing to numbers falls to the caller.
     */
    public class DisplayEntity{
        private String grade;
        private String pixel;
        private String fps;
        private String min_bit_rate;
        private String max_bit_rate;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getPixel() {
            return pixel;
        }

        public void setPixel(String pixel) {
            this.pixel = pixel;
        }

        public String getFps() {
            return fps;
        }

        public void setFps(String fps) {
            this.fps = fps;
        }

        public String getMin_bit_rate() {
            return min_bit_rate;
        }

        public void setMin_bit_rate(String min_bit_rate) {
            this.min_bit_rate = min_bit_rate;
        }

        public String getMax_bit_rate() {
            return max_bit_rate;
        }

        public void setMax_bit_rate(String max_bit_rate) {
            this.max_bit_rate = max_bit_rate;
        }
    }
}
