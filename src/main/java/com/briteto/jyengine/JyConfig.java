/*
 * Holds process-wide SDK state in one lazily created instance: device identity and screen data as
 * static fields, and per-session server, game, stream, decoder and controller settings as public
 * instance fields. init(Application) should run first; it derives sn and device_id as the MD5 of a
 * pseudo-IMEI, records screen size and OS, and blanks the game and allocation strings. Callers
 * such as Play.startRtcActivity then write the allocation fields and turns directly before
 * starting a game. Helper methods build board and CPU descriptions and count connected controllers
 * from gameHandleManage.
 */
package com.briteto.jyengine;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceView;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.httpEntity.TurnEntity;
import com.briteto.jyengine.bs.httpEntity.decoderBlackListEntity;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.handle.HandleBlack;
import com.briteto.common.util.MD5;
import com.briteto.jyengine.utils.SharePreUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

public class JyConfig {
    public static String version_name = "2.0.0";    //SDK版本号
    /**
     * Held as a String built from 100, so it reads "100".
     */
    public static String version_code = String.valueOf(100);    //SDK版本号

    //硬件信息
    public static String sn = "";
    public static String model = Build.MODEL;         //手机型号
    public static String manufacturer = Build.MANUFACTURER;    //手机制造商
    public static String device_id = "";
    /**
     * init overwrites this with the "Android: <level>" form, adding a colon and space.
     */
    public static String os = "Android"+Build.VERSION.SDK_INT; //操作系统
    /**
     * Stays "0x0" until init stores the real width x height.
     */
    public static String pixel = "0x0";    //屏幕分辨率
    /**
     * Sentinel -99 marks no assigned device id.
     */
    public static int sjVirtalHandleDeviceId = -99;//手机软手柄多手柄时，device_id
    public Application mApplication;
    public String decode_format;
    public String level_config;
    // 系统信息:
    public String signkey = "";
    /**
     * Static, unlike channel_token, so it is shared no matter which instance writes it.
     */
    public static String channel_id;
    public String channel_token = "";
    // BS服务信息:
    public static String bsUrl; //接入节点
    public int display_grade = 1;
    public boolean able_queue = false;
    public int queue_grade = 1;
    // 游戏信息:
    public int room_id; //分配房间
    public String save_time = ""; //存档时间
    // ==== ms 分配信息 ====
    public String msUrl = "";
    public String msToken = "";
    public String game_id = "";
    public String game_name = "";
    public String en_game_name = "";
    public String play_config= "";
    public String game_args= "";
    public String gl_key = "";
    public String gl_ip = "";
    public String sc_id = "";
    public String client_sid = "";
    public String sn_user_id = "";
    public String user_key = "";
    public String room_name = "";
    public String game_key = "";
    public String start_resolution = "720P";
    public String record_game_time = "";
    public String localIP = "";
    public String location = "";
    public String play_queue_id = "";
    public String queue_pos = "";
    public ArrayList<TurnEntity> turns;

    //流信息:
    public EglBase mEglBase;
    public SurfaceViewRenderer mRemoteRenderer;//webrtc软解用
    public SurfaceView mJyRemoteSurfaceView;//webrtc硬解用
    public byte MimeType;

    /**
     * volatile makes the double-checked locking in getInstance hand out only a fully constructed
     * object.
     */
    private static volatile JyConfig sInstance;  //单例
    public String gs_name ="";
    // 超时结束游戏，外面不初始化默认false不超时，如果为true
    // game_timeout，game_timeout_max 服务器会配置，如果没配置，
    // 用默认值timeoutPreAlarmMAX/timeOutAlarmMAX
    public boolean timeoutAlarmEnable = false;
    public int timeoutPreAlarmMAX = 120;    //游戏时间超时后预警时间（秒）
    /**
     * Used as the alarm limit when timeoutAlarmEnable is true and the server sends no
     * game_timeout_max.
     */
    public int timeOutAlarmMAX = 150;   //游戏时间超时后通告最大时间（秒）
    //流信息
    public int decode_type = 2;      //1硬解，2硬解失败重连软解，3软解
    public int sdk_decode_type = -1;    //SDK默认软硬解
    public byte[] cursorIcon = null;    //自定义光标样式

