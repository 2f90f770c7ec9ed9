/*
 * Holds one tagged game section split into three GameEntity lists, hot, up and news. Each list
 * starts empty, so callers can iterate without a null check unless a setter passes null.
 */
package com.briteto.jingyun.entity;

import java.util.ArrayList;

public class LevelGameListEntity {

    /**
     * tags_id : 3
     * type : 2
     * hot : []
     * up : []
     * news : []
     */

    private int tags_id;
    /**
     * Kept as a String even though the sample value is numeric; the sample here shows 2 while
     * NormalGameListEntity's shows 1, so compare it as text.
     */
    private String type;
    private ArrayList<GameEntity> hot = new ArrayList<>();
    private ArrayList<GameEntity> up = new ArrayList<>();
    private ArrayList<GameEntity> news = new ArrayList<>();

    public int getTags_id() {
        return tags_id;
    }

    public void setTags_id(int tags_id) {
        this.tags_id = tags_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<GameEntity> getHot() {
        return hot;
    }

    public void setHot(ArrayList<GameEntity> hot) {
        this.hot = hot;
    }

    public ArrayList<GameEntity> getUp() {
        return up;
    }

    public void setUp(ArrayList<GameEntity> up) {
        this.up = up;
    }

    public ArrayList<GameEntity> getNews() {
        return news;
    }

    public void setNews(ArrayList<GameEntity> news) {
        this.news = news;
    }
}
