/*
 * Signs a user in before the main screen opens, gives them two favourites in a fixed order, and
 * checks that the mine screen lists them in that order. It also checks that the second entry opens
 * its own detail screen as collected.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.briteto.jingyun.StoreTest;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class MineCollectActivityTest extends StoreTest {

    @Test
    public void theMineTabListsTheUsersFavouritesInOrderAndAnItemOpensItsDetail() {
        String user = (String) signedIn().get("user_key");
        // The LinkedHashSet keeps game 6 before game 2, which is the order the list must show.
        server.store.favourites.put(user, new LinkedHashSet<>(Arrays.asList(6, 2)));
        openMain();
        // Two R2 presses move the main screen along to the tab holding mine_collect.
        driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        driver.key(KeyEvent.KEYCODE_BUTTON_R2);

        driver.click("mine_collect");
        assertTrue(driver.top() instanceof MineCollectActivity);
        assertEquals(Arrays.asList("极速赛车", "丛林冒险"), texts("name"));

        driver.click("name@1");
        assertEquals("丛林冒险", text("game_name"));
        assertEquals("已收藏", text("collect_tv"));
    }
}
