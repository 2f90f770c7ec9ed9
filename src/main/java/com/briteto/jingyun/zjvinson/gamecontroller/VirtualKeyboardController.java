/*
 * Inflates a full-screen virtual keyboard, hidden at first, and registers it with the WhaleCloud
 * engine. It turns touches on its keys into Android KeyEvents sent through sendKeyBoardStatus.
 * Each key view must carry its key code as an Integer tag stored under its own view id. Each time
 * toggle shows the keyboard, it first resets the key icons with updateBtnIcon(0).
 */
package com.briteto.jingyun.zjvinson.gamecontroller;

import android.app.Activity;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.briteto.jingyun.R;
import com.briteto.jingyun.zjvinson.widget.VirtualKeyboardView;
import com.briteto.jyengine.WhaleCloud;

public class VirtualKeyboardController {

	private final View keyboardView;
	private final VirtualKeyboardView vkv;

	public VirtualKeyboardController(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		LayoutInflater inflater = LayoutInflater.from(activity);
		keyboardView = inflater.inflate(R.layout.layout_virtual_key_board, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
		keyboardView.setLayoutParams(params);

		// Starts hidden, so the keyboard appears only after toggle(true).
		keyboardView.setVisibility(View.GONE);
		vkv = keyboardView.findViewById(R.id.vkv);

		vkv.setOnVirtualKeyboardListener((v, event) -> {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				long now = SystemClock.uptimeMillis();
				// Down time and event time are both now; the key code comes from the view's tag,
				// with repeat count 0.
				KeyEvent e = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, (int) v.getTag(v.getId()), 0);
				return WhaleCloud.getInstance().sendKeyBoardStatus(e);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				long now = SystemClock.uptimeMillis();
				KeyEvent e = new KeyEvent(now, now, KeyEvent.ACTION_UP, (int) v.getTag(v.getId()), 0);
				return WhaleCloud.getInstance().sendKeyBoardStatus(e);
			}
			// Other actions, such as MOVE, are not forwarded and report false.
			return false;
		});

		WhaleCloud.getInstance().showCustomView(keyboardView, 4, false);

	}

	public void toggle(boolean isShow) {
		if (isShow) {
			vkv.updateBtnIcon(0);
		}
		keyboardView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

}
