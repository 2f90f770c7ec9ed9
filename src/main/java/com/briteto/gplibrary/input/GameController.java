/*
 * Keeps four player slots in step with the joystick input devices present. init creates the slots
 * and registers this object for USB attach and detach callbacks. Each callback runs UsbScan, which
 * lists input devices whose product id passes isJoyStickController, frees slots whose device is
 * gone, skips devices already seated and seats the rest in the lowest free slots. getPlayerNo maps
 * a device id back to its slot index. init has to run before any scan or lookup, because both read
 * the arrays it creates.
 */
package com.briteto.gplibrary.input;

import android.content.Context;
import android.hardware.input.InputManager;
import android.util.Log;
import android.view.InputDevice;

import com.briteto.sg.DetectUSB;

public class GameController implements DetectUSB.UsbListener {

    private static final String TAG ="GameController";
    JoyStickContorller[] player;
    JoyStickContorller[] deviceList;
    public static int GAME_CONTROLLER_MAX = 4;
    public void init(){
        // Both arrays are sized 4 while every loop runs to GAME_CONTROLLER_MAX, so the two values
        // must stay equal.
        player = new JoyStickContorller[4];
        deviceList = new JoyStickContorller[4];
        for(int i = 0;i<GAME_CONTROLLER_MAX;i++){
           player[i] = new JoyStickContorller();
           deviceList[i] = new JoyStickContorller();
        }
        DetectUSB.setCallback(this);
    }

    void show(JoyStickContorller[] p){
        String str = "(";
        for(int i = 0;i<GAME_CONTROLLER_MAX;i++){
            str+=p[i].mDeviceId+",";
        }
        str+=")";
        Log.w(TAG, "show: "+str);
    }


    public  void UsbScan(Context context) {

        detectUsbDeviceWithInputManager(context);

        //清除一下
        for(int i = 0;i<GAME_CONTROLLER_MAX;i++){
            // A negative id marks an empty entry; the later passes skip entries whose id is below
            // zero.
            deviceList[i].mDeviceId = -1;
        }

        InputManager mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);

        int deviceIds[] = mInputManager.getInputDeviceIds();
        int index = 0;
        for (int deviceId : deviceIds) {
            InputDevice dev = mInputManager.getInputDevice(deviceId);
            Log.w(TAG, "detectUsbDeviceWithInputManager: " + dev.getName());
            Log.w(TAG, "detectUsbDeviceWithInputManager: " + dev.getId());
            Log.w(TAG, "detectUsbDeviceWithInputManager: " + dev.getProductId());
            if(JoyStickContorller.isJoyStickController(dev.getProductId())){
                // deviceList holds four entries; matching devices past the fourth are left out.
                if(index>=deviceList.length) continue;
                deviceList[index].mName = dev.getName();
                deviceList[index].mDeviceId = dev.getId();
                deviceList[index].mProductId = dev.getProductId();
                index++;
            }
            else {
                Log.w(TAG, "UsbScan: not joystick ");
            }
        }
        //比较
        for(int i = 0;i<GAME_CONTROLLER_MAX;i++)
        {
            int j ;
            // For a seated player, the scan is searched: if the device is gone the slot is freed,
            // otherwise the scan entry is cleared so the device is not seated twice.
            if(player[i].mDeviceId<0){
                continue;
            }
            //如果在列表找到，
            for(j = 0;j<GAME_CONTROLLER_MAX;j++){
                if(player[i].mDeviceId==deviceList[j].mDeviceId){
                    break;
                }
            }
            if(j>=GAME_CONTROLLER_MAX) {
                player[i].mDeviceId = -1;
                player[i].mName ="";
            }
            else{
                deviceList[j].mDeviceId = -1;
                deviceList[j].mName = "";
            }

        }
        //测试用
        Log.w(TAG, "UsbScan: out~~" );
        show(player);

        //剩下的插进去
        for(int i = 0;i<GAME_CONTROLLER_MAX;i++)
        {
            int j = 0;
            // Remaining scan entries fill the lowest free slots; e.g. players {5,-1,-1,-1} and
            // scan {7,5} keep 5 in slot 0 and put 7 in slot 1.
            if(deviceList[i].mDeviceId<0){
                continue;
            }
            for(j= 0;j<GAME_CONTROLLER_MAX;j++){
                if(player[j].mDeviceId<0) {
                    player[j].mDeviceId = deviceList[i].mDeviceId;
                    player[j].mName = deviceList[i].mName;
                    break;
                }
            }
        }
        Log.w(TAG, "UsbScan: in~~" );
        show(player);
    }

    @Override
    public void onUsbEvent(Context context, boolean attachFlag) {
        // Rescans on both attach and detach; attachFlag is not consulted.
        UsbScan(context);
    }
    public int getPlayerNo(int deviceID){
        int i;
        for( i = 0;i<GAME_CONTROLLER_MAX;i++){
            if(deviceID==player[i].mDeviceId){
                return i;
            }
        }
        // Ids not seated in any slot give -1.
        return -1;
    }
    private void detectUsbDeviceWithInputManager(Context context) {
    }
}
