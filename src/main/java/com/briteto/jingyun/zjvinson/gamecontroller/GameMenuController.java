/*
 * Builds a full-screen horizontal menu of seven round icon items: a main settings item plus game
 * pad, mouse, touch pad, keyboard, vibrator and exit. It hands the menu to the WhaleCloud engine
 * as a custom view. The constructor fetches items by indexes 0 to count minus 1, and setEnable
 * fetches the vibrator item by MENU_VIBRATOR, so the ids 0 to 6 line up with those lookups. Clicks
 * reach whatever listener is set through setOnMenuClickListener.
 */
package com.briteto.jingyun.zjvinson.gamecontroller;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.briteto.jingyun.R;
import com.briteto.jingyun.utils.ScreenUtil;
import com.briteto.jingyun.miretix.widget.HorizontalMenuView;
import com.briteto.jyengine.WhaleCloud;

public class GameMenuController {

	public static final int MENU_MAIN = 0;
	public static final int MENU_GAME_PAD = 1;
	public static final int MENU_MOUSE = 2;
	public static final int MENU_TOUCH_PAD = 3;
	public static final int MENU_KEYBOARD = 4;
	public static final int MENU_VIBRATOR = 5;
	public static final int MENU_EXIT = 6;
	/**
	 * 横向菜单
	 */
	private final HorizontalMenuView vmv;
	private final int menuSize;

	public GameMenuController(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		LayoutInflater inflate = LayoutInflater.from(activity);
		View rootView = inflate.inflate(R.layout.layout_game_set, null, false);
		// Sizes the root to the full display in pixels, so the overlay spans the screen.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
		rootView.setLayoutParams(params);

		vmv = rootView.findViewById(R.id.vmv);
		// 添加横向菜单
		menuSize = ScreenUtil.dp2px(activity, 60);
		vmv.setMainMenu(MENU_MAIN, R.drawable.icon_game_set_setting, 0, menuSize, menuSize)
				.addMenu(MENU_GAME_PAD, R.drawable.icon_game_set_gamepad, menuSize, menuSize)
				.addMenu(MENU_MOUSE, R.drawable.icon_game_set_mouse, menuSize, menuSize)
				.addMenu(MENU_TOUCH_PAD, R.drawable.icon_game_set_touchpad, menuSize, menuSize)
				.addMenu(MENU_KEYBOARD, R.drawable.icon_game_set_keyboard, menuSize, menuSize)
		;
		//振动反馈
		vmv.addMenu(MENU_VIBRATOR, R.drawable.icon_game_set_vibrator, menuSize, menuSize)
				.addMenu(MENU_EXIT, R.drawable.icon_game_set_exit, menuSize, menuSize);

		WhaleCloud.getInstance().showCustomView(rootView, 3, false);

		// Runs after all seven items are added, so every item, the main one included, gets the
		// translucent black circle background.
		for (int i = 0; i < vmv.getViewCount(); i++) {
			vmv.getMenu(i).setBackgroundResource(R.drawable.shape_circle_alpha_88black);
		}

	}

	public void setEnable(boolean isEnable) {
		ImageView menu = vmv.getMenu(MENU_VIBRATOR);
		// FIT_CENTER keeps both the icon and the forbid shape scaled inside the item's bounds.
		menu.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (isEnable) {
			menu.setImageResource(R.drawable.icon_game_set_vibrator);
		} else {
			// Disabling swaps in the forbid shape; enabling again restores the vibrator icon.
			menu.setImageResource(R.drawable.shape_forbid);
		}
	}

	public void setOnMenuClickListener(HorizontalMenuView.OnMenuClickListener listener) {
		vmv.setOnMenuClickListener(listener);
	}
}
