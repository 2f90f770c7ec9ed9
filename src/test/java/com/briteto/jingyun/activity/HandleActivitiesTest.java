/*
 * Drives the gamepad screens opened from the handle list, with a pad faked by AppDriver on device
 * id 5. The check screen lights keys, moves its stick view, and closes on unplug or a select
 * press. The repair screen records one input per cloud key code and saves it, and the default
 * action restores the mapping. Keys arrive as key events from SOURCE and hats, triggers and sticks
 * as motion events, so both input paths are covered.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.cloudgame.handle.HandleKeyCode;
import com.briteto.jingyun.AppTest;
import com.briteto.jingyun.R;
import com.briteto.jingyun.widget.HandleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HandleActivitiesTest extends AppTest {
    /**
     * Device id used for every event of the first pad.
     */
    private static final int PAD = 5;
    /**
     * Source flags given to key events so that they read as coming from a gamepad.
     */
    private static final int SOURCE = InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK | InputDevice.SOURCE_DPAD;

    /** The list shows the pad plugged in; choosing it and one of the dialog's actions opens that screen. */
    private void open(String action) {
        driver.start(new Intent(driver.app, HandleListActivity.class));
        driver.addGamepad(PAD, "Xbox Wireless Controller");
        // The list item appears once the pad is added, labelled as player 1 with the device name.
        assertEquals("玩家1  Xbox Wireless Controller", ((TextView) driver.find("handle_item")).getText().toString());
        driver.click("handle_item");
        driver.click(action);
    }

    /**
     * Returns the resource id the view's drawable was created from, so pressed and normal images
     * can be compared as R.drawable ids.
     */
    private int image(String id) {
        return shadowOf(((ImageView) driver.find(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A motion event of the pad that carries a single axis, used for the hat and trigger steps.
     */
    private void move(int axis, float value) {
        driver.deviceMotion(PAD, new int[]{axis}, new float[]{value});
    }

    @Test
    public void checkLightsAPressedKeyAndMovesTheStick() {
        open("set_check");
        assertTrue(driver.top() instanceof HandleCheckActivity);

        driver.deviceKey(PAD, SOURCE, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.ACTION_DOWN);
        assertEquals(R.drawable.shoubing_a_1, image("button_a"));
        driver.deviceKey(PAD, SOURCE, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.ACTION_UP);
        assertEquals(R.drawable.shoubing_a, image("button_a"));

        HandleView stick = (HandleView) driver.find("handle_left");
        // The stick's rest position is taken as the centre. Full right and full up (x 1, y -1)
        // must put the knob at twice the centre in x and at 0 in y.
        float centre = stick.currentX;
        assertTrue(centre > 0);
        driver.deviceMotion(PAD, new int[]{MotionEvent.AXIS_X, MotionEvent.AXIS_Y}, new float[]{1f, -1f});
        assertEquals(2 * centre, stick.currentX, 0.01f);
        assertEquals(0f, stick.currentY, 0.01f);
    }

    @Test
    public void rtHeldAsAKeyStaysThroughAStickMoveAndWithBackClosesTheCheck() {
        open("set_check");
        // R2 goes down as a key, then a stick moves on AXIS_X. The rt image must stay pressed
        // rather than being reset by the motion event.
        driver.deviceKey(PAD, SOURCE, KeyEvent.KEYCODE_BUTTON_R2, KeyEvent.ACTION_DOWN);
        move(MotionEvent.AXIS_X, 0.5f);
        assertEquals(R.drawable.shoubing_rt_1, image("rt"));
        // A select press on the check screen returns to the list.
        driver.deviceKey(PAD, SOURCE, KeyEvent.KEYCODE_BUTTON_SELECT, KeyEvent.ACTION_DOWN);
        assertTrue(driver.top() instanceof HandleListActivity);
    }

    @Test
    public void unpluggingThePadClosesTheCheckScreen() {
        open("set_check");
        // Removing the device closes the check screen, and the list falls back to its empty text.
        driver.removeDevice(PAD);
        assertTrue(driver.top() instanceof HandleListActivity);
        assertEquals("未检测到手柄,请连接手柄", ((TextView) driver.find("handle_empty")).getText().toString());
    }

    @Test
    public void repairWalksEveryKeySwapsADuplicateAndSaves() {
        open("set_repair");
        // Each cloud key code is asked for in array order. The switch sends the input that a pad
        // with hat and trigger axes would produce for it.
        for (int code : HandleKeyCode.KEY_CODES_CLOUD) {
            switch (code) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // the hat held up while the stick moves is one press
                    move(MotionEvent.AXIS_HAT_Y, -1f);
                    // The prompt then names the next key (down), showing that the combined event
                    // counted as one press.
                    driver.deviceMotion(PAD, new int[]{MotionEvent.AXIS_HAT_Y, MotionEvent.AXIS_X}, new float[]{-1f, 0.3f});
                    assertEquals("设置[下]", ((TextView) driver.find("toast")).getText().toString());
                    move(MotionEvent.AXIS_HAT_Y, 0f);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    move(MotionEvent.AXIS_HAT_Y, 1f);
                    move(MotionEvent.AXIS_HAT_Y, 0f);
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    move(MotionEvent.AXIS_HAT_X, code == KeyEvent.KEYCODE_DPAD_LEFT ? -1f : 1f);
                    move(MotionEvent.AXIS_HAT_X, 0f);
                    break;
                case KeyEvent.KEYCODE_BUTTON_L2:
                    move(MotionEvent.AXIS_BRAKE, 1f);
                    move(MotionEvent.AXIS_BRAKE, 0f);
                    break;
                case KeyEvent.KEYCODE_BUTTON_R2:
                    // The gas axis is left at 1, with no release sent before the next key.
                    move(MotionEvent.AXIS_GAS, 1f);
                    break;
                case KeyEvent.KEYCODE_BUTTON_A:
                    // B pressed where A is asked for: A and B swap their codes
                    driver.deviceKey(PAD, SOURCE, KeyEvent.KEYCODE_BUTTON_B);
                    assertEquals("与当前[B]键的键值相同,已互相交换键值",
                            ((TextView) driver.find("snackbar_text")).getText().toString());
                    break;
                case KeyEvent.KEYCODE_BUTTON_B:
                    // B's turn gets A, which completes the swap checked after saving.
                    driver.deviceKey(PAD, SOURCE, KeyEvent.KEYCODE_BUTTON_A);
                    break;
                default:
                    driver.deviceKey(PAD, SOURCE, code);
            }
        }
        driver.click("confirm");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof HandleListActivity);

        // the pad's mapping, and player 1's in a game (the slots of the engine's handle scan)
        GameHandleBind bind = GameHandleBind.getInstance(driver.app);
        // Both the mapping for device id 5 and the first player slot must hold the codes in
        // KEY_CODES_CLOUD order, with A and B exchanged and every other code mapped to itself.
        for (GamePlayer player : new GamePlayer[]{bind.getGamepLayer(PAD), bind.getPlayers()[0]}) {
            for (int i = 0; i < HandleKeyCode.KEY_CODES_CLOUD.length; i++) {
                int code = HandleKeyCode.KEY_CODES_CLOUD[i];
                assertEquals(code == KeyEvent.KEYCODE_BUTTON_A ? KeyEvent.KEYCODE_BUTTON_B
                                : code == KeyEvent.KEYCODE_BUTTON_B ? KeyEvent.KEYCODE_BUTTON_A : code,
                        player.getHandleKeys().get(i).getMappingKeyCode());
            }
        }

        // a pad with no hat or trigger axes sends its D-pad and triggers as keys
        int keysOnly = InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_DPAD;
        // A second pad, id 6, without the joystick source. It shows as the second list item.
        driver.addDevice(6, "Key Pad", keysOnly);
        driver.click("handle_item@1");
        driver.click("set_repair");
        for (int code : HandleKeyCode.KEY_CODES_CLOUD) {
            // Every code is pressed as a key, so this pad's D-pad and triggers are recorded from
            // key events.
            driver.deviceKey(6, keysOnly, code);
        }
        driver.click("confirm");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After the key-only pass, slot 15 of this pad's mapping holds R2.
        assertEquals(KeyEvent.KEYCODE_BUTTON_R2, bind.getGamepLayer(6).getHandleKeys().get(15).getMappingKeyCode());

        // the dialog's default action puts the default mapping back
        driver.click("handle_item");
        driver.click("set_default");
        assertEquals("已恢复默认按键", ShadowToast.getTextOfLatestToast());
        // Every slot of pad 5 is back to its own code, which undoes the A/B swap.
        for (int i = 0; i < HandleKeyCode.KEY_CODES_CLOUD.length; i++) {
            assertEquals(HandleKeyCode.KEY_CODES_CLOUD[i], bind.getGamepLayer(PAD).getHandleKeys().get(i).getMappingKeyCode());
        }
    }
}
