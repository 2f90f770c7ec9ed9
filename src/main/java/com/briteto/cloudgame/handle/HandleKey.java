package com.briteto.cloudgame.handle;

import java.io.Serializable;

/**
 * One key of a player's pad: the key the game expects (defaultKeyCode, named for the user) and the
 * key code this pad sends for it (mappingKeyCode).
 */
public class HandleKey implements Serializable {
    private String name;
    private int defaultKeyCode;
    private int mappingKeyCode;

    public HandleKey(String name, int defaultKeyCode) {
        this.name = name;
        this.defaultKeyCode = defaultKeyCode;
        this.mappingKeyCode = defaultKeyCode;
    }

    public String getName() {
        return name;
    }

    public int getDefaultKeyCode() {
        return defaultKeyCode;
    }

    public int getMappingKeyCode() {
        return mappingKeyCode;
    }

    public void setMappingKeyCode(int mappingKeyCode) {
        this.mappingKeyCode = mappingKeyCode;
    }
}
