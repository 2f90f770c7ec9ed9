/*
 * Inflates an on-screen game pad and turns each touch into an update of one shared tController
 * state, which is sent whole to the WhaleCloud engine after every change. The pad has face
 * buttons, a d-pad with diagonals, two joysticks, start, select and back, plus shoulder, trigger
 * and stick-click buttons. All listeners change the same player1 object. A control pressed on one
 * view therefore stays reported as held in packets sent by other controls until it is released.
 * The view is added to the engine once in the constructor; after that, toggle only shows or hides
 * it.
 */
package com.briteto.jingyun.zjvinson.gamecontroller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.miretix.util.HolderUtil;
import com.briteto.jingyun.miretix.util.VibratorUtil;
import com.briteto.jingyun.zjvinson.widget.JoystickView;
import com.briteto.jingyun.zjvinson.widget.VirtualButtonView;
import com.briteto.jingyun.zjvinson.widget.VirtualDirectionView;
import com.briteto.jyengine.WhaleCloud;
import com.briteto.jyengine.input.CInputProtocolController;
import com.briteto.jyengine.input.tController;

/**
 * 虚拟手柄
 */
public class VirtualGamePadController {
	private Activity activity;
	private View handleView;

	/**
	 * Single pad state shared by every listener and joystick, built with byte 0.
	 */
	private tController player1 = new tController((byte) 0);

	public VirtualGamePadController(Activity activity) {
		this.activity = activity;
		initHandle();
	}

