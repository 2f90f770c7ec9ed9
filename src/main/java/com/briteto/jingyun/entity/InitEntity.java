/*
 * Bundles a startup payload: version info, a subject name, user info, notice strings, a handle
 * black list and a soft white list. The three lists start empty, so they are never null unless a
 * setter is given null, while version and user_info stay null until set. Setters store the
 * caller's list itself and getters hand it back, so a change made through either reference shows
 * up in the entity.
 */
package com.briteto.jingyun.entity;

import java.util.ArrayList;

public class InitEntity {

    /**
     * subject_name : forward-stage
     * version : {"code":14,"name":"双蓝(1.0.7)"}
     */

    private VersionEntity version;
    private String subject_name;
    /**
     * Uses the UserInfoEntity type, which is Serializable, so it can be stored on its own apart
     * from this non-Serializable wrapper.
     */
    private UserInfoEntity user_info;
    private ArrayList<String> notices = new ArrayList<>();
    private ArrayList<HandleBlackListEntity> handle_black_list = new ArrayList<>();
    private ArrayList<SoftWhiteListEntity> soft_white_list = new ArrayList<>();

    public ArrayList<SoftWhiteListEntity> getSoft_white_list() {
        return soft_white_list;
    }

    public void setSoft_white_list(ArrayList<SoftWhiteListEntity> soft_white_list) {
        this.soft_white_list = soft_white_list;
    }

    public ArrayList<HandleBlackListEntity> getHandle_black_list() {
        return handle_black_list;
    }

    public void setHandle_black_list(ArrayList<HandleBlackListEntity> handle_black_list) {
        this.handle_black_list = handle_black_list;
    }

    public ArrayList<String> getNotices() {
        return notices;
    }

    public void setNotices(ArrayList<String> notices) {
        this.notices = notices;
    }

    public VersionEntity getVersion() {
        return version;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public UserInfoEntity getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoEntity user_info) {
        this.user_info = user_info;
    }
}
