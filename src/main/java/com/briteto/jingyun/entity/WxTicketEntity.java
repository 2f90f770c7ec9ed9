package com.briteto.jingyun.entity;

/**
 * The ticket the WeChat QR login is signed with.
 */
public class WxTicketEntity {
    /**
     * Null until filled from outside; there is no setter.
     */
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