	public void toggle(boolean isShow) {
		// GONE rather than INVISIBLE, so the hidden pad takes no layout space.
		handleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void initHandle() {
		LayoutInflater inflater = LayoutInflater.from(activity);
		handleView = inflater.inflate(R.layout.layout_virtual_gamepad, null, false);
		VirtualDirectionView dpadView = handleView.findViewById(R.id.vdv_dpad);
		VirtualButtonView buttonView = handleView.findViewById(R.id.vbv_button);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// 布局适配
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
		handleView.setLayoutParams(params);

		// 按键点击
		buttonView.setOnTouch(VirtualButtonView.ID_BTN_A, new CustomOnTouchListener((short) CInputProtocolController.BTN_A, false));
		buttonView.setOnTouch(VirtualButtonView.ID_BTN_B, new CustomOnTouchListener((short) CInputProtocolController.BTN_B, false));
		buttonView.setOnTouch(VirtualButtonView.ID_BTN_X, new CustomOnTouchListener((short) CInputProtocolController.BTN_X, false));
		buttonView.setOnTouch(VirtualButtonView.ID_BTN_Y, new CustomOnTouchListener((short) CInputProtocolController.BTN_Y, false));
		// The four cardinal views are kept so the diagonal listeners below can forward events to
		// them.
		View vUp = dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_UP, new CustomOnTouchListener((short) CInputProtocolController.BTN_UP, false));
		View vDown = dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_DOWN, new CustomOnTouchListener((short) CInputProtocolController.BTN_DOWN, false));
		View vLeft = dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_LEFT, new CustomOnTouchListener((short) CInputProtocolController.BTN_LEFT, false));
		View vRight = dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_RIGHT, new CustomOnTouchListener((short) CInputProtocolController.BTN_RIGHT, false));

		// Calling onTouchEvent on the two cardinal views drives their own touch handling, such as
		// pressed state, but not their OnTouchListener. The sent state therefore comes from this
		// listener's raw code 5 passed to setButton. isConsume is true, so this view keeps the
		// gesture.
		dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_UP_LEFT, new CustomOnTouchListener((short) 5, true) {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				vUp.onTouchEvent(event);
				vLeft.onTouchEvent(event);
				return super.onTouch(v, event);
			}
		});
		// Same pattern for up and right, with raw code 9.
		dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_UP_RIGHT, new CustomOnTouchListener((short) 9, true) {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				vUp.onTouchEvent(event);
				vRight.onTouchEvent(event);
				return super.onTouch(v, event);
			}
		});
		// Same pattern for down and left, with raw code 6.
		dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_DOWN_LEFT, new CustomOnTouchListener((short) 6, true) {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				vDown.onTouchEvent(event);
				vLeft.onTouchEvent(event);
				return super.onTouch(v, event);
			}
		});
		// Same pattern for down and right, with raw code 10.
		dpadView.setOnTouch(VirtualDirectionView.ID_IV_DPAD_DOWN_RIGHT, new CustomOnTouchListener((short) 10, true) {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				vDown.onTouchEvent(event);
				vRight.onTouchEvent(event);
				return super.onTouch(v, event);
			}
		});
		//摇杆
		JoystickView joystickView = handleView.findViewById(R.id.joystick_left);

		joystickView.setOnJoystickListener(new JoystickView.OnJoystickListener() {
			@Override
			public void onPosition(float x, float y) {
				LogUtil.d("stick " + x + "=" + y);
				// The third argument true routes x and y to the left stick; the right joystick
				// below passes false.
				player1.setXY(x, y, true);
				WhaleCloud.getInstance().sendGamepadStatus(player1);
			}

			@Override
			public void onVibrator() {

			}
		});

		JoystickView joystickRight = handleView.findViewById(R.id.joystick_right);
		joystickRight.setOnJoystickListener(new JoystickView.OnJoystickListener() {
			@Override
			public void onPosition(float x, float y) {
				LogUtil.d("stick " + x + "=" + y);
				// Writes the right stick into the same player1, so the packet also carries the
				// left stick's last position.
				player1.setXY(x, y, false);
				WhaleCloud.getInstance().sendGamepadStatus(player1);
			}

			@Override
			public void onVibrator() {

			}
		});

		Button start = handleView.findViewById(R.id.start);
		start.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_START, false));
		Button select = handleView.findViewById(R.id.select);
		// Select and back both map to BTN_BACK, so either one presses the same button.
		select.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_BACK, false));
		Button back = handleView.findViewById(R.id.back);
		back.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_BACK, false));

		Button lt = handleView.findViewById(R.id.lt);
		// 1024 is handled by the listener as the left-trigger marker: it sets bLeftTrigger instead
		// of calling setButton.
		lt.setOnTouchListener(new CustomOnTouchListener((short) 1024, false));
		Button lb = handleView.findViewById(R.id.lb);
		lb.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_L1, false));
		Button ls = handleView.findViewById(R.id.ls);
		ls.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_L3, false));

		Button rt = handleView.findViewById(R.id.rt);
		// 2048 is handled by the listener as the right-trigger marker: it sets bRightTrigger
		// instead of calling setButton.
		rt.setOnTouchListener(new CustomOnTouchListener((short) 2048, false));
		Button rb = handleView.findViewById(R.id.rb);
		rb.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_R1, false));
		Button rs = handleView.findViewById(R.id.rs);
		rs.setOnTouchListener(new CustomOnTouchListener((short) CInputProtocolController.BTN_R3, false));


		// Only these six buttons get the sizing pass at the end; start, select and back keep their
		// layout size.
		Button[] menuBtns = {
				lt, lb, ls, rt, rb, rs
		};
		WhaleCloud.getInstance().showCustomView(handleView, 2, false);

		// The d-pad and joystick are sized against the activity. The face-button children below
		// are sized against buttonView instead.
		HolderUtil.percent(activity, dpadView, 3, false);
		for (int i = 0; i < dpadView.getChildCount(); i++) {
			View childAt = dpadView.getChildAt(i);
			HolderUtil.percent(activity, childAt, 10, false);
		}

		HolderUtil.percent(activity, joystickView, 3, false);
		HolderUtil.percent(activity, buttonView, 2, false);
		for (int i = 0; i < buttonView.getChildCount(); i++) {
			HolderUtil.percent(buttonView, buttonView.getChildAt(i), 2, false);
		}
		for (Button button : menuBtns) {
			HolderUtil.percent(activity, button, 7, false);
		}
	}

	/**
	 * Sends a press on ACTION_DOWN and a release on ACTION_UP or ACTION_CANCEL; moves are ignored.
	 */
	private class CustomOnTouchListener implements View.OnTouchListener {
		/**
		 * Either a setButton code or one of the trigger markers, 1024 or 2048.
		 */
		private short code;
		/**
		 * Returned from every onTouch call, regardless of the action.
		 */
		private boolean isConsume;

		public CustomOnTouchListener(short code, boolean isConsume) {
			this.code = code;
			this.isConsume = isConsume;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			LogUtil.d("onTouch key " + event.getAction() + "code :" + code);
			// A press stores -1 in the trigger field for a trigger marker; any other code is set
			// through setButton.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (this.code==1024){
					player1.bLeftTrigger=-1;
				}else if (this.code==2048){
					player1.bRightTrigger=-1;
				}else {
					player1.setButton(code, true);
				}

				// Vibrates for 5 ms only on press, not on release.
				VibratorUtil.vibrate(5);

				WhaleCloud.getInstance().sendGamepadStatus(player1);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Release undoes the press: the trigger returns to 0, or the button is cleared.
				if (this.code==1024){
					player1.bLeftTrigger=0;
				}else if (this.code==2048){
					player1.bRightTrigger=0;
				}else {
					player1.setButton(code, false);
				}


				WhaleCloud.getInstance().sendGamepadStatus(player1);
			}
			// With false, the view's own onTouchEvent also runs, e.g. to show pressed state. The
			// diagonals pass true.
			return isConsume;
		}
	}
}
