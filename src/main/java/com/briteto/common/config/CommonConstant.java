/*
 * Process-wide mutable settings held in public static fields. Any class can read or overwrite
 * them, so a value set in one place is seen everywhere until it is reassigned. These include
 * server addresses and keys, decoder choices and blacklists, virtual gamepad index bases,
 * idle-timeout limits, queue position and current room or recording details.
 */
package com.briteto.common.config;

import com.briteto.jyengine.bs.httpEntity.decoderBlackListEntity;
import com.briteto.jyengine.input.handle.HandleBlack;

import java.util.ArrayList;

public class CommonConstant {
    /**
     * Starts empty and must be assigned before anything builds requests from it.
     */
    public static String BASE_URL = "";

    public static String SN = "";
    public static  String ClientSN= "";
    public static String CHANNEL_TOKEN = "";
    public static String SIGN_KEY = "YOUR_SIGN_KEY";

    public static String gsName = "";

    public static boolean IS_BOX = true;

    public static boolean IS_SHOW_OSD = false;

    public static boolean ENABLE_NOKEY_TIME_OUT = false;
    /**
     * The pre-alarm value (55) sits below the timeout value (60), so the warning threshold is
     * reached before the timeout.
     */
    public static int nokey_time_out = 60;
    public static int nokey_time_out_prealarm = 55;


    public static ArrayList<HandleBlack> handle_black_list =  new ArrayList<>();
    public static ArrayList<decoderBlackListEntity> decoder_black_list = new ArrayList<>();

    public static int decode_type = 2;//软硬解码
    /**
     * -1 is kept distinct from the 0 and 1 values that are actually sent, so "not chosen yet" can
     * be detected.
     */
    public static int sdk_decode_type = -1;//发送给SDK硬解，只有0和1, -1为未设置

    public static String decode_format;
    public static boolean need_upload_decoder = false;


    public static String version_code = "32";
    public static String version_name = "1.1.22";

    /** 以手机为准发送给SDK的虚拟手柄索引值,前台显示仍以+1来展示,虚拟多手柄从2000开始**/
    public static int sjVirtalHandleDeviceId = -99;// 在虚拟手柄列表中找到DeviceName以0开头的那个，默认不为-99
    /**
     * Starting index for internal virtual gamepads. It stays above outsideVirDeviceId (1000) so
     * the two index ranges don't overlap.
     */
    public static int insideVirDeviceId = 2000;
    /**下联虚拟手柄起始索引**/
    public static int outsideVirDeviceId = 1000;

    /**SDK初始化需传递的IP**/
    public static  String ip = null;

    public static  String location = "";

    public static  Boolean bRedirectLog = false;

    public static int play_queue_id = 0;
    public static int queue_pos = 0;
    public static int queue_grade = 1;

    /**当前游戏房间的房间信息（房间id，房间名称）**/
    public static String room_name = "";

    /**游戏启动时游戏设置的分辨率**/
    public static String start_resolution = "";//（宽X高）

    /**录像开始时间**/
    public static String record_game_time = "";
}
