/*
 * Drives the launcher's splash screen through three starts: a user with only a stored key, who
 * reaches the main screen with the server's profile filled in; a loading response with no data;
 * and a failed loading. The two failing starts end in the same exit dialog, and the failed one
 * also leaves the splash on top with its bar stopped at 80.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;

import com.briteto.jingyun.StoreTest;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.zjvinson.DataCacheManager;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class SplashScreenActivityTest extends StoreTest {

    @Test
    public void theSplashLoadsThenHandsTheMainScreenTheNoticesAndTheServersUser() {
        // a box signed in before: only the user's key is left, the server knows the rest
        Map<String, Object> user = server.users.userOf("13800138000");
        // Sending a one-key map through Gson builds a UserInfoEntity whose only field set is
        // user_key, so the nickname checked later can only have come from the server.
        DataCacheManager.setUserInfo(new Gson().fromJson(new Gson().toJson(
                Collections.singletonMap("user_key", user.get("user_key"))), UserInfoEntity.class));

        Activity splash = driver.startLauncher();
        assertTrue(splash instanceof SplashScreenActivity);
        assertTrue(driver.waitUntil(() -> driver.top() instanceof StoreMainActivity, 15000));
        driver.settle();

        assertTrue(splash.isDestroyed());
        assertTrue(((ProgressBar) splash.findViewById(com.briteto.jingyun.R.id.progress_bar)).getProgress() >= 100);
        assertEquals("the decoders reached the server", 1, server.store.devices.size());
        assertEquals(user.get("nickname"), text("user_name"));
        assertEquals(user.get("nickname"), DataCacheManager.getUserInfo().getNickname());
        assertTrue("the first notice runs 2 s after the main screen opens",
                driver.waitUntil(() -> driver.screen().contains("欢迎来到鲸云游戏，登录后即可畅玩云端大作"), 5000));
    }

    @Test
    public void aStartWithNoDataShowsTheExitDialog() {
        // The loading endpoint is listed as empty, so it answers with no data rather than failing
        // as in the next test.
        server.empty.add("api/loading");
        driver.startLauncher();
        assertTrue(driver.waitUntil(() -> driver.topDialog() != null, 10000));
        assertEquals("初始化出现异常,即将退出", text("msg"));
    }

    @Test
    public void aFailedStartShowsTheExitDialogAndGoesNoFurther() {
        server.store.loadingFails = true;

        driver.startLauncher();
        assertTrue(driver.waitUntil(() -> driver.topDialog() != null, 10000));
        // The extra 3 s checks that nothing moves on after the dialog: the splash stays on top and
        // the bar still shows 80.
        driver.waitFor(3000);

        assertEquals("初始化出现异常,即将退出", text("msg"));
        assertTrue(driver.top() instanceof SplashScreenActivity);
        assertEquals(80, ((ProgressBar) driver.find("progress_bar")).getProgress());
    }
}
