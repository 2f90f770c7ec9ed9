/*
 * Holds what the room signaling client reads: the URL it connects to, the room and user ids it
 * sends, and a uid hashed once from the IMEI here.
 */
package com.briteto.jingyun.net;

import android.content.Context;

import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.MD5;

public class OnlinePrefs {
    public String msUrl;
    public String uid; //当前设备的唯一标识，IMEI，通过MD5加密后获得
    public String room_id;
    public String sn_user_id;

    public OnlinePrefs(Context context, String msUrl, String room_id, String sn_user_id) {
        this.msUrl = msUrl;
        this.room_id = room_id;
        this.sn_user_id = sn_user_id;
        this.uid = MD5.getMD5Str(CommonUtil.getIMEI(context));
    }
}
