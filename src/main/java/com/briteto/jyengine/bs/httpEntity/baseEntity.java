package com.briteto.jyengine.bs.httpEntity;

/**
 * The status and message every BS answer carries; subclasses add their data.
 */
public class baseEntity {
    /**
     * There are no setters, so both stay 0 and null unless a parser fills them.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