    //手柄配置
    public ArrayList<HandleBlack> handle_black_list=new ArrayList<>();//不支持手柄的游戏
    public ArrayList<decoderBlackListEntity> decoder_black_list=new ArrayList<>();//硬解黑名单
    public GameHandleManage gameHandleManage = new GameHandleManage();//手柄配置
    //私有化适配
    public boolean showVirCursor=false; // 是否显示光标
    public static boolean IS_SHOW_HANDLES = false; //软手柄
    public static boolean IS_SHOW_OSD = false; //是否显示OSD数据

    public byte x_offset = 0;
    public byte y_offset = 0;
    public String ProtocolVersion = "V0"; //协议类型 v1/v0
    public String token="";
    public String ms_token="";
    public String cpuName = "";
    private static final String VIDEO_CODEC_VP8 = "VP8";
    private static final String VIDEO_CODEC_VP9 = "VP9";
    private static final String VIDEO_CODEC_H264 = "H264";
    private static final String VIDEO_CODEC_H265 = "H265";
    /**
     * Defaults to H264; the four codec names above are the only values defined here.
     */
    public String preferredVideoCodec = VIDEO_CODEC_H264;


    /**
     * Package-private, so only classes in com.briteto.jyengine can construct their own instance;
     * others go through getInstance.
     */
    JyConfig() {
        // 禁止实例化
    }

    /**
     * The lock is taken only while sInstance is null, and the second null check stops two racing
     * threads from each creating an instance.
     */
    public static JyConfig getInstance() {
        if (sInstance == null) {
            synchronized(JyConfig.class){
                if(sInstance == null){
                    sInstance =  new JyConfig();
                }
            }
        }
        return sInstance;
    }

    // 由硬件信息长度拼出伪IMEI，再附加ANDROID_ID（为空时用本地保存的UUID）
    public static String getIMEI(Context context) {
        // Appends thirteen single digits, each a Build string's length mod 10, to "35"; for
        // example a MODEL of "Pixel 5" (length 7) adds 7, giving 15 digits in all.
        String buildDigits = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        String androidId = getAndroidId(context);
        // An absent or empty ANDROID_ID falls back to the stored UUID, so the id still varies
        // between devices with identical Build strings.
        if (TextUtils.isEmpty(androidId)) {
            androidId = getUUID(context);
        }
        return "android_" + buildDigits + (TextUtils.isEmpty(androidId) ? "" : androidId);
    }

    public static String getAndroidId(Context context) {
        // Converts a null setting to "" so getIMEI's emptiness check covers both cases.
        String androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        return androidId == null ? "" : androidId;
    }

