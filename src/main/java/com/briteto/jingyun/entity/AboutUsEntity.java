package com.briteto.jingyun.entity;

/**
 * The about-us text.
 */
public class AboutUsEntity {
    private String content;

    public String getContent() {
        return content;
    }
}
