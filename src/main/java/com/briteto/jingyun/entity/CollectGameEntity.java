/*
 * Holds just a game's collect_status code; any int is accepted, including 0 before it is set.
 */
package com.briteto.jingyun.entity;

public class CollectGameEntity {
    /**
     * "collect_status": 2 //1:收藏，2:取消收藏
     */
    private int collect_status;

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }
}
