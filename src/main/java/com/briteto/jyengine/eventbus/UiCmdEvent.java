/*
 * UI command event: cmdID, default -1, selects one of three codes, with a text message.
 */
package com.briteto.jyengine.eventbus;

public class UiCmdEvent {
    public static final int CMD_QUIT = 1;
    public static final int CMD_UI_QUIT = 2;
    public static final int CMD_UI_COMFIRM = 3;

    public int cmdID = -1;
    public String msg = "";

}
