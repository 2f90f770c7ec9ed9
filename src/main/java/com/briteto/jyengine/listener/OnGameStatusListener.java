/*
 * Callback contract for a game session: lifecycle stages, quality statistics, server events,
 * errors, key events and render completion, plus onEventHandler, which returns an int result to
 * its caller.
 */
package com.briteto.jyengine.listener;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.Map;

public interface OnGameStatusListener {
    int EVENT_HANDLER_BACK_AND_ESC = 1;
    int EVENT_HANDLER_ERROR = 2;

    void onEvent(int server, String event);

    void onGameQos(Map<String, String> qos);

    void onGameStarting();

    void onGameBegin();

    void onGameStop();

    void onError(int errCode, String message);
    void onKeyEvent(KeyEvent event);

    void onRenderComplete(Activity activity);

    int onEventHandler(int event);

}
