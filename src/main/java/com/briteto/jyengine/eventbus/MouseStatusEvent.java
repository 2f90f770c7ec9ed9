/*
 * Cursor command event: cmd, default -1, selects show, icon update or move, with visibility and
 * coordinates.
 */
package com.briteto.jyengine.eventbus;

public class MouseStatusEvent {
    public static final int CMD_SHOW_VIR_CURSOR = 1;
    public static final int CMD_UPDATE_CURSOR_ICON  = 2;
    public static final int CMD_MOV_CURSOR  = 3;
    public int cmd = -1;
    public boolean showVirCursor = true;
    public float x ;
    public float y;

}
