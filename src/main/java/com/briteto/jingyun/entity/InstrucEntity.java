package com.briteto.jingyun.entity;

/**
 * The assembly instructions text.
 */
public class InstrucEntity {
    /**
     * Stays null unless filled from outside; this class has no setter.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
