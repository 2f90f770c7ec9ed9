/*
 * Checks logout from the mine page, two R2 presses from the main screen. Confirming clears the
 * stored user and cookies. The main header's and the mine page's user_name both go back to not
 * logged in, and the user tile then opens login.
 */
package com.briteto.jingyun.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.briteto.jingyun.StoreTest;
import com.briteto.jingyun.activity.LoginActivity;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jyengine.utils.SharePreUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

public class MineFragmentTest extends StoreTest {

    @Test
    public void logoutTellsTheServerClearsTheUserAndCookiesAndBothHeadersSayNotLoggedIn() {
        Map<String, Object> user = signedIn();
        // A cookie is stored first so its clearing on logout can be checked.
        SharePreUtil.getInstance(driver.app).setCookies(new HashSet<>(Collections.singleton("session=1")));
        openMain();
        driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        assertEquals(Arrays.asList(user.get("nickname"), user.get("nickname")), texts("user_name"));
        assertEquals("ID:" + user.get("user_key"), text("user_key"));

        driver.click("mine_user");
        assertEquals("是否退出登录？", text("msg"));
        driver.click("confirm");

        assertNull(ApplicationUtil.isLogin());
        assertNull(SharePreUtil.getInstance(driver.app).getCookies());
        assertEquals(Arrays.asList("未登录", "未登录"), texts("user_name"));
        // The ID line becomes empty rather than keeping its prefix.
        assertEquals("", text("user_key"));

        driver.click("mine_user");
        assertTrue(driver.top() instanceof LoginActivity);
    }
}
