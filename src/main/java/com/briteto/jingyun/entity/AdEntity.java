/*
 * Carries one advertisement payload: two integer timings and an ordered AdImage list, stored as
 * given with no validation.
 */
package com.briteto.jingyun.entity;

import com.briteto.common.bean.AdImage;

import java.util.ArrayList;

public class AdEntity {
    private int roll_time;
    private int play_time;
    /**
     * Starts empty, so the getter returns a non-null list unless the setter is given null.
     */
    private ArrayList<AdImage> advs_imgs = new ArrayList<>();

    public int getRoll_time() {
        return roll_time;
    }

    public void setRoll_time(int roll_time) {
        this.roll_time = roll_time;
    }

    public int getPlay_time() {
        return play_time;
    }

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public ArrayList<AdImage> getAdvs_imgs() {
        return advs_imgs;
    }

    public void setAdvs_imgs(ArrayList<AdImage> advs_imgs) {
        this.advs_imgs = advs_imgs;
    }
}
