/*
 * Walks the user through remapping one gamepad, one button per step, then offers to save the
 * result. Key presses arrive through dispatchKeyEvent, and hat directions and the gas and brake
 * triggers arrive through dispatchGenericMotionEvent and handleMotionEvent_controller. Every route
 * ends in setKey, which records the code into the current step of player's key list via
 * mappingkey, advances position and redraws the prompt with setToast. Input from devices other
 * than mHandle's is not recorded. Once the last step is recorded, isFinish blocks further input
 * while a confirm dialog either saves the mapping under the device id or discards it, and the
 * activity finishes either way.
 */
package com.briteto.jingyun.activity;

import android.support.design.widget.Snackbar;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.HandleKeyCode;
import com.briteto.cloudgame.handle.HandleManage;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.utils.SnackbarUtils;
import com.briteto.jingyun.widget.ConfirmDialog;
import com.briteto.jingyun.widget.HandleView;

public class HandleRepairActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button_a)
    ImageView buttonA;
    @BindView(R.id.button_b)
    ImageView buttonB;
    @BindView(R.id.button_x)
    ImageView buttonX;
    @BindView(R.id.button_y)
    ImageView buttonY;
    @BindView(R.id.dpad_down)
    ImageView dpadDown;
    @BindView(R.id.dpad_left)
    ImageView dpadLeft;
    @BindView(R.id.dpad_right)
    ImageView dpadRight;
    @BindView(R.id.dpad_up)
    ImageView dpadUp;
    @BindView(R.id.handle_left)
    HandleView handleLeft;
    @BindView(R.id.handle_right)
    HandleView handleRight;
    @BindView(R.id.yaogan_left)
    RelativeLayout joystickLeft;
    @BindView(R.id.yaogan_right)
    RelativeLayout joystickRight;
    @BindView(R.id.lb)
    ImageView lb;
    @BindView(R.id.lt)
    ImageView lt;
    /**
     * The gamepad being configured, passed in the launching intent. Its device id filters all
     * input and keys the saved mapping.
     */
    GameHandle mHandle;
    /**
     * The mapping under construction. Each entry of its handle key list is one step, giving the
     * prompt name, the default code to highlight and the recorded code.
     */
    GamePlayer player;
    @BindView(R.id.rb)
    ImageView rb;
    @BindView(R.id.rt)
    ImageView rt;
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.toast)
    TextView toast;
    /**
     * Index of the current step into player's key list. It runs from 0 to the last index of
     * HandleKeyCode.KEY_CODES_CLOUD.
     */
    private int position = 0;
    /**
     * A press is recorded only while canInput is true and isFinish is false. isFinish turns true
     * after the last step, so presses made while the save dialog is open are dropped.
     */
    private boolean canInput = true;
    private boolean isFinish = false;
    private boolean isBackDown = false;
    private boolean isRtDown = false;
    /**
     * Edge latches for the triggers and the hat. True means the next press of that control may be
     * recorded; false means it has stayed held since it was last recorded.
     */
    private boolean inputRt = true;
    private boolean inputLt = true;
    private boolean inputHat = true;

    @Override // com.briteto.jingyun.base.BaseActivity
    public void init() {
        // The launching intent must carry the handle under "GAME_HANDLE", because every later step
        // reads its device id.
        this.mHandle = (GameHandle) getIntent().getSerializableExtra("GAME_HANDLE");
        GameHandleBind.getInstance(this).getGamepLayer(this.mHandle.getDevicedId());
        this.player = new GamePlayer();
        // Shows the prompt for step 0 before any input arrives.
        setToast();
    }

    private boolean isFromHandle(int deviceId) {
        // Presses from any controller other than the configured one never advance the steps.
        return this.mHandle.getDevicedId() == deviceId;
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key whose source HandleManage does not treat as a gamepad keeps the normal path,
        // so the screen can still be left.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !HandleManage.isFromHandle(event.getSource())) {
            return super.dispatchKeyEvent(event);
        }
        // Down events are consumed without effect. Each press is recorded on its up event, so
        // holding a button, including its key repeats, records only once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // D-pad (19 to 22) and trigger keys (104, 105) of a pad that has the hat or trigger axes
        // are swallowed here because they are captured from those axes in the motion handler;
        // taking them here as well would advance two positions per press.
        InputDevice device = InputDevice.getDevice(event.getDeviceId());
        // The pad's own axis ranges decide this filter, so a pad without a hat still maps its
        // D-pad through key events.
        boolean hasHat = device != null && device.getMotionRange(MotionEvent.AXIS_HAT_X) != null;
        boolean hasTriggers = device != null && device.getMotionRange(MotionEvent.AXIS_GAS) != null;
        if ((hasHat && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) || (hasTriggers && (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2 || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2))) {
            return true;
        }
        // Key events from other devices are consumed rather than passed on, so they cannot act on
        // this screen.
        if (!isFromHandle(event.getDeviceId())) {
            return true;
        }
        if (this.isFinish || !this.canInput) {
            return true;
        }
        setKey(event.getKeyCode());
        return true;
    }

    private void setKey(int keyCode) {
        // Records first, then decides. With, say, four codes in KEY_CODES_CLOUD, presses at
        // positions 0 to 2 move to the next prompt, while the press at position 3 is recorded and
        // ends the run.
        mappingkey(keyCode);
        if (this.position < HandleKeyCode.KEY_CODES_CLOUD.length - 1) {
            this.position++;
            setToast();
            return;
        }
        // Set before the dialog opens, so no later press changes player while saving is pending.
        this.isFinish = true;
        saveResult();
    }

    private void saveResult() {
        // The message names the configured handle's player. Both choices close the activity, so
        // cancelling discards every recorded key.
        new ConfirmDialog(this, "已完成对" + this.mHandle.getPlayer() + "手柄的配置,是否确认保存？", new ConfirmDialog.onConfirmClickListenr() {
            @Override // com.briteto.jingyun.widget.ConfirmDialog.onConfirmClickListenr
            public void onConfirm() {
                // Saves the whole player mapping under this device id and shows the boolean
                // outcome as a toast before closing.
                if (GameHandleBind.getInstance(HandleRepairActivity.this).save(HandleRepairActivity.this.player, HandleRepairActivity.this.mHandle.getDevicedId())) {
                    HandleRepairActivity.this.showToast("保存成功");
                } else {
                    HandleRepairActivity.this.showToast("保存失败");
                }
                HandleRepairActivity.this.finish();
            }

            @Override // com.briteto.jingyun.widget.ConfirmDialog.onConfirmClickListenr
            public void onCancel() {
                HandleRepairActivity.this.finish();
            }
        }).show();
    }

    private void mappingkey(int keyCode) {
        // Keeps the replaced code, so a clash is resolved by swapping and no two entries are left
        // holding the same code.
        int keyValue = this.player.getHandleKeys().get(this.position).getMappingKeyCode();
        this.player.getHandleKeys().get(this.position).setMappingKeyCode(keyCode);
        // Any other entry already holding the pressed code receives the old one. For example, if
        // the current entry held 96 and entry 5 held 97, pressing 97 leaves the current entry at
        // 97 and entry 5 at 96. One snackbar per swapped entry shows for 2000 ms.
        for (int i = 0; i < this.player.getHandleKeys().size(); i++) {
            if (i != this.position && this.player.getHandleKeys().get(i).getMappingKeyCode() == keyCode) {
                this.player.getHandleKeys().get(i).setMappingKeyCode(keyValue);
                Snackbar snackbar = SnackbarUtils.Custom(getWindow().getDecorView(), "与当前[" + this.player.getHandleKeys().get(i).getName() + "]键的键值相同,已互相交换键值", 2000);
                snackbar.setCallback(new Snackbar.Callback() {
                    @Override // android.support.design.widget.BaseTransientBottomBar.BaseCallback
                    public void onShown(Snackbar sb) {
                        super.onShown(sb);
                    }

                    @Override // android.support.design.widget.BaseTransientBottomBar.BaseCallback
                    public void onDismissed(Snackbar sb, int event) {
                        super.onDismissed(sb, event);
                    }
                }).show();
            }
        }
    }

    private void setToast() {
        // Shows the name of the current step's key as the prompt.
        this.toast.setText("设置[" + this.player.getHandleKeys().get(this.position).getName() + "]");
        // Every control is first reset to its normal image, so only the one chosen below stays
        // highlighted from the previous step.
        this.buttonA.setImageResource(R.drawable.shoubing_a);
        this.buttonB.setImageResource(R.drawable.shoubing_b);
        this.buttonX.setImageResource(R.drawable.shoubing_x);
        this.buttonY.setImageResource(R.drawable.shoubing_y);
        this.dpadLeft.setImageResource(R.drawable.shoubing_fangxiang_zuo);
        this.dpadRight.setImageResource(R.drawable.shoubing_fangxiang_you);
        this.dpadUp.setImageResource(R.drawable.shoubing_fangxiang_shang);
        this.dpadDown.setImageResource(R.drawable.shoubing_fangxiang_xia);
        this.start.setImageResource(R.drawable.shoubing_start);
        this.back.setImageResource(R.drawable.shoubing_back);
        this.rb.setImageResource(R.drawable.shoubing_rb);
        this.lb.setImageResource(R.drawable.shoubing_lb);
        this.rt.setImageResource(R.drawable.shoubing_rt);
        this.lt.setImageResource(R.drawable.shoubing_lt);
        this.joystickLeft.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo);
        this.joystickRight.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo);
        // Highlights the control whose code matches this step's default key code. A code with no
        // case here leaves nothing highlighted and only the text prompt.
        switch (this.player.getHandleKeys().get(this.position).getDefaultKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                this.back.setImageResource(R.drawable.shoubing_back_1);
                return;
            case KeyEvent.KEYCODE_DPAD_UP:
                this.dpadUp.setImageResource(R.drawable.shoubing_fangxiang_shang_1);
                return;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                this.dpadDown.setImageResource(R.drawable.shoubing_fangxiang_xia_1);
                return;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                this.dpadLeft.setImageResource(R.drawable.shoubing_fangxiang_zuo_1);
                return;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                this.dpadRight.setImageResource(R.drawable.shoubing_fangxiang_you_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_A:
                this.buttonA.setImageResource(R.drawable.shoubing_a_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_B:
                this.buttonB.setImageResource(R.drawable.shoubing_b_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_X:
                this.buttonX.setImageResource(R.drawable.shoubing_x_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_Y:
                this.buttonY.setImageResource(R.drawable.shoubing_y_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_L1:
                this.lb.setImageResource(R.drawable.shoubing_lb_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_R1:
                this.rb.setImageResource(R.drawable.shoubing_rb_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_L2:
                this.lt.setImageResource(R.drawable.shoubing_lt_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_R2:
                this.rt.setImageResource(R.drawable.shoubing_rt_1);
                return;
            case KeyEvent.KEYCODE_BUTTON_THUMBL:
                // Stick clicks have no image of their own, so the stick base background shows the
                // pressed state.
                this.joystickLeft.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo_down);
                return;
            case KeyEvent.KEYCODE_BUTTON_THUMBR:
                this.joystickRight.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo_down);
                return;
            case KeyEvent.KEYCODE_BUTTON_START:
                this.start.setImageResource(R.drawable.shoubing_start_1);
                return;
            default:
                return;
        }
    }

    private boolean isHandleKey(int keyCode) {
        // Linear scan that returns true when keyCode appears anywhere in
        // HandleKeyCode.KEY_CODES_CLOUD.
        for (int c : HandleKeyCode.KEY_CODES_CLOUD) {
            if (c == keyCode) {
                return true;
            }
        }
        return false;
    }

    private void setRtLt(boolean isLtDown, boolean isRtDown) {
        // Each trigger records once per pull. Its flag drops here, and only
        // handleMotionEvent_controller sets it back when that axis reads zero. If both triggers
        // first read pulled in the same event, L2 is recorded before R2.
        if (isLtDown && this.inputLt) {
            setKey(KeyEvent.KEYCODE_BUTTON_L2);
            this.inputLt = false;
        }
        if (isRtDown && this.inputRt) {
            setKey(KeyEvent.KEYCODE_BUTTON_R2);
            this.inputRt = false;
        }
    }

    private void setDirection(float x, float y) {
        // Only exact end values count, so a hat between positions records nothing. x is tested
        // first, so a diagonal such as x=-1, y=-1 records left only, and each call records at most
        // one direction.
        if (x == -1.0f) {
            setKey(KeyEvent.KEYCODE_DPAD_LEFT);
        } else if (x == 1.0f) {
            setKey(KeyEvent.KEYCODE_DPAD_RIGHT);
        } else if (y == -1.0f) {
            setKey(KeyEvent.KEYCODE_DPAD_UP);
        } else if (y == 1.0f) {
            setKey(KeyEvent.KEYCODE_DPAD_DOWN);
        }
    }

    @Override // android.app.Activity
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Motion from other devices keeps the normal dispatch.
        if (!isFromHandle(event.getDeviceId())) {
            return super.dispatchGenericMotionEvent(event);
        }
        // After the last step, or while input is off, this device's motion is consumed without
        // being recorded.
        if (this.isFinish || !this.canInput) {
            return true;
        }
        handleMotionEvent_controller(event);
        // The event is still passed on after recording, so views may also receive it.
        return super.dispatchGenericMotionEvent(event);
    }

    private String printDevice(int deviceId) {
        // Builds a label of the id, the device name and its sources bitmask as zero-padded
        // eight-digit hex. An id with no device gives only "ID" and the number.
        String s = "ID " + deviceId;
        InputDevice device = InputDevice.getDevice(deviceId);
        if (device == null) {
            return s;
        }
        return s + " " + device.getName() + " type " + String.format("0x%08x", device.getSources());
    }

    private String printSource(int source) {
        String s = "";
        // Each test needs all of a constant's bits, and several constants share class bits, so one
        // source can produce several labels. SOURCE_GAMEPAD alone, for example, prints "gamepad
        // class button ".
        if ((source & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD) {
            s = "" + "dpad ";
        }
        if ((source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
            s = s + "gamepad ";
        }
        if ((InputDevice.SOURCE_JOYSTICK & source) == InputDevice.SOURCE_JOYSTICK) {
            s = s + "joystick ";
        }
        if ((source & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) {
            s = s + "keyboard ";
        }
        if ((source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
            s = s + "mouse ";
        }
        if ((source & InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS) {
            s = s + "stylus ";
        }
        if ((InputDevice.SOURCE_TOUCHPAD & source) == InputDevice.SOURCE_TOUCHPAD) {
            s = s + "touchpad ";
        }
        if ((source & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) {
            s = s + "touchscreen ";
        }
        if ((InputDevice.SOURCE_TRACKBALL & source) == InputDevice.SOURCE_TRACKBALL) {
            s = s + "trackball ";
        }
        if ((source & InputDevice.SOURCE_CLASS_JOYSTICK) == InputDevice.SOURCE_CLASS_JOYSTICK) {
            s = s + "class joystick ";
        }
        if ((source & InputDevice.SOURCE_CLASS_BUTTON) == InputDevice.SOURCE_CLASS_BUTTON) {
            s = s + "class button ";
        }
        if ((source & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER) {
            s = s + "class pointer ";
        }
        if ((source & InputDevice.SOURCE_CLASS_POSITION) == InputDevice.SOURCE_CLASS_POSITION) {
            s = s + "class position ";
        }
        if ((source & InputDevice.SOURCE_CLASS_TRACKBALL) == InputDevice.SOURCE_CLASS_TRACKBALL) {
            return s + "class trackball ";
        }
        return s;
    }

    // Builds a debug description of the event; only the hat and trigger axes drive the key mapping.
    private void handleMotionEvent_controller(MotionEvent event) {
        String action;
        String header = ("GenericMotionEvent from " + printDevice(event.getDeviceId())) + " source " + printSource(event.getSource());
        int pointerCount = event.getPointerCount();
        // Axis values default to 0.0 and are overwritten only for axes reading nonzero, so an axis
        // at rest keeps 0.0.
        float brake = 0.0f;
        float gas = 0.0f;
        float hatY = 0.0f;
        float hatX = 0.0f;
        float RY = 0.0f;
        float RX = 0.0f;
        float Y = 0.0f;
        float X = 0.0f;
        // The action name only feeds the debug text.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                action = "down";
                break;
            case MotionEvent.ACTION_UP:
                action = "up";
                break;
            case MotionEvent.ACTION_MOVE:
                action = "move";
                break;
            case MotionEvent.ACTION_CANCEL:
                action = "cancel";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                action = "outside";
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                action = "pointer_down";
                break;
            case MotionEvent.ACTION_POINTER_UP:
                action = "pointer_up";
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
                action = "hover_move";
                break;
            case MotionEvent.ACTION_SCROLL:
                action = "scroll";
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                action = "hover_enter";
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                action = "hover_exit";
                break;
            default:
                action = "" + event.getAction();
                break;
        }
        String dbg = ((header + ", action " + action) + " pointer count " + pointerCount + " buttons " + event.getButtonState()) + " RawX " + event.getRawX() + " RawY " + event.getRawY() + " MetaState " + event.getMetaState() + " Flags " + event.getFlags() + "\n";
        event.getRawX();
        event.getRawY();
        for (int i = 0; i < pointerCount; i++) {
            dbg = (((((dbg + "Pointer id " + event.getPointerId(i)) + " X " + event.getX(i) + " Y " + event.getY(i)) + " pressure " + event.getPressure(i) + " size " + event.getSize(i) + " orientation " + event.getOrientation(i)) + " TouchMajor " + event.getTouchMajor(i) + " TouchMinor " + event.getTouchMinor(i)) + " ToolMajor " + event.getToolMajor(i) + " ToolMinor " + event.getToolMinor(i)) + "\n";
            // Scans axis ids 0 to 254 for each pointer and keeps only nonzero readings. Axes are
            // matched below by their axisToString name.
            for (int j = 0; j < 255; j++) {
                if (event.getAxisValue(j, i) != 0.0d) {
                    dbg = dbg + "Axis " + j + " " + MotionEvent.axisToString(j) + ": " + event.getAxisValue(j, i);
                    InputDevice device = InputDevice.getDevice(event.getDeviceId());
                    if (device != null) {
                        InputDevice.MotionRange range = device.getMotionRange(j);
                        if (range != null) {
                            dbg = dbg + " range " + range.getMin() + " to " + range.getMax();
                            if (j == MotionEvent.AXIS_X) {
                                range.getMax();
                            }
                            if (j == MotionEvent.AXIS_Y) {
                                range.getMax();
                            }
                        }
                    }
                    dbg = dbg + "\n";
                    String axisName = MotionEvent.axisToString(j);
                    if (axisName.equals("AXIS_X")) {
                        // X and Y are read without a pointer index, so they come from the first
                        // pointer; the other axes come from pointer i.
                        X = event.getAxisValue(j);
                    } else if (axisName.equals("AXIS_Y")) {
                        Y = event.getAxisValue(j);
                    } else if (axisName.equals("AXIS_Z")) {
                        RX = event.getAxisValue(j, i);
                    } else if (axisName.equals("AXIS_RZ")) {
                        RY = event.getAxisValue(j, i);
                    } else if (axisName.equals("AXIS_HAT_X")) {
                        hatX = event.getAxisValue(j, i);
                    } else if (axisName.equals("AXIS_HAT_Y")) {
                        hatY = event.getAxisValue(j, i);
                    } else if (axisName.equals("AXIS_GAS")) {
                        gas = event.getAxisValue(j, i);
                    } else if (axisName.equals("AXIS_BRAKE")) {
                        brake = event.getAxisValue(j, i);
                    }
                }
            }
        }
        // Trigger values are scaled to a byte only to test for zero. A full pull of 1.0 gives 255,
        // which narrows to -1 but is still nonzero. A reading below 1/255, such as 0.003 giving
        // 0.765, truncates to 0 and counts as released.
        byte ai_brake = (byte) (255.0f * brake);
        byte ai_gas = (byte) (255.0f * gas);
        final int curStickLeft_x = X > -1.0f ? 1 : X == -1.0f ? 0 : -1;
        final int curStickLeft_y = Y > 1.0f ? 1 : Y == 1.0f ? 0 : -1;
        final int curStickRight_x = RX > -1.0f ? 1 : RX == -1.0f ? 0 : -1;
        final int curStickRight_y = RY > 1.0f ? 1 : RY == 1.0f ? 0 : -1;
        // A hat held at its end position maps once; it re-arms only when no direction is at its
        // end, as the trigger latches below do at zero.
        if (this.inputHat) {
            setDirection(hatX, hatY);
        }
        // Example: pressing left gives hatX=-1, which records left and clears the latch. Later
        // events while the hat is held keep it cleared, and the release event at 0,0 sets it
        // again.
        this.inputHat = Math.abs(hatX) != 1.0f && Math.abs(hatY) != 1.0f;
        // Recording runs before the latches reset below, so an event that shows a pull records at
        // most once, and an event at zero only re-arms.
        setRtLt(ai_brake != 0, ai_gas != 0);
        if (ai_brake == 0) {
            this.inputLt = true;
        }
        if (ai_gas == 0) {
            this.inputRt = true;
        }
    }

    @Override // com.briteto.jingyun.base.BaseActivity
    public BasePresenter createPresenter() {
        // No presenter is created for this screen, and createView likewise returns null.
        return null;
    }

    @Override // com.briteto.jingyun.base.BaseActivity
    public BaseView createView() {
        return null;
    }

    @Override // com.briteto.jingyun.base.BaseActivity
    public int getLayoutId() {
        // The layout that holds the ids bound by the @BindView fields above, including the prompt
        // text view.
        return R.layout.activity_handle_repair;
    }
}
