/*
 * Command event whose id selects recording start, stop or screenshot; defaults to -1.
 */
package com.briteto.jyengine.eventbus;

public class Commond {
    public static final int CMD_RecordScreen_start = 0;
    public static final int CMD_RecordScreen_stop = 1;
    public static final int CMD_ScreenShot = 2;
    public int id = -1;
}
