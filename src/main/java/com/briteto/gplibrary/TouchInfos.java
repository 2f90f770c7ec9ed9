/*
 * Holds one touch event (action, focused pointer and up to 20 touch points) and encodes it into a
 * compact byte message. The header is two bytes. Each point adds five: a tool/id byte, then x and
 * y each split into two bytes by getIntPart and getDecimalPart.
 */
package com.briteto.gplibrary;

import android.util.SparseArray;

import com.briteto.common.util.LogUtil;

import java.nio.ByteBuffer;

public class TouchInfos {
    private final String TAG = "Jingle";

    public static final byte ACTION_MASK = -1;
    public static final byte ACTION_DOWN = 0;
    public static final byte ACTION_UP = 1;
    public static final byte ACTION_MOVE = 2;
    public static final byte ACTION_CANCEL = 3;
    public static final byte ACTION_KEY_LONGPRESS = -128;

    public static final byte USEAS_VKEY = 21;
    public static final byte USEAS_ACTION = 22;

    public static final byte EVENT_APP_RESUME = 0;
    public static final byte EVENT_DIPLAY_DESKTOP = 1;
    public static final byte EVENT_TASK_LIST = 2;
    public static final byte EVENT_SCREEN_LIGHT = 3;
    public static final byte EVENT_SCREEN_LOCK = 4;
    public static final byte EVENT_SCREEN_UNLOCK = 5;

    //最大触点个数
    public static final int MAX_TOUCHPOINTS = 20;

    /**
     * Kept on the object but not included in toByteArray or toString.
     */
    public long timeStamp;

    public byte actType;    //动作类型

    public byte actPtrId;   //动作焦点, 若无则为0

    public byte ptCount;    //激活指触点个数

    public SparseArray<TouchPtrInfo> ptList;

    /**
     * count must be 1..20 (the min with 255 is 20); outside that ptList stays null. Entries are
     * keyed 0..count-1, and ptCount is left 0 for the caller to set.
     */
    public TouchInfos(int count){
        timeStamp = 0;
        actType = ACTION_MASK;
        actPtrId = 0;
        ptCount = 0;
        ptList = null;

        if(count <= 0 || count > Math.min(MAX_TOUCHPOINTS, 255)){
            return;
        }

        ptList = new SparseArray<>(count);

        if(null == ptList) return;

        for(int i=0; i<count; i++){
            ptList.put(i, new TouchPtrInfo());
        }

        LogUtil.i("new TouchInfos(" + count + ") = " + ptList.toString());
    }

    /**
     * Hundredths of fval, floored: 0.4567 gives floor(45.67) = 45. Values fit a signed byte only
     * for 0 <= fval < 1.28.
     */
    public static final byte getIntPart(float fval){
        int value = (int)Math.floor(fval * 100);
        return (byte)value;
    }

    public static final byte getDecimalPart(float fval){
        // The next two digits after the hundredths: round(0.4567 * 10000) = 4567 minus 45 * 100
        // gives 67.
        int value = Math.round(fval * 10000) - ((int)Math.floor(fval*100)) * 100;
        return (byte)value;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("act=").append(actType).append(", ptr=").append(actPtrId).append(", cnt=").append(ptCount);
        str.append(", {");

        if(null != ptList){
            // Only the first ptCount entries that exist are printed; missing keys are skipped.
            int count = Math.min(ptCount, ptList.size());
            for(int i=0; i<count; i++){
                TouchPtrInfo ptr = ptList.get(i);
                if(null == ptr) continue;
                if(0 != i) str.append(", ");
                str.append(ptr.toString());
            }
        }
        str.append("}");

        return str.toString();
    }

    public byte[] toByteArray(){
        final int ptCnt = (ptCount >= 0 && ptCount <= MAX_TOUCHPOINTS) ? ptCount : 0;
        // Two header bytes plus five per point: a MOVE with three points needs 5 * 3 + 2 = 17
        // bytes.
        final int msgsize = TouchPtrInfo.OBJ_BYTE_SIZE * ptCnt + 2;

        ByteBuffer buff = ByteBuffer.allocate(msgsize);
        if(null == buff){
            return null;
        }

        buff.put(actPtrId);
        // Action in the top three bits, point count in the low five: ACTION_MOVE (2) with 3 points
        // gives 0x40 | 3 = 0x43.
        byte byte2 = (byte)((actType << 5) | ptCount);
        buff.put(byte2);

        if(null != ptList){

            int cnt = 0;
            for(; cnt<ptCount; cnt++){

                TouchPtrInfo ptr = ptList.get(cnt);
                if(null == ptr) break;

                buff.put(ptr.toByteArray());
            }

            // A missing point before ptCount makes the whole message null. With ptList null the
            // point bytes stay zero-filled.
            if(cnt != ptCount) return null;
        }

        return buff.array();
    }

    static public final class TouchPtrInfo{
        private static final int OBJ_BYTE_SIZE = 5;

        public byte pointId = 0;

        public float x = 0;

        public float y = 0;

        public byte toolType = 1;   //1为手指

        @Override
        public String toString() {
            StringBuilder str = new StringBuilder("{");
            str.append("ptr=").append(pointId).append(", ");
            str.append("x=").append(x).append(", ");
            str.append("y=").append(y).append(", ");
            str.append("tool=").append(toolType).append("}");
            return str.toString();
        }

        public byte[] toByteArray(){
            ByteBuffer buff = ByteBuffer.allocate(OBJ_BYTE_SIZE);

            // Tool type above bit 5, pointer id below: the default finger tool 1 with id 3 gives
            // 0x23.
            byte byte0 = (byte)((toolType << 5) | pointId);
            buff.put(byte0);
            buff.put(getIntPart(x));
            buff.put(getDecimalPart(x));
            buff.put(getIntPart(y));
            buff.put(getDecimalPart(y));

            return buff.array();
        }
    }
}
