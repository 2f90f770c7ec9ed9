/*
 * Checks the store's main screen. The pad's R2 and L2 keys page its ViewPager, with no page before
 * the first. The header's user name jumps to the third page, and Back asks to exit. A newer
 * version on the server brings an update dialog whose confirm downloads the package into the cache
 * and hands it to the installer.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.briteto.jingyun.StoreTest;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class StoreMainActivityTest extends StoreTest {

    /**
     * Index of the main ViewPager's current page, counted from 0.
     */
    private int page() {
        return ((ViewPager) driver.find("vp")).getCurrentItem();
    }

    @Test
    public void l2AndR2PageTheHeaderOpensTheMineTabAndBackAsksToExit() {
        openMain();
        assertEquals(Arrays.asList("未登录"), texts("user_name"));

        driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        assertEquals(1, page());
        driver.key(KeyEvent.KEYCODE_BUTTON_L2);
        driver.key(KeyEvent.KEYCODE_BUTTON_L2);
        assertEquals("no page before the first", 0, page());

        driver.click("user_name");
        assertEquals(2, page());
        driver.find("mine_user");

        driver.back();
        assertEquals("确定要退出鲸云游戏?", text("msg"));
        assertTrue(driver.top() instanceof StoreMainActivity);
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsItWithProgress() {
        server.store.offerVersion(50, false);
        openMain();
        assertEquals(server.store.version.get("content").getAsString(), text("tv_update_content"));
        assertEquals("稍后更新", text("tv_cancel"));

        // Counts the intents sent outside the app before the click, so the installer intent is the
        // first one at this index.
        int asked = driver.outside.size();
        driver.click("tv_confirm");
        ProgressBar progress = (ProgressBar) driver.find("pb_load_app");
        assertTrue("part of the package is in: " + progress.getProgress(), progress.getProgress() > 0 && progress.getProgress() < 100);
        assertTrue("the installer is asked for", driver.waitUntil(() -> driver.outside.size() > asked, 10000));

        assertEquals(100, progress.getProgress());
        assertEquals("application/vnd.android.package-archive", driver.outside.get(asked).getType());
        // The file in the cache must be exactly as long as the apk_size the server announced.
        assertEquals(server.store.version.get("apk_size").getAsLong(),
                new File(driver.app.getCacheDir(), "update/jingyun.apk").length());
    }
}
