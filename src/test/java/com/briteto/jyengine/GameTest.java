/*
 * Plays cloud games from a feedback screen against the test server's play and signaling endpoints
 * and checks what the app sends back. Each test starts with FeedBackActivity on top and an empty
 * record of data-channel frames. The @After step stops any game still in GameActivity, so the next
 * test starts clean. Tests cover queueing and stops by Back, by the server and by a stop with no
 * message, as well as signaling reconnects and the bytes sent for pads, keyboard, mouse and the
 * on-screen pad and keyboard. The server's recorded lists are read only while holding the server's
 * monitor.
 */
package com.briteto.jyengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.input.InputManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.briteto.jingyun.AppTest;
import com.briteto.jingyun.activity.FeedBackActivity;
import com.briteto.jingyun.activity.StoreMainActivity;
import com.briteto.jingyun.miretix.FloatScrollWindow;
import com.briteto.jingyun.miretix.widget.HorizontalMenuView;
import com.briteto.jingyun.utils.FloatWindowApp;
import com.briteto.jingyun.zjvinson.gamecontroller.GameMenuController;
import com.briteto.jingyun.zjvinson.widget.JoystickView;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.ms.OkWebSocketChannel;
import com.briteto.jyengine.ms.SignalingClient;
import com.briteto.jyengine.ms.SignalingEvents;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.DataChannel;

import standin.PlayApi;

/**
 * Playing a game as the detail screen's play button starts it: ApiRequest.startGame with a
 * GameCallback, against the server stand-in and the stand-in WebRTC engine.
 */
public class GameTest extends AppTest {

    @Before
    public void openAScreen() {
        // DataChannel.frames is static, so frames left by an earlier test are cleared before this
        // one starts.
        DataChannel.frames.clear();
        // FeedBackActivity is the screen a game returns to; tests wait for it to be on top again
        // to know a game has ended.
        driver.start(new Intent(driver.app, FeedBackActivity.class));
    }

    /** A test leaves no game running into the next one. */
    @After
    public void endTheGame() {
        if (driver.top() instanceof GameActivity) {
            // _stopGame is called directly, and the wait then gives GameActivity up to 10 s to
            // leave before the next test.
            WhaleCloud.getInstance()._stopGame("test over");
            driver.waitUntil(() -> !(driver.top() instanceof GameActivity), 10000);
        }
    }

    /**
     * GameActivity being on top is not enough. The assertion message ties an empty statesTextView
     * to the stream being up, and the test waits up to 20 s for both.
     */
    private void playUntilConnected(String gameKey) {
        driver.play(gameKey);
        assertTrue("the stream comes up and the state text clears", driver.waitUntil(() -> driver.top() instanceof GameActivity
                && ((GameActivity) driver.top()).statesTextView.getText().length() == 0, 20000));
    }

