/*
 * Checks the recommend page the main screen opens on. The hot tile and the list entries open the
 * game detail by click and by D-pad keys, and the favourites tile opens its screen. In a list
 * scrolled past its head, the focused game is drawn after its neighbours so that it lies on top.
 */
package com.briteto.jingyun.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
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

        // One DOWN puts the focus on the hot tile, and two RIGHT then reach 丛林冒险, the first name
        // in the list.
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

    @Test
    public void theFocusedGameOfAScrolledListIsDrawnOverItsNeighbours() {
        openMain();
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN);
        for (int i = 0; i < 6; i++) {
            driver.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        driver.key(KeyEvent.KEYCODE_DPAD_LEFT);

        RecyclerView list = (RecyclerView) driver.find("list");
        assertEquals("the head has scrolled away", 1, list.getChildAdapterPosition(list.getChildAt(0)));
        list.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // The last drawing position must map to the focused child's index, so the focused game is
        // painted over its neighbours.
        assertEquals("drawn last", list.indexOfChild(list.getFocusedChild()), list.getChildDrawingOrder(list.getChildCount() - 1));
    }
}
