/*
 * Checks the settings page, three R2 presses from the main screen. Each of its four entries opens
 * its screen, with the instruction and about screens showing the texts the server holds. A
 * SettingFragment built afresh and added over the window's content still shows the handle entry's
 * focus mark when that entry takes focus.
 */
package com.briteto.jingyun.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.briteto.jingyun.R;
import com.briteto.jingyun.StoreTest;
import com.briteto.jingyun.activity.AboutUsActivity;
import com.briteto.jingyun.activity.FeedBackActivity;
import com.briteto.jingyun.activity.HandleListActivity;
import com.briteto.jingyun.activity.InstructionActivity;

import org.junit.Test;

public class SettingFragmentTest extends StoreTest {

    @Test
    public void eachEntryOpensItsScreenWithTheServersTexts() {
        openMain();
        for (int i = 0; i < 3; i++) {
            driver.key(KeyEvent.KEYCODE_BUTTON_R2);
        }

        driver.click("setting_handle");
        assertTrue(driver.top() instanceof HandleListActivity);
        driver.back();
        driver.click("setting_explain");
        assertTrue(driver.top() instanceof InstructionActivity);
        assertEquals(server.store.text("instruction"), text("content"));
        driver.back();
        driver.click("setting_feedback");
        assertTrue(driver.top() instanceof FeedBackActivity);
        driver.back();
        driver.click("setting_about");
        assertTrue(driver.top() instanceof AboutUsActivity);
        assertEquals(server.store.text("about"), text("content"));
    }

    @Test
    public void aSettingPageMadeAnewInTheWindowTakesTheFocusAlone() {
        FragmentManager fragments = openMain().getSupportFragmentManager();
        Fragment old = null;
        // The last SettingFragment found is kept; the main screen must have one, since old is
        // dereferenced below.
        for (Fragment page : fragments.getFragments()) {
            old = page instanceof SettingFragment ? page : old;
        }
        fragments.beginTransaction().remove(old).commitNow();
        SettingFragment page = new SettingFragment();
        // The new page reuses the old one's arguments so it is built from the same inputs.
        page.setArguments(old.getArguments());
        // commitNow runs each transaction at once, so the old page is gone and the new view exists
        // before focus is requested.
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();

        page.getView().findViewById(R.id.setting_handle).requestFocus();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.handle_focus_view).getVisibility());
    }
}