    /**
     * True when any report the server logged carries the given code; the list is read under the
     * server's monitor, like every other read of its records.
     */
    private boolean reported(String code) {
        synchronized (server) {
            for (Map<String, String> report : server.play.reports) {
                if (report.get("code").equals(code)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void aQueuedStartReportsItsPlaceAsJson() {
        // With racing marked full at 1, the start is queued and the JSON report carries queue_pos
        // 1.
        server.play.markFull("racing", 1);
        driver.play("racing");
        assertTrue(driver.waitUntil(() -> reported("game_event"), 5000));
        synchronized (server) {
            assertEquals("51102| {\"play_queue_id\":1,\"queue_pos\":1}", server.play.reports.get(0).get("body"));
        }
        // Cancelling the queue leaves nothing waiting for the next test, which @After would not
        // stop because no GameActivity is on top.
        WhaleCloud.getInstance().cancelQueue(null);
    }

    @Test
    public void aStopWithNoMessageStillEndsTheGame() {
        playUntilConnected("tank");
        // A null message must not keep the game from ending and reporting game_quit.
        WhaleCloud.getInstance()._stopGame(null);
        assertTrue(driver.waitUntil(() -> driver.top() instanceof FeedBackActivity, 10000));
        assertTrue(reported("game_quit"));
    }

    /**
     * Counts the sign_in messages the server received; "<- " marks messages from the app, as the
     * order of a session's start shows.
     */
    private int signIns() {
        synchronized (server) {
            return Collections.frequency(server.play.signaling, "<- sign_in");
        }
    }

    @Test
    public void aCloseFromTheMessageServerLetsItsClientSignInAgain() {
        JyConfig.getInstance().msUrl = server.baseUrl().replace("http://", "ws://") + "ms";
        boolean[] closed = {false};
        // A dynamic proxy implements every SignalingEvents callback, returns null from each and
        // only notes whether onChannelClose was called.
        SignalingClient client = new SignalingClient((SignalingEvents) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SignalingEvents.class}, (proxy, method, args) -> {
                    closed[0] |= method.getName().equals("onChannelClose");
                    return null;
                }));
        client.connectToMS();
        assertTrue(driver.waitUntil(() -> signIns() == 1, 5000));

        // hangUp closes the connection from the server's side; the client must report
        // onChannelClose and then sign in a second time on the next connectToMS.
        server.play.hangUp();
        assertTrue("the client answers the server's close", driver.waitUntil(() -> closed[0], 5000));
        client.connectToMS();
        assertTrue("and connects again when asked", driver.waitUntil(() -> signIns() == 2, 5000));
        client.close();
    }

    @Test
    public void aChannelDisconnectedBeforeItOpensClosesItsSocket() {
        // disconnect follows connect with no wait, so the socket is still opening when it is asked
        // to close; 2 s later the server must list no connection.
        OkWebSocketChannel channel = new OkWebSocketChannel(null);
        channel.connect(server.baseUrl().replace("http://", "ws://") + "ms");
        channel.disconnect(false);
        driver.waitFor(2000);
        synchronized (server) {
            assertTrue(server.play.connections.isEmpty());
        }
    }

    @Test
    public void aGameStoppedWhileItsMessageServerReconnectsOpensNoNewConnection() {
        playUntilConnected("tank");
        // an SDP message without its body: the signaling channel errors, the reconnect waits 30 s
        server.play.push("rtc_sdp", 0, "");
        // The 1 s wait lets the broken SDP take effect, so the stop falls inside the 30 s
        // reconnect wait.
        driver.waitFor(1000);
        WhaleCloud.getInstance()._stopGame("during the reconnect");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof FeedBackActivity, 10000));

        // waitUntil returns false after 32 s, past the 30 s reconnect delay, which shows the
        // stopped game never signed in again.
        assertFalse(driver.waitUntil(() -> signIns() > 1, 32000));
    }

