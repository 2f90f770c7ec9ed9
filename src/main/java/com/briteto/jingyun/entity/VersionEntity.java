package com.briteto.jingyun.entity;

import java.io.Serializable;

/**
 * The newest app version the server offers, handed to the main screen in its intent.
 */
public class VersionEntity implements Serializable {
    /**
     * These are plain values with no setters. Nothing here compares them with the running app, so
     * callers do that.
     */
    private int version_code;
    private int min_version_code;
    private int is_tip;
    private int is_force_upgrade;
    private String content;
    private String version_url;

    public int getVersion_code() {
        return version_code;
    }

    public int getMin_version_code() {
        return min_version_code;
    }

    public int getIs_tip() {
        return is_tip;
    }

    public int getIs_force_upgrade() {
        return is_force_upgrade;
    }

    public String getContent() {
        return content;
    }

    public String getVersion_url() {
        return version_url;
    }
}