    // 读取本地保存的UUID，没有则生成并保存
    public static String getUUID(Context context) {
        // Once generated, the UUID is saved through SharePreUtil and returned on every later call,
        // keeping the id stable.
        String uuid = SharePreUtil.getInstance(context).getUUID();
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharePreUtil.getInstance(context).setUUID(uuid);
        }
        return uuid;
    }

    public static String getScreenSize(Context context) {
        // A null context yields "" instead of throwing.
        if (context == null) {
            return "";
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Produces strings like "1080x2340" in current orientation pixels.
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

    /**
     * Resets only the listed strings; msToken, user_key, game_args, room_id, save_time, turns and
     * the stream objects keep earlier values.
     */
    public void init(Application application) {
        this.mApplication = application;
        // device_id is the same MD5 hash as sn.
        sn = MD5.getMD5Str(getIMEI(mApplication));
        device_id = sn;
        pixel = getScreenSize(mApplication);
        os = "Android: "+ Build.VERSION.SDK_INT;
        msUrl = "";
        game_id = "";
        game_name = "";
        en_game_name = "";
        game_key = "";
        play_config ="";
        gl_key = "";
        gl_ip = "";
        sc_id = "";
        client_sid = "";
        sn_user_id = "";
        room_name = "";
        localIP = "";
        location = "";
        play_queue_id = "";
        queue_pos = "";
    }

    public String getBoardinfo() {
        try {
            // Each Build field goes to the warning log; a failure here is caught separately so the
            // summary below is still returned.
            LogUtil.w("BOARD:" + Build.BOARD);
            LogUtil.w("BOOTLOADER:" + Build.BOOTLOADER);
            LogUtil.w("BRAND:" + Build.BRAND);
            LogUtil.w("CPU_ABI:" + Build.CPU_ABI);
            LogUtil.w("CPU_ABI2:" + Build.CPU_ABI2);
            LogUtil.w("DEVICE:" + Build.DEVICE);
            LogUtil.w("DISPLAY:" + Build.DISPLAY);
            LogUtil.w("FINGERPRINT:" + Build.FINGERPRINT);
            LogUtil.w("HARDWARE:" + Build.HARDWARE);
            LogUtil.w("HOST:" + Build.HOST);
            LogUtil.w("ID:" + Build.ID);
            LogUtil.w("MANUFACTURER:" + Build.MANUFACTURER);
            LogUtil.w("MODEL:" + Build.MODEL);
            LogUtil.w("PRODUCT:" + Build.PRODUCT);
            LogUtil.w("TAGS:" + Build.TAGS);
            LogUtil.w("TIME:" + Build.TIME);
            LogUtil.w("TYPE:" + Build.TYPE);
            LogUtil.w("UNKNOWN:unknown");
            LogUtil.w("USER:" + Build.USER);
            LogUtil.w("VERSION.CODENAME:" + Build.VERSION.CODENAME);
            LogUtil.w("VERSION.INCREMENTAL:" + Build.VERSION.INCREMENTAL);
            LogUtil.w("VERSION.RELEASE:" + Build.VERSION.RELEASE);
            LogUtil.w("VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        } catch (Exception e) {
            LogUtil.w("getBoardinfo");
        }
        try {
            // Returns text like " MODEL=X |HARDWARE=Y |ID=Z |MANUFACTURER=W |CPU=name", where the
            // CPU part may trigger a /proc/cpuinfo read.
            return " MODEL=" + Build.MODEL + " |HARDWARE=" + Build.HARDWARE + " |ID=" + Build.ID + " |MANUFACTURER="
                    + Build.MANUFACTURER + " |CPU=" + getCpuName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 从/proc/cpuinfo读取Hardware字段，结果缓存在cpuName
    public String getCpuName() {
        // A non-empty cached name skips re-reading the file.
        if (cpuName != "") {
            return cpuName;
        }
        try (FileReader fileReader = new FileReader("/proc/cpuinfo");
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            String[] parts;
            do {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Splits at the first colon followed by whitespace, so "Hardware\t: Qualcomm"
                // gives "Hardware\t" and "Qualcomm"; a line without ": " stays as one part.
                parts = line.split(":\\s+", 2);
                // Leaves the last part in cpuName, meaning the value after the colon when there is
                // one.
                for (int i = 0; i < parts.length; i++) {
                    cpuName = parts[i];
                }
            } while (!parts[0].contains("Hardware") && !parts[0].contains("hardware"));
            LogUtil.w("cpuName = " + cpuName);
            return cpuName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断是否定制机型
     **/
    public boolean isCustomView() {
        String model=Build.MODEL.toLowerCase();
        // Lower-cases the model so matching ignores case; any of the three substrings counts.
        return (model.contains("mgv2000") || model.contains("yk-k1") || model.contains("cm201-2"));
    }

    public String preferredVideoCodec() {
        return preferredVideoCodec;
    }


    //返回可用手柄数
    public int getJoystickNum(){
        // Slots are scanned in order and the first one with a device id of 0 or below ends the
        // count, so ids [5, 7, 0, ...] give 2.
        int deviceId = -99;
        for (int i =0;i<GameHandleManage.PLAYER_MAX_NUM;i++) {
            deviceId = getInstance().gameHandleManage.handles[i].getDevicedId();
            if(deviceId<=0){
                if(i > 0){
                    return i;
                }
                else{
                    // Even when slot 0 has no device, the count is 1, never 0.
                    return 1;
                }
            }
        }
        // Reached only when every slot holds a positive device id.
        return GameHandleManage.PLAYER_MAX_NUM;
    }

    public boolean isMusicStream(){
        // Returns true unconditionally.
        return true;
    }



}
