package com.briteto.cloudgame.handle;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;

import com.briteto.common.eventbus.HandleStatusEvent;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * The gamepads plugged in and the key mapping of each. getDevices fills the engine's player slots
 * (GameHandleManage.scanHandles) from the input devices that are gamepads, so slot i is player i+1
 * in a game too; getPlayers gives each slot's mapping in the same order. A mapping is saved per pad,
 * under its InputDevice descriptor, so it stays across restarts and reconnections. Plugging a pad in
 * or out rescans the slots and posts HandleStatusEvent.
 */
public class GameHandleBind implements InputManager.InputDeviceListener {
    private static final String PREFS_NAME = "game_handle_bind";
    private static GameHandleBind instance;
    private final Context mContext;
    private final InputManager mInputManager;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private GameHandleBind(Context context) {
        mContext = context.getApplicationContext();
        sp = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mInputManager = (InputManager) mContext.getSystemService(Context.INPUT_SERVICE);
        mInputManager.registerInputDeviceListener(this, new Handler(Looper.getMainLooper()));
        getDevices();
    }

    /** One per Application: the listener and the saved mappings belong to it. */
    public static synchronized GameHandleBind getInstance(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new GameHandleBind(context);
        }
        return instance;
    }

    /**
     * One entry per player slot (GameHandleManage.PLAYER_MAX_NUM), null where no pad is bound.
     * The entries are copies: the next scan resets the engine's slot objects.
     */
    public GameHandle[] getDevices() {
        GameHandleManage.scanHandles(mContext);
        GameHandle[] handles = JyConfig.getInstance().gameHandleManage.handles;
        GameHandle[] devices = new GameHandle[handles.length];
        for (int i = 0; i < handles.length; i++) {
            // -999: the id of an empty slot (GameHandle.reset)
            if (handles[i].getDevicedId() != -999) {
                devices[i] = new GameHandle();
                devices[i].setPlayer("玩家" + (i + 1));
                devices[i].setDevicedId(handles[i].getDevicedId());
                devices[i].setName(handles[i].getName());
                devices[i].setProductId(handles[i].getProductId());
                devices[i].setVendorId(handles[i].getVendorId());
                devices[i].setVirtual(handles[i].isVirtual());
            }
        }
        return devices;
    }

    /**
     * The mapping of each slot's pad, in slot order; an empty slot has the default mapping.
     */
    public GamePlayer[] getPlayers() {
        GameHandle[] devices = getDevices();
        GamePlayer[] players = new GamePlayer[devices.length];
        for (int i = 0; i < devices.length; i++) {
            players[i] = devices[i] == null ? new GamePlayer() : getGamepLayer(devices[i].getDevicedId());
        }
        return players;
    }

    public boolean exist(int deviceId) {
        for (GameHandle handle : getDevices()) {
            if (handle != null && handle.getDevicedId() == deviceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The saved mapping of the pad, or the default mapping when none was saved.
     */
    public GamePlayer getGamepLayer(int deviceId) {
        String key = key(deviceId);
        String json = key == null ? null : sp.getString(key, null);
        return json == null ? new GamePlayer() : gson.fromJson(json, GamePlayer.class);
    }

    /**
     * False when the pad is no longer plugged in or the mapping could not be written.
     */
    public boolean save(GamePlayer player, int deviceId) {
        String key = key(deviceId);
        return key != null && sp.edit().putString(key, gson.toJson(player)).commit();
    }

    private String key(int deviceId) {
        InputDevice device = mInputManager.getInputDevice(deviceId);
        return device == null ? null : device.getDescriptor();
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        getDevices();
        EventBus.getDefault().post(new HandleStatusEvent());
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        getDevices();
        EventBus.getDefault().post(new HandleStatusEvent());
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
    }
}
