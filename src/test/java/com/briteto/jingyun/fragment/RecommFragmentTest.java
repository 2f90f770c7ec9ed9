package com.briteto.jingyun.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.briteto.jingyun.StoreTest;
import com.briteto.jingyun.activity.GameDetailActivity;
import com.briteto.jingyun.activity.MineCollectActivity;

import java.util.Arrays;

import org.junit.Test;

public class RecommFragmentTest extends StoreTest {

    @Test
    public void theHotTileAListItemByKeysAndTheFavouritesTileOpenTheirScreens() {
        openMain();
        assertEquals("坦克大战", text("hot_name"));
        assertEquals(Arrays.asList("丛林冒险", "街头格斗"), texts("name").subList(0, 2));

        driver.click("hot_img_lay");
        assertEquals("坦克大战", text("game_name"));
        driver.back();

        driver.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(driver.find("hot_img_lay").isFocused());
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(driver.top() instanceof GameDetailActivity);
        assertEquals("丛林冒险", text("game_name"));
        driver.back();

        driver.click("我的收藏");
        assertTrue(driver.top() instanceof MineCollectActivity);
    }
}
