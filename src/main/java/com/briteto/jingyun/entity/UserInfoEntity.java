/*
 * Holds a user's profile and login data as strings plus an int is_member value, with no checks. It
 * is Serializable, so it can be stored or passed as one object.
 */
package com.briteto.jingyun.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    /**
     * identity :
     * wechat_key :
     * sn_id : 3
     * member_date : 2021-11-17 04:01:31
     * qq_key :
     * act : login
     */

    private String check_info_str;
    private String headimgurl;
    /**
     * In the sample, identity, wechat_key and qq_key are empty strings, so test these for empty as
     * well as null.
     */
    private String identity;
    private String nickname;
    private String user_key;
    private String wechat_key;//微信密令cookie
    /**
     * sn_id and sn_user_id are Strings even when numeric, as in the sample 3, while PlayGameEntity
     * holds sn_user_id as an int.
     */
    private String sn_id;
    private String sn_user_id;
    /**
     * Text in a year-month-day hour:minute:second form in the sample; nothing here parses or
     * checks it, so any date logic must parse it first.
     */
    private String member_date;//会员日期
    private String qq_key;//qq
    /**
     * Free text; the sample holds login.
     */
    private String act;//登录方式

    /**
     * is_member : 1
     */

    private int is_member;//会员

    public String getQq_key() {
        return qq_key;
    }

    public void setQq_key(String qq_key) {
        this.qq_key = qq_key;
    }

    public String getWechat_key() {
        return wechat_key;
    }

    public void setWechat_key(String wechat_key) {
        this.wechat_key = wechat_key;
    }

    public String getCheck_info_str() {
        return check_info_str;
    }

    public void setCheck_info_str(String check_info_str) {
        this.check_info_str = check_info_str;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /**
     * is_member is an int, so it reads 0 before any set; the sample uses 1.
     */
    public int getIs_member() {
        return is_member;
    }

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public String getMember_date() {
        return member_date;
    }

    public void setMember_date(String member_date) {
        this.member_date = member_date;
    }

    public String getSn_user_id() {
        return sn_user_id;
    }

    public void setSn_user_id(String sn_user_id) {
        this.sn_user_id = sn_user_id;
    }

    public String getSn_id() {
        return sn_id;
    }

    public void setSn_id(String sn_id) {
        this.sn_id = sn_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
