/*
 * Holds the details of one game: names, a text key, a type, a play label, several image fields
 * kept as strings, a list of image entries and a set of three captions. It is Serializable, and so
 * are both inner classes, so a whole detail object can be written out and read back in one piece.
 * GameImg and SimulatorText are non-static inner classes, so each instance is tied to an enclosing
 * GameDetailEntity and must be created through one. No getter or setter checks or copies anything.
 */
package com.briteto.jingyun.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GameDetailEntity implements Serializable {

    /**
     * game_key : forward-stage
     * en_game_name : deadlysss
     * collect_status : 2
     * play_text : 立即加速
     * game_name : 魂斗罗:荣耀
     */

    private String er_code_img;
    /**
     * Text key for the game, such as the forward-stage sample; it is kept apart from the numeric
     * game_id, which is deprecated.
     */
    private String game_key;
    private String en_game_name;
    private String manul_img;
    private String game_name;
    private String play_text;
    /**
     * Uses the same int code as CollectGameEntity; it is 0 until set, which is neither of the
     * documented values 1 and 2.
     */
    private int collect_status;
    /**
     * Unlike most lists in these entities, this one has no initializer, so getGame_img_list
     * returns null until the setter runs.
     */
    private ArrayList<GameImg> game_img_list;
    private String game_explain;
    /**
     * Only the field is marked deprecated; getGame_id and setGame_id are not, so callers that use
     * them get no deprecation warning.
     */
    @Deprecated
    private int game_id;
    private String logo;
    private String recent_img;
    /**
     * A single SimulatorText object holding three caption strings, not a collection; it is null
     * until set.
     */
    private SimulatorText simulator_btn_list;
    /**
     * Kept as a String, so numeric codes such as 1 in other samples must be compared as text.
     */
    private String game_type;
    private String simulator_source_url;

    public String getGame_key() {
        return game_key;
    }

    public void setGame_key(String game_key) {
        this.game_key = game_key;
    }

    public String getRecent_img() {
        return recent_img;
    }

    public void setRecent_img(String recent_img) {
        this.recent_img = recent_img;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getSimulator_source_url() {
        return simulator_source_url;
    }

    public void setSimulator_source_url(String simulator_source_url) {
        this.simulator_source_url = simulator_source_url;
    }

    public SimulatorText getSimulator_btn_list() {
        return simulator_btn_list;
    }

    public void setSimulator_btn_list(SimulatorText simulator_btn_list) {
        this.simulator_btn_list = simulator_btn_list;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGame_explain() {
        return game_explain;
    }

    public void setGame_explain(String game_explain) {
        this.game_explain = game_explain;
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

    public String getManul_img() {
        return manul_img;
    }

    public void setManul_img(String manul_img) {
        this.manul_img = manul_img;
    }

    public String getEr_code_img() {
        return er_code_img;
    }

    public void setEr_code_img(String er_code_img) {
        this.er_code_img = er_code_img;
    }

    public String getPlay_text() {
        return play_text;
    }

    public void setPlay_text(String play_text) {
        this.play_text = play_text;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public ArrayList<GameImg> getGame_img_list() {
        return game_img_list;
    }

    public void setGame_img_list(ArrayList<GameImg> game_img_list) {
        this.game_img_list = game_img_list;
    }

    /**
     * One image entry: an int id plus a full image string and a thumbnail string. Because it is a
     * non-static inner class, it keeps a reference to its GameDetailEntity, so serializing a
     * GameImg also serializes that outer object.
     */
    public class GameImg implements Serializable {
        /**
         * id : 1
         */

        private int id;
        private String thumbnail_url;

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        private String img_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * Three caption strings named download, play and loading; like GameImg it is an inner class,
     * so it needs an enclosing GameDetailEntity instance to be created.
     */
    public class SimulatorText implements Serializable {
        private String download;
        private String play;
        private String loading;

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getLoading() {
            return loading;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }
    }
}
