package com.briteto.cloudgame.handle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One player's key mapping: a HandleKey for each key of HandleKeyCode.KEY_CODES_CLOUD, in that
 * order. A new player maps every key to itself.
 */
public class GamePlayer implements Serializable {
    private List<HandleKey> handleKeys = new ArrayList<>();

    public GamePlayer() {
        for (int i = 0; i < HandleKeyCode.KEY_CODES_CLOUD.length; i++) {
            handleKeys.add(new HandleKey(HandleKeyCode.KEY_NAMES_CLOUD[i], HandleKeyCode.KEY_CODES_CLOUD[i]));
        }
    }

    public List<HandleKey> getHandleKeys() {
        return handleKeys;
    }
}
