/*
 * Checks the category page, one R2 from the main screen: tags and games are listed, a level tag
 * shows its charts and a normal tag its games, each game opens its detail, and a failed chart
 * loads after reload.
 */
package com.briteto.jingyun.fragment;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.briteto.jingyun.StoreTest;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CategoryFragmentTest extends StoreTest {

    @Test
    public void aLevelTagShowsItsChartsAndANormalTagItsGamesEachOpeningTheDetail() {
        openMain();
        driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        assertEquals(Arrays.asList("排行榜", "动作", "射击", "体育竞速"), texts("name"));
        assertEquals(Arrays.asList("坦克大战", "街头格斗", "极速赛车", "丛林冒险", "极速赛车", "篮球明星", "绿茵足球",
                "极速赛车", "坦克大战"), texts("game_name"));

        // The @n suffix picks the view of that id at index n, so game_name@1 is the second game
        // listed.
        driver.click("game_name@1");
        assertEquals("街头格斗", text("game_name"));
        driver.back();

        driver.click("name@3");
        assertEquals(Arrays.asList("篮球明星", "绿茵足球", "极速赛车"), texts("name").subList(4, 7));
        driver.click("name@6");
        assertEquals("极速赛车", text("game_name"));
    }

    @Test
    public void aChartThatFailedToLoadLoadsOnRetry() {
        server.failing.add("api/gamesList");
        openMain();
        driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        assertEquals(Collections.emptyList(), texts("game_name"));

        server.failing.clear();
        driver.click("reload");
        assertEquals(9, texts("game_name").size());
    }
}
