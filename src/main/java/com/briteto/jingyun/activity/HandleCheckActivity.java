/*
 * Shows a live test screen for one game controller, which init reads from the intent into mHandle.
 * dispatchKeyEvent swaps each button image between its pressed and normal drawable.
 * dispatchGenericMotionEvent feeds handleMotionEvent_controller, which gathers axis values and
 * passes them to setDirection, setRtLt and the two HandleView sticks. isRtDown and isBackDown are
 * shared by the key path and the motion path, and the screen finishes as soon as both are true, or
 * when a HandleStatusEvent finds the handle no longer bound. init has to run before input arrives,
 * because both dispatch methods read mHandle's device id.
 */
package com.briteto.jingyun.activity;

import android.content.Intent;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.HandleManage;
import com.briteto.common.eventbus.HandleStatusEvent;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.widget.HandleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleCheckActivity extends BaseActivity {

    @BindView(R.id.start)
    ImageView start;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.lt)
    ImageView lt;
    @BindView(R.id.rt)
    ImageView rt;
    @BindView(R.id.lb)
    ImageView lb;
    @BindView(R.id.rb)
    ImageView rb;

    @BindView(R.id.button_a)
    ImageView buttonA;
    @BindView(R.id.button_b)
    ImageView buttonB;
    @BindView(R.id.button_x)
    ImageView buttonX;
    @BindView(R.id.button_y)
    ImageView buttonY;

    @BindView(R.id.dpad_up)
    ImageView dpadUp;
    @BindView(R.id.dpad_down)
    ImageView dpadDown;
    @BindView(R.id.dpad_left)
    ImageView dpadLeft;
    @BindView(R.id.dpad_right)
    ImageView dpadRight;

    @BindView(R.id.yaogan_left)
    RelativeLayout joystickLeft;
    @BindView(R.id.yaogan_right)
    RelativeLayout joystickRight;

    @BindView(R.id.handle_left)
    HandleView handleLeft;
    @BindView(R.id.handle_right)
    HandleView handleRight;



    /**
     * Set by the R2 key and by the trigger axis in setRtLt. Together with isBackDown it closes the
     * screen when both are held.
     */
    private boolean isRtDown = false;
    /**
     * Set only by the handle's Back or Select key, and read by both exit checks.
     */
    private boolean isBackDown = false;
    /**
     * Whether the last motion event had the trigger pressed, so a motion event releases only what
     * a motion event pressed, not a trigger held as a key.
     */
    private boolean isLtAxisDown = false;
    /**
     * Same as isLtAxisDown, for RT. It also decides whether a released trigger axis may clear
     * isRtDown.
     */
    private boolean isRtAxisDown = false;

    /**
     * Read from the intent in init. Its device id filters all key and motion input.
     */
    GameHandle mHandle;
    GamePlayer players;
    InputDevice dev ;


    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_check;
    }

    /**
     * Undoes the EventBus registration made in init, so the finished activity gets no more status
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Runs on the main thread for every status event. It ignores the event's contents, asks
     * GameHandleBind whether this handle's device id is still present, and finishes if it is not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleStatusMessage(HandleStatusEvent event) {
        //手柄连接断开时,finish
        if (!GameHandleBind.getInstance(this).exist(mHandle.getDevicedId())) {
            finish();
        }
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy. mHandle must be set before any input is
        // dispatched, since isFromHandle reads it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mHandle = (GameHandle) intent.getSerializableExtra("GAME_HANDLE");
        players = (GamePlayer)intent.getSerializableExtra("GAME_PLAYER");
    }

    /**
     * Matches on device id alone, so input from any other controller or keyboard is not drawn.
     */
    private boolean isFromHandle(int deviceId) {
        return deviceId == mHandle.getDevicedId();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // A Back key that does not come from a handle source goes to the default handling, so the
        // system back still works. A Back from the handle falls through to the case below that
        // lights the back image.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !HandleManage.isFromHandle(event.getSource())) {
            return super.dispatchKeyEvent(event);
        }

        // Key events from other devices are not drawn, but the return below still consumes them.
        if (isFromHandle(event.getDeviceId())) {

            switch (event.getKeyCode()) {
                // A键
                case KeyEvent.KEYCODE_BUTTON_A: {
                    // ACTION_DOWN shows the pressed drawable, and every other action, such as
                    // ACTION_UP, restores the normal one. Repeated downs just set the same image
                    // again.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        buttonA.setImageResource(R.drawable.shoubing_a_1);
                    } else {
                        buttonA.setImageResource(R.drawable.shoubing_a);
                    }
                    break;
                }
                // B键
                case KeyEvent.KEYCODE_BUTTON_B: {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        buttonB.setImageResource(R.drawable.shoubing_b_1);
                    } else {
                        buttonB.setImageResource(R.drawable.shoubing_b);
                    }
                    break;
                }
                case KeyEvent.KEYCODE_BUTTON_X:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        buttonX.setImageResource(R.drawable.shoubing_x_1);
                    } else {
                        buttonX.setImageResource(R.drawable.shoubing_x);
                    }
                    break;
                case KeyEvent.KEYCODE_BUTTON_Y:
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        buttonY.setImageResource(R.drawable.shoubing_y_1);
                    } else {
                        buttonY.setImageResource(R.drawable.shoubing_y);
                    }
                    break;
                case KeyEvent.KEYCODE_BUTTON_START:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        start.setImageResource(R.drawable.shoubing_start_1);
                    } else {
                        start.setImageResource(R.drawable.shoubing_start);
                    }
                    break;
                case KeyEvent.KEYCODE_BUTTON_L1:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        lb.setImageResource(R.drawable.shoubing_lb_1);
                    } else {
                        lb.setImageResource(R.drawable.shoubing_lb);
                    }
                    break;
                case KeyEvent.KEYCODE_BUTTON_R1:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        rb.setImageResource(R.drawable.shoubing_rb_1);
                    } else {
                        rb.setImageResource(R.drawable.shoubing_rb);
                    }
                    break;
                case KeyEvent.KEYCODE_BUTTON_L2:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        lt.setImageResource(R.drawable.shoubing_lt_1);
                    } else {
                        lt.setImageResource(R.drawable.shoubing_lt);
                    }
                    break;
                // R2 as a key updates isRtDown, the same flag the trigger axis sets in setRtLt.
                case KeyEvent.KEYCODE_BUTTON_R2:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        rt.setImageResource(R.drawable.shoubing_rt_1);
                        isRtDown = true;
                    } else {
                        rt.setImageResource(R.drawable.shoubing_rt);
                        isRtDown = false;
                    }
                    // Checked after each update, so whichever of RT and Back is pressed second
                    // closes the screen, e.g. holding Back and then pressing R2.
                    if (isRtDown && isBackDown){
                        finish();
                    }
                    break;
                // Back reaches this case only from a handle source, and it shares the back image
                // with Select.
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        back.setImageResource(R.drawable.shoubing_back_1);
                        isBackDown = true;
                    } else {
                        back.setImageResource(R.drawable.shoubing_back);
                        isBackDown = false;
                    }
                    if (isRtDown && isBackDown){
                        finish();
                    }
                    break;
                //左摇杆按下
                case KeyEvent.KEYCODE_BUTTON_THUMBL:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        joystickLeft.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo_down);
                    } else {
                        joystickLeft.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo);
                    }
                    break;
                //右摇杆按下
                case KeyEvent.KEYCODE_BUTTON_THUMBR:
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        joystickRight.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo_down);
                    } else {
                        joystickRight.setBackgroundResource(R.drawable.shoubing_yaogan_dizuo);
                    }
                    break;
                // Other keys from the handle are consumed without changing any image.
                default:
                    break;
            }
        }
        // Always consumes the event, so no key except a non-handle Back reaches super or the
        // views.
        return true;
    }


    /**
     * Trigger motion events can report RT too, so the RT+Back exit check is repeated here. A
     * trigger at rest releases only a press that came from the axis.
     */
    private void setRtLt( boolean isLTPressed, boolean isRTPressed){
        // Example: L2 held as a key has lit lt. A motion event with the trigger at zero finds
        // isLtAxisDown false, so the image stays lit.
        if (isLTPressed){
            lt.setImageResource(R.drawable.shoubing_lt_1);
        } else if (isLtAxisDown) {
            lt.setImageResource(R.drawable.shoubing_lt);
        }
        // RT follows the same rule and also updates isRtDown, so a released axis clears the exit
        // flag only when the axis had set it.
        if (isRTPressed){
            rt.setImageResource(R.drawable.shoubing_rt_1);
            isRtDown = true;
        } else if (isRtAxisDown) {
            rt.setImageResource(R.drawable.shoubing_rt);
            isRtDown = false;
        }
        // Saved for the next motion event, after the checks above have used the previous values.
        isLtAxisDown = isLTPressed;
        isRtAxisDown = isRTPressed;
        if (isBackDown && isRtDown){
            finish();
        }
    }

    /**
     * Only an exact -1 or 1 lights an arrow. Any other value, 0 included, resets both arrows of
     * that axis: x=-1 lights left, and a later x=0 clears left and right.
     */
    private void setDirection(float x, float y){
        if ( x == -1) {
            dpadLeft.setImageResource(R.drawable.shoubing_fangxiang_zuo_1);
        } else if (x == 1) {
            dpadRight.setImageResource(R.drawable.shoubing_fangxiang_you_1);
        } else {
            dpadLeft.setImageResource(R.drawable.shoubing_fangxiang_zuo);
            dpadRight.setImageResource(R.drawable.shoubing_fangxiang_you);
        }

        if (y == -1){
            dpadUp.setImageResource(R.drawable.shoubing_fangxiang_shang_1);
        } else if (y == 1){
            dpadDown.setImageResource(R.drawable.shoubing_fangxiang_xia_1);
        } else {
            dpadUp.setImageResource(R.drawable.shoubing_fangxiang_shang);
            dpadDown.setImageResource(R.drawable.shoubing_fangxiang_xia);
        }
    }




    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Motion from other devices is not drawn, but every event is still passed on to super.
        if(isFromHandle(event.getDeviceId())){

            handleMotionEvent_controller(event);
        }
        return super.dispatchGenericMotionEvent(event);
    }


    /**
     * Builds a debug label, and returns only the id when the device is no longer known.
     */
    private String printDevice(int deviceId) {
        String info="ID "+ deviceId;
        InputDevice dev = InputDevice.getDevice(deviceId);
        if( dev == null ) return info;
        info+=" "+dev.getName()+" type "+String.format("0x%08x",dev.getSources());
        return info;
    }

    /**
     * Appends a name for each source flag whose bits are all set in src. The class flags share
     * bits with the specific ones, so one source can add several names.
     */
    private String printSource(int src) {
        String info="";
        if ((src & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD) info += "dpad ";
        if ((src & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) info += "gamepad ";
        if ((src & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK) info += "joystick ";
        if ((src & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) info += "keyboard ";
        if ((src & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) info += "mouse ";
        if ((src & InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS) info += "stylus ";
        if ((src & InputDevice.SOURCE_TOUCHPAD) == InputDevice.SOURCE_TOUCHPAD) info += "touchpad ";
        if ((src & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) info += "touchscreen ";
        if ((src & InputDevice.SOURCE_TRACKBALL) == InputDevice.SOURCE_TRACKBALL) info += "trackball ";
        if ((src & InputDevice.SOURCE_CLASS_JOYSTICK) == InputDevice.SOURCE_CLASS_JOYSTICK) info += "class joystick ";
        if ((src & InputDevice.SOURCE_CLASS_BUTTON) == InputDevice.SOURCE_CLASS_BUTTON) info += "class button ";
        if ((src & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER) info += "class pointer ";
        if ((src & InputDevice.SOURCE_CLASS_POSITION) == InputDevice.SOURCE_CLASS_POSITION) info += "class position ";
        if ((src & InputDevice.SOURCE_CLASS_TRACKBALL) == InputDevice.SOURCE_CLASS_TRACKBALL) info += "class trackball ";
        return info;
    }

    /**
     * Collects the controller axes of one motion event into locals that start at 0f, so an axis
     * reported as zero keeps that value. It then updates the d-pad, triggers and stick views from
     * them.
     */
    private void handleMotionEvent_controller(MotionEvent event) {

        // 摇杆1
        float axisX1 = 0f;
        float axisY1 = 0f;

        // 摇杆2模拟的摇杆
        float axisZ1 = 0f;
        float axisRZ1 = 0f;

        // 扳机
        float triggerLeft1 = 0f; //油门
        float triggerRight1 = 0f; // 刹车

        // 十字键位置
        float axisHatX = 0f;
        float axisHatY = 0f;


        // dbg gathers device, action, pointer and axis details as text. None of the view updates
        // below depend on it.
        String dbg = "GenericMotionEvent from " + printDevice(event.getDeviceId()) + " source " + printSource(event.getSource());

        int pointerCount= event.getPointerCount();
        String sAction;
        // getActionMasked strips the pointer index, so pointer down and up match their cases. An
        // unknown action is shown as the raw getAction number.
        int action=event.getActionMasked();
        switch( action ) {
            case MotionEvent.ACTION_DOWN: sAction="down"; break;
            case MotionEvent.ACTION_UP: sAction="up"; break;
            case MotionEvent.ACTION_CANCEL: sAction="cancel"; break;
            case MotionEvent.ACTION_OUTSIDE: sAction="outside"; break;
            case MotionEvent.ACTION_POINTER_DOWN: sAction="pointer_down"; break;
            case MotionEvent.ACTION_POINTER_UP: sAction="pointer_up"; break;
            case MotionEvent.ACTION_MOVE: sAction="move"; break;
            case MotionEvent.ACTION_HOVER_MOVE: sAction="hover_move"; break;
            case MotionEvent.ACTION_SCROLL: sAction="scroll"; break;
            case MotionEvent.ACTION_HOVER_ENTER: sAction="hover_enter"; break;
            case MotionEvent.ACTION_HOVER_EXIT: sAction="hover_exit"; break;
            default: sAction=""+event.getAction();
        }
        String actionInfo="action "+sAction;
        dbg+=", "+actionInfo;
        String pointerInfo="pointer count "+pointerCount;
        dbg+=" "+pointerInfo;
        String buttons="buttons "+event.getButtonState();
        dbg+=" "+buttons;
        String rawpos="RawX "+event.getRawX()+" RawY "+event.getRawY();
        dbg+=" "+rawpos;
        dbg+=" MetaState "+event.getMetaState();
        dbg+=" Flags "+event.getFlags();
        dbg+="\n";

        // Each pointer adds one line of geometry, followed by one line for each non-zero axis.
        for( int p=0; p<pointerCount; p++) {
            String pidInfo = "";
            pidInfo += "Pointer id " + event.getPointerId(p);
            pidInfo += " X " + event.getX(p);
            pidInfo += " Y " + event.getY(p);
            pidInfo += " pressure "+event.getPressure(p);
            pidInfo += " size "+event.getSize(p);
            pidInfo += " orientation "+event.getOrientation(p);
            pidInfo += " TouchMajor " + event.getTouchMajor(p);
            pidInfo += " TouchMinor " + event.getTouchMinor(p);
            pidInfo += " ToolMajor " + event.getToolMajor(p);
            pidInfo += " ToolMinor " + event.getToolMinor(p);
            pidInfo += "\n";
            dbg+=pidInfo;
            // Tries every axis id from 0 to 254 for this pointer. Only non-zero values are added
            // to dbg and picked up by the switch below.
            for( int a = 0; a < 255; a++ ) {
                float axisValue = event.getAxisValue( a, p );
                if( axisValue != 0.0 ) {
                    String axisInfo="";
                    axisInfo+="Axis "+a+" "+MotionEvent.axisToString(a)+": "+event.getAxisValue(a, p);

                    InputDevice device=InputDevice.getDevice(event.getDeviceId());
                    if( device!= null ) {
                        InputDevice.MotionRange mr = device.getMotionRange( a );
                        if( mr!= null ) {
                            axisInfo+=" range "+mr.getMin()+" to "+mr.getMax();
                            // The switch below replaces this range maximum with the axis value for
                            // the same id.
                            if( a == MotionEvent.AXIS_X ) axisX1 = mr.getMax();
                            if( a == MotionEvent.AXIS_Y ) axisY1 = mr.getMax();
                        }
                    }
                    axisInfo+="\n";
                    dbg+=axisInfo;

                    // Dispatches on the axis name. AXIS_X and AXIS_Y are read from the first
                    // pointer, and the other axes from pointer p.
                    switch(MotionEvent.axisToString(a)){
                        case "AXIS_X":{
                            axisX1 = event.getAxisValue(a);
                            break;
                        }
                        case "AXIS_Y":{
                            axisY1 = event.getAxisValue(a);
                            break;
                        }
                        case "AXIS_Z":{
                            axisZ1 = event.getAxisValue(a,p);
                            break;
                        }
                        case "AXIS_RZ":{
                            axisRZ1 = event.getAxisValue(a,p);
                            break;
                        }
                        case "AXIS_HAT_X":{
                            axisHatX = event.getAxisValue(a,p);
                            break;
                        }
                        case "AXIS_HAT_Y":{
                            axisHatY = event.getAxisValue(a,p);
                            break;
                        }
                        // Gas is stored in triggerLeft1 and brake in triggerRight1. The trigger
                        // ints below swap them back, so brake drives LT and gas drives RT.
                        case "AXIS_GAS":{
                            triggerLeft1 = event.getAxisValue(a,p);
                            break;
                        }
                        case "AXIS_BRAKE":{
                            triggerRight1 = event.getAxisValue(a,p);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }

        byte leftXValue = (byte) ( axisX1 > -1 ? 1 : (axisX1 == -1 ? 0 : -1 ));
        byte leftYValue = (byte) ( axisY1 > 1 ? 1 : (axisY1 == 1 ? 0 : -1 ));
        byte rightXValue = (byte) ( axisZ1 > -1 ? 1 : ( axisZ1 == -1 ? 0 : -1 ));
        byte rightYValue = (byte) ( axisRZ1 > 1 ? 1 : (axisRZ1 == 1 ? 0 : -1 ));

        // Example: a brake of 0.5 gives leftTrigger 127. A value under 1/255, such as 0.003,
        // truncates to 0 and counts as released.
        int leftTrigger = (int) (triggerRight1 * 255 );
        int rightTrigger = (int) (triggerLeft1 * 255 );

        setDirection(axisHatX,axisHatY);
        // The byte cast keeps the low eight bits, so for trigger values from 0 to 1 (ints 0 to
        // 255) the test is true exactly when the int is non-zero.
        setRtLt((byte) leftTrigger != 0, (byte) rightTrigger != 0);

        // Sticks are redrawn only while the hat is centred. Android reports stick-up as negative
        // Y, so both Y values are negated before refreshPosition.
        if(axisHatX == 0 && axisHatY == 0){
            handleLeft.refreshPosition(axisX1, -axisY1);
            handleRight.refreshPosition(axisZ1, -axisRZ1);
        }
    }
}
