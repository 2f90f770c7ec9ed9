/*
 * Pairs a device name with a key word, one entry of the handle black list carried in InitEntity;
 * in the sample both fields hold the same value.
 */
package com.briteto.jingyun.entity;

public class HandleBlackListEntity {

    /**
     * device_name : guard
     * key_word : guard
     */

    private String device_name;
    private String key_word;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
