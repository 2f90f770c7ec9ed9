package com.briteto.jingyun.entity;

/**
 * A device the server lists as supported.
 */
public class SoftWhiteListEntity {
    /**
     * Only the name is kept, and there is no setter to change it.
     */
    private String device_name;

    public String getDevice_name() {
        return device_name;
    }
}
