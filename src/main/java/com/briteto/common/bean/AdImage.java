/*
 * Serializable holder for one image URL, its thumbnail URL and an integer sort value. Its fields
 * are reached only through plain getters and setters.
 */
package com.briteto.common.bean;

import java.io.Serializable;

public class AdImage implements Serializable {
    private String img_url;
    private String thumb_img_url;
    private int img_sort;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getThumb_img_url() {
        return thumb_img_url;
    }

    public void setThumb_img_url(String thumb_img_url) {
        this.thumb_img_url = thumb_img_url;
    }

    public int getImg_sort() {
        return img_sort;
    }

    public void setImg_sort(int img_sort) {
        this.img_sort = img_sort;
    }
}
