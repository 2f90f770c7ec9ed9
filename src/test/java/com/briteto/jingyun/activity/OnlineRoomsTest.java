/*
 * Logs in through the login screen before each test, then drives the hall, owner and guest room
 * screens while a SecondPlayer acts on the same server. The tests read rooms from
 * server.online.rooms by number, with 1001 as the first room created. endTheGame stops any game
 * left on top so the next test starts without one.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.briteto.jingyun.AppTest;
import com.briteto.jingyun.R;
import com.briteto.jingyun.fragment.OnlineGameFragment;
import com.briteto.jyengine.GameActivity;
import com.briteto.jyengine.WhaleCloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.RoomApi;
import standin.SecondPlayer;

/**
 * Online rooms: the hall, the owner's room and the guest's room, logged in through the login screen,
 * with the second player as another client of the server stand-in.
 */
public class OnlineRoomsTest extends AppTest {
    /**
     * Created after the server in each setup, so it joins that server as a second client with its
     * own phone.
     */
    private SecondPlayer player2;

    @Before
    public void logIn() {
        player2 = new SecondPlayer(server, "13900000002");
        driver.start(new Intent(driver.app, LoginActivity.class));
        driver.type("phone_ed", "13800138000");
        driver.click("get_code");
        driver.type("verification_ed", server.users.codes.get("13800138000"));
        driver.click("login");
    }

    /** A test leaves no game running into the next one. */
    @After
    public void endTheGame() {
        // Only a game still on top is stopped, waiting up to 10 s for it to leave.
        if (driver.top() instanceof GameActivity) {
            WhaleCloud.getInstance()._stopGame("test over");
            driver.waitUntil(() -> !(driver.top() instanceof GameActivity), 10000);
        }
    }

    private String me() {
        // The logged-in user's sn_user_id, the key the room data uses for members and sockets.
        return (String) server.users.byPhone("13800138000").get("sn_user_id");
    }

    private void openHall() {
        // Opens the hall for game id 1; rooms made for other games are not meant to be listed.
        driver.start(new Intent(driver.app, OnlineHallActivity.class).putExtra("GAME_ID", 1));
    }

    private List<String> roomsShown() {
        // Reads room_name@0, @1 and so on until find throws at the first missing index.
        List<String> names = new ArrayList<>();
        for (int i = 0; ; i++) {
            try {
                names.add(((TextView) driver.find("room_name@" + i)).getText().toString());
            } catch (IllegalArgumentException end) {
                return names;
            }
        }
    }

    /** Clicks the first room of the hall's grid (the item around its number). */
    private void clickRoom() {
        ((View) driver.find("room_name").getParent().getParent()).performClick();
        // Lets the click's work finish before the caller checks the next screen.
        driver.settle();
    }

    private String text(String name) {
        return ((TextView) driver.find(name)).getText().toString();
    }

