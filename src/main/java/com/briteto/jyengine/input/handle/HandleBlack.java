/*
 * Plain holder for one black-list entry; the scan reads only key_word, matched as a substring of a
 * device name, and a null key word makes the entry inert.
 */
package com.briteto.jyengine.input.handle;

public class HandleBlack {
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