    @Test
    public void aGameStartsConnectsReportsAndEndsByBack() {
        playUntilConnected("tank");

        // The first session the server recorded is this game's; its state moves from started to
        // stopped when Back is confirmed.
        PlayApi.Session session = server.play.sessions.get(0);
        assertEquals("started", session.state);
        synchronized (server) {
            // Sign in and its ack come first, then start_game both ways, then the app's rtc_sdp
            // offer; the answer's position is not fixed, so it is only checked to be present.
            assertEquals(Arrays.asList("<- sign_in", "-> sign_in_ack", "<- start_game", "-> start_game", "<- rtc_sdp"),
                    server.play.signaling.subList(0, 5));
            assertTrue("the offer is answered", server.play.signaling.contains("-> rtc_sdp"));
        }
        assertTrue("heartbeat, service quality and service info reach the server", driver.waitUntil(
                () -> reported("gaming") && !server.play.qualities.isEmpty() && !server.play.infos.isEmpty(), 5000));
        // The service-quality report carries the sc_id of the session the server opened.
        assertEquals(String.valueOf(session.scId), server.play.qualities.get(0).get("sc_id"));
        assertEquals("stand-in (no video)", server.play.infos.get(0).get("video_decoder"));

        driver.back();
        // android:button1 is the dialog's positive button, which confirms the exit.
        assertEquals("是否确认退出？", ((TextView) driver.find("android:message")).getText().toString());
        driver.click("android:button1");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof FeedBackActivity, 10000));
        assertEquals("stopped", session.state);
        synchronized (server) {
            assertTrue(server.play.signaling.contains("<- stop_game"));
        }
        assertTrue(reported("game_quit"));
    }

    @Test
    public void padKeyboardAndMouseEachSendTheirFrame() {
        driver.addGamepad(5, "USB Gamepad");
        playUntilConnected("tank");
        // Frames sent while connecting are dropped, so only the inputs below are compared.
        DataChannel.frames.clear();

        // InputController: 01, length 16, gamepad, gamepad type; player 0, buttons 0x1000 (A), triggers, sticks
        driver.deviceKey(5, InputDevice.SOURCE_GAMEPAD, KeyEvent.KEYCODE_BUTTON_A);
        // CInputProtocolKeyboard: 01, length 6, keyboard, button type; key 0x41 ('A'), down 1 / up 0
        driver.key(KeyEvent.KEYCODE_A);
        // CInputProtocolMouse: 01, length 11, mouse, mouse event; x, y scaled to 0..10000 of the screen, dx, dy, buttons, scroll
        driver.addDevice(20, "USB Mouse", InputDevice.SOURCE_MOUSE);
        // 960, 540 becomes 0x1388, that is 5000 of 10000, on both axes: the middle of the screen.
        driver.mouseMove(20, 960, 540);

        // Each key gives a down frame and an up frame, and the mouse move gives one frame. The
        // second byte counts the bytes after the first: 0x10 is 16 for a pad frame, 06 for a key,
        // 0x0b is 11 for the mouse.
        assertEquals(Arrays.asList(
                "01 10 03 02 00 10 00 00 00 00 00 00 00 00 00 00 00",
                "01 10 03 02 00 00 00 00 00 00 00 00 00 00 00 00 00",
                "01 06 01 01 00 41 01",
                "01 06 01 01 00 41 00",
                "01 0b 02 08 13 88 13 88 00 00 00 00"), DataChannel.frames);
    }

    @Test
    public void afterTheSplashAPadOfTheServersBlackListSendsNothingAndThePadBesideItIsTheFirstPlayer() {
        // Starting from the splash makes the app load api/loading, whose black-list then applies
        // to the pads added next.
        driver.startLauncher();
        assertTrue(driver.waitUntil(() -> driver.top() instanceof StoreMainActivity, 15000));
        // the stand-in's api/loading black-lists the key words virtual and fpc
        driver.addGamepad(6, "Gamepad virtual 1");
        // This pad is not black-listed and becomes player 0 although it was added second, as its
        // frames show.
        driver.addGamepad(7, "Xbox Wireless Controller");
        playUntilConnected("tank");
        DataChannel.frames.clear();

        // Pad 6's A press must send no frame at all; only pad 7's B press and release appear.
        driver.deviceKey(6, InputDevice.SOURCE_GAMEPAD, KeyEvent.KEYCODE_BUTTON_A);
        driver.deviceKey(7, InputDevice.SOURCE_GAMEPAD, KeyEvent.KEYCODE_BUTTON_B);

        // player 0, buttons 0x2000 (B)
        assertEquals(Arrays.asList(
                "01 10 03 02 00 20 00 00 00 00 00 00 00 00 00 00 00",
                "01 10 03 02 00 00 00 00 00 00 00 00 00 00 00 00 00"), DataChannel.frames);
    }

    @Test
    public void theMenuShowsTheVirtualPadAndKeyboardWhoseKeysSendTheirFrames() {
        playUntilConnected("racing");
        DataChannel.frames.clear();
        // vmv is the in-game HorizontalMenuView; its main menu opens the entries for the on-screen
        // pad and keyboard.
        HorizontalMenuView menu = (HorizontalMenuView) driver.find("vmv");

        // Each time, the main menu is opened and the pad or keyboard picked, then its A or q key
        // is pressed.
        tap(menu.mainMenu);
        tap(menu.getMenu(GameMenuController.MENU_GAME_PAD));
        tap(driver.find("A"));
        tap(menu.mainMenu);
        tap(menu.getMenu(GameMenuController.MENU_KEYBOARD));
        tap(driver.find("q"));

        // The on-screen A sends the same pad frames as a physical A, and q gives key 0x51 ('Q')
        // where a physical A gives 0x41.
        assertEquals(Arrays.asList(
                "01 10 03 02 00 10 00 00 00 00 00 00 00 00 00 00 00",
                "01 10 03 02 00 00 00 00 00 00 00 00 00 00 00 00 00",
                "01 06 01 01 00 51 01",
                "01 06 01 01 00 51 00"), DataChannel.frames);
    }

    /** A finger on the middle of the part of the view that is on the screen. */
    private void tap(View view) {
        // getGlobalVisibleRect returns false for a view with no part on screen, so the assertion
        // stops a tap on a hidden view.
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        driver.tap(shown.exactCenterX(), shown.exactCenterY());
    }

    @Test
    public void aStopFromTheServerEndsTheGame() {
        playUntilConnected("tank");

        // A stop_game pushed by the server must end the game by itself, with no Back and no
        // _stopGame from the app.
        server.play.push("stop_game", 0, "");

        assertTrue(driver.waitUntil(() -> driver.top() instanceof FeedBackActivity, 10000));
        assertEquals("stopped", server.play.sessions.get(0).state);
        assertTrue(reported("game_quit"));
    }

    @Test
    public void aKeyTriggerPadKeepsItsHeldL2AndEachWheelStepIsSent() {
        // a pad with sticks but no trigger axis: L2 and R2 are keys only
        InputDevice.Builder pad = new InputDevice.Builder().setId(8).setName("Key Trigger Pad").setExternal(true)
                .setSources(InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK | InputDevice.SOURCE_DPAD);
        pad.addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0.01f, 0.01f, 0f);
        pad.addMotionRange(MotionEvent.AXIS_Y, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0.01f, 0.01f, 0f);
        shadowOf((InputManager) driver.app.getSystemService(Context.INPUT_SERVICE)).addInputDevice(pad.build());
        // scanHandles runs again so the pad added to the InputManager is known before the game
        // begins.
        GameHandleManage.scanHandles(driver.app);
        playUntilConnected("tank");
        DataChannel.frames.clear();

        // L2 is pressed and never released; the stick move that follows must keep LT at 0xff.
        driver.deviceKey(8, InputDevice.SOURCE_GAMEPAD, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.ACTION_DOWN);
        // X at 0.5 becomes 0x3fff, that is 16383, about half of 32767, in the left stick's X
        // bytes.
        driver.deviceMotion(8, new int[]{MotionEvent.AXIS_X}, new float[]{0.5f});
        // two wheel steps up at the screen's middle, the mouse not moving
        MotionEvent.PointerProperties mouse = new MotionEvent.PointerProperties();
        mouse.toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        at.x = 960;
        at.y = 540;
        at.setAxisValue(MotionEvent.AXIS_VSCROLL, 1f);
        for (int i = 0; i < 2; i++) {
            // Each ACTION_SCROLL carries AXIS_VSCROLL 1 from a mouse-type pointer with
            // SOURCE_MOUSE, so each one becomes a mouse frame with scroll 1.
            driver.top().dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1,
                    new MotionEvent.PointerProperties[]{mouse}, new MotionEvent.PointerCoords[]{at}, 0, 0, 1f, 1f, 20, 0,
                    InputDevice.SOURCE_MOUSE, 0));
        }
        driver.settle();

        // LT stays 0xff while the left stick moves; scroll 1 in each mouse frame
        assertEquals(Arrays.asList(
                "01 10 03 02 00 00 00 ff 00 00 00 00 00 00 00 00 00",
                "01 10 03 02 00 00 00 ff 00 3f ff 00 00 00 00 00 00",
                "01 0b 02 08 13 88 13 88 00 00 00 01",
                "01 0b 02 08 13 88 13 88 00 00 00 01"), DataChannel.frames);
    }

    @Test
    public void aFullGameQueuesThenOffersThePlace() {
        // Marked full, the game queues this device at place 1 and opens no session until the queue
        // reaches it.
        server.play.markFull("racing", 1);
        FloatWindowApp app = (FloatWindowApp) driver.app;

        driver.play("racing");
        // The queue window's first child shows the place, and a play click while queued shows the
        // same text as a toast.
        assertEquals("排队中，当前第1位", ((TextView) app.fwQueue.getChildAt(0)).getText().toString());
        assertTrue("a play click while queued goes to the queue window", app.performClickFwQueue());
        assertEquals("排队中，当前第1位", ShadowToast.getTextOfLatestToast());
        assertTrue(server.play.sessions.isEmpty());

        assertTrue("QueueSuccessDialog comes when the queue reaches this device",
                driver.waitUntil(() -> driver.topDialog() != null, 15000));
        // Once the dialog is up, the queue window no longer takes a click.
        assertFalse(app.performClickFwQueue());
        // The dialog's enter button starts the queued game, and the session the server opens is
        // for racing.
        driver.click("进入游戏");

        assertTrue(driver.waitUntil(() -> driver.top() instanceof GameActivity, 10000));
        assertEquals("racing", server.play.sessions.get(0).gameKey);
    }

    /** A finger goes down at the first point, moves through the others and lifts (or is cancelled) at the last. */
    private void touch(View view, int lastAction, float... points) {
        // points holds x, y pairs: the first pair is ACTION_DOWN, the last is lastAction and the
        // rest are ACTION_MOVE, so two pairs give a down and then an immediate up or cancel.
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? lastAction : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(0, 0, action, points[i], points[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        driver.settle();
    }

    @Test
    public void aCancelledTouchReleasesThePadButtonAndTheKeyAndTheControlsFitTheirPictures() {
        playUntilConnected("racing");
        DataChannel.frames.clear();
        HorizontalMenuView menu = (HorizontalMenuView) driver.find("vmv");

        tap(menu.mainMenu);
        tap(menu.getMenu(GameMenuController.MENU_GAME_PAD));
        // Down then cancel at 10, 10: a cancelled touch must still send the release, as the frames
        // below show.
        touch(driver.find("A"), MotionEvent.ACTION_CANCEL, 10, 10, 10, 10);
        tap(menu.mainMenu);
        tap(menu.getMenu(GameMenuController.MENU_KEYBOARD));
        touch(driver.find("q"), MotionEvent.ACTION_CANCEL, 10, 10, 10, 10);

        assertEquals(Arrays.asList(
                "01 10 03 02 00 10 00 00 00 00 00 00 00 00 00 00 00",
                "01 10 03 02 00 00 00 00 00 00 00 00 00 00 00 00 00",
                "01 06 01 01 00 51 01",
                "01 06 01 01 00 51 00"), DataChannel.frames);

        TextView caps = (TextView) driver.find("btn_keyboard_caps");
        // The caps key draws its icon as an ImageSpan on its first character; the bitmap must be
        // half the key's width, within 1 px.
        Bitmap icon = ((BitmapDrawable) ((Spanned) caps.getText()).getSpans(0, 1, ImageSpan.class)[0].getDrawable()).getBitmap();
        assertEquals("the icon fills half the key", caps.getWidth() / 2f, icon.getWidth(), 1);

        // A JoystickView is measured and laid out at 300 by 300 with nothing asserted, so it only
        // has to do this without throwing.
        JoystickView stick = new JoystickView(driver.top());
        stick.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        stick.layout(0, 0, 300, 300);
    }

    @Test
    public void aDragOfTheQueueWindowIsNoClickAndTheNextTapIs() {
        server.play.markFull("racing", 1);
        FloatWindowApp app = (FloatWindowApp) driver.app;
        driver.play("racing");
        // The test waits for fwQueue because the queue window may appear only after play returns.
        assertTrue(driver.waitUntil(() -> app.fwQueue != null, 5000));
        FloatScrollWindow window = app.fwQueue;
        int toasts = ShadowToast.shownToastCount();

        // A drag of 200 px straight down, from y 20 to 220, must not count as a click.
        touch(window, MotionEvent.ACTION_UP, 100, 20, 100, 220, 100, 220);
        assertEquals("a drag straight down shows no toast", toasts, ShadowToast.shownToastCount());
        // A move of 1 px on each axis stays a tap, so exactly one toast with the queue place
        // follows.
        touch(window, MotionEvent.ACTION_UP, 100, 20, 101, 21, 101, 21);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("排队中，当前第1位", ShadowToast.getTextOfLatestToast());
    }
}