    private boolean shown(String name) {
        // A view that cannot be found counts as not shown.
        try {
            return driver.find(name).getVisibility() == View.VISIBLE;
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    private RoomApi.Room room(String id) {
        // Room numbers are parsed into the integer keys of the server's map, which gives null once
        // a room is gone.
        return server.online.rooms.get(Integer.parseInt(id));
    }

    /** The app's user opens a room from the hall and the second player joins it. */
    private RoomApi.Room ownARoomWithAGuest() throws Exception {
        openHall();
        // A room created from the hall without a password. As the first room of the test it is
        // 1001, and the second player then joins it.
        driver.click("创建房间");
        driver.click("confirm");
        player2.act("join", "1001");
        driver.settle();
        return room("1001");
    }

    @Test
    public void theHallListsPagesSearchesAndCreatesRooms() throws Exception {
        // Seven rooms of game 1 and one of game 2 exist before the hall opens. The first page
        // shows six, and the game 2 room never appears.
        for (int i = 0; i < 7; i++) {
            player2.act("create", "1");
        }
        player2.act("create", "2");
        openHall();
        assertEquals(Arrays.asList("房号1001", "房号1002", "房号1003", "房号1004", "房号1005", "房号1006"), roomsShown());

        // Dragging the grid up loads the next page with the seventh room. A second drag finds
        // nothing more and toasts.
        driver.drag("recyclerView", -300);
        assertEquals("the next page follows; the other game's room is not listed", 7, roomsShown().size());
        assertEquals("房号1007", roomsShown().get(6));
        driver.drag("recyclerView", -300);
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());

        driver.click("查找房间");
        driver.type("room_input", "1003");
        driver.click("confirm");
        assertEquals(Arrays.asList("房号1003"), roomsShown());

        driver.click("创建房间");
        // room_secret adds a password. The new room is 1009, after the eight made above, with the
        // creator as first member and a socket under their id.
        driver.click("room_secret");
        driver.type("room_input", "8888");
        driver.click("confirm");
        assertTrue(driver.top() instanceof OnlineRoomOwnerActivity);
        assertTrue(shown("房号1009"));
        assertTrue("a locked room offers to unlock", shown("房间解锁"));
        assertEquals(me(), room("1009").users.get(0).get("sn_user_id"));
        assertEquals("8888", room("1009").password);
        assertTrue(room("1009").sockets.containsKey(me()));
    }

    @Test
    public void theOwnerStartsTheGameOnTheEngineOnceTheGuestIsReady() throws Exception {
        ownARoomWithAGuest();
        assertEquals("鲸云用户0002", text("username_2p"));
        // Starting is refused until the guest is ready.
        driver.click("启动游戏");
        assertEquals("玩家还未准备好", ShadowToast.getTextOfLatestToast());

        player2.act("ready");
        driver.settle();
        assertTrue(shown("standby_tag"));
        driver.click("启动游戏");
        driver.click("confirm");
        // Waits up to 20 s for the game activity to come up with an empty state text.
        assertTrue("the stream comes up and the state text clears", driver.waitUntil(() -> driver.top() instanceof GameActivity
                && ((GameActivity) driver.top()).statesTextView.getText().length() == 0, 20000));
        assertEquals("one session, from the room's play answer: no second api/playGame", 1, server.play.sessions.size());
        assertEquals("started", server.play.sessions.get(0).state);

        // the online tab, shown the first time, shows the session
        WhaleCloud.getInstance()._stopGame("test over");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof OnlineRoomOwnerActivity, 10000));
        // The fragment is added by hand to the owner activity and then given a visible hint before
        // its status layout is checked.
        OnlineGameFragment tab = new OnlineGameFragment();
        ((FragmentActivity) driver.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        driver.settle();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.status_lay).getVisibility());
    }

    @Test
    public void theOwnersLockUnlockKickAndCloseReachTheServer() throws Exception {
        RoomApi.Room room = ownARoomWithAGuest();
        // Locking with 8888 and then unlocking leaves an empty password and shows the lock button
        // again.
        driver.click("房间上锁");
        driver.type("room_input", "8888");
        driver.click("confirm");
        assertEquals("8888", room.password);
        driver.click("房间解锁");
        driver.click("confirm");
        assertEquals("", room.password);
        assertTrue(shown("房间上锁"));

        // Kicking from the guest's slot removes them on the server and blanks their name on
        // screen.
        driver.click("layout_2p");
        driver.click("confirm");
        assertEquals(1, room.users.size());
        assertEquals("", text("username_2p"));

        // Dissolving the room removes it from the server and returns the owner to the hall.
        driver.click("解散房间");
        driver.click("confirm");
        assertNull(room("1001"));
        assertTrue(driver.top() instanceof OnlineHallActivity);
    }

    @Test
    public void theGuestReadiesAndLeavesWhenKickedOrWhenTheRoomCloses() throws Exception {
        player2.act("create", "1");
        openHall();
        // Auto match puts the app's user into the second player's room 1001 as the guest.
        driver.click("自动匹配");
        assertTrue(driver.top() instanceof OnlineRoomClientActivity);
        assertTrue("the guest signs in to the room as itself", room("1001").sockets.containsKey(me()));

        driver.click("准备好了");
        // The second player's wait step comes between the ready click and the checks of status and
        // tag.
        player2.act("wait");
        driver.settle();
        assertEquals("ready", room("1001").member(me()).get("status"));
        assertTrue("the ready tag is the guest's, also after the next user list", shown("standby_tag"));

        // A kick toasts the guest and sends them back to the hall.
        player2.act("kick");
        driver.settle();
        assertEquals("您已被房主踢出房间", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof OnlineHallActivity);

        // The guest rejoins through auto match, then the owner closes the room.
        driver.click("自动匹配");
        player2.act("close");
        driver.settle();
        assertEquals("房主已解散房间", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof OnlineHallActivity);
    }

    @Test
    public void aWrongRoomPasswordIsRefusedWithTheServersMessage() throws Exception {
        // A room locked with 6666. A wrong password keeps the user in the hall and the room at one
        // member.
        player2.act("create", "1", "6666");
        openHall();
        clickRoom();
        driver.type("room_input", "1234");
        driver.click("confirm");
        assertEquals("房间密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof OnlineHallActivity);
        assertEquals(1, room("1001").users.size());

        clickRoom();
        driver.type("room_input", "6666");
        driver.click("confirm");
        assertTrue(driver.top() instanceof OnlineRoomClientActivity);
        assertFalse(room("1001").member(me()) == null);
    }

    @Test
    public void theFocusedRoomOfAScrolledHallIsDrawnOverItsNeighbours() throws Exception {
        // Twelve rooms: six on the first page and six more after the drag.
        for (int i = 0; i < 12; i++) {
            player2.act("create", "1");
        }
        openHall();
        RecyclerView grid = (RecyclerView) driver.find("recyclerView");
        driver.drag("recyclerView", -300);
        assertTrue("the next page is in", driver.waitUntil(() -> grid.getAdapter().getItemCount() == 12, 5000));
        // the drag scrolls the grid only now and then: the last row is brought in as the focus would
        grid.scrollToPosition(11);
        // Position 11 is the last of the twelve, brought into view before the focus moves.
        driver.settle();
        // Two DPAD_DOWN presses move the focus down the scrolled grid.
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN);
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN);

        assertEquals("the first row has scrolled away", 3, grid.getChildAdapterPosition(grid.getChildAt(0)));
        // The grid is drawn once onto a 1 by 1 bitmap before the order is read, and the last child
        // drawn must be the focused one.
        grid.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals("drawn last", grid.indexOfChild(grid.getFocusedChild()), grid.getChildDrawingOrder(grid.getChildCount() - 1));
    }
}
