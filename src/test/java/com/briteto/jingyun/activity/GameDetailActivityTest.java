/*
 * Follows one user from the main screen's hot game to its detail screen. Pressing play starts a
 * login, and the favourite toggle is checked as the server records it. A game session then runs,
 * and the user returns to the main screen's user name and recently-used list.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briteto.jingyun.StoreTest;
import com.briteto.jyengine.GameActivity;
import com.briteto.jyengine.WhaleCloud;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameDetailActivityTest extends StoreTest {

    @Test
    public void playWithoutLoginLogsInThenStartsThisGameAndCollectToggles() {
        openMain();
        driver.click("hot_img_lay");
        assertEquals("坦克大战", text("game_name"));
        // Before login, collect only toasts, and the label keeps its not-collected text.
        driver.click("collect");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text("collect_tv"));

        driver.click("play");
        assertTrue(driver.top() instanceof LoginActivity);
        driver.type("phone_ed", "13800138000");
        driver.click("get_code");
        driver.type("verification_ed", server.users.lastCode);
        driver.click("login");
        // After login the app returns to the detail screen, not the main one.
        assertTrue(driver.top() instanceof GameDetailActivity);
        String user = (String) server.users.byPhone("13800138000").get("user_key");

        driver.click("collect");
        assertEquals("已收藏", text("collect_tv"));
        assertEquals(Collections.singleton(1), server.store.favourites.get(user));
        driver.click("collect");
        assertEquals("收藏", text("collect_tv"));
        assertEquals(Collections.emptySet(), server.store.favourites.get(user));
        // With api/collectGame answered without data, the label stays unchanged. Clearing
        // server.empty afterwards lets later calls answer normally.
        server.empty.add("api/collectGame");
        driver.click("collect");
        assertEquals("an answer with no data changes nothing", "收藏", text("collect_tv"));
        server.empty.clear();

        driver.click("play");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof GameActivity, 10000));
        assertEquals("the game of the detail screen", "tank", server.play.sessions.get(0).gameKey);
        // Ends the session through the engine singleton, after which the detail screen must come
        // back on top.
        WhaleCloud.getInstance()._stopGame("test over");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof GameDetailActivity, 10000));

        driver.click("setting");
        assertTrue(driver.top() instanceof HandleListActivity);
        // Two backs leave the handle list and the detail screen, returning to the main screen,
        // whose user name ends in the phone's last four digits.
        driver.back();
        driver.back();
        assertEquals(Arrays.asList("鲸云用户8000"), texts("user_name"));
        driver.click("最近使用");
        assertEquals("坦克大战", text("game_name"));
    }
}
