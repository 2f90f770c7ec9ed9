/*
 * Starts HelpActivity through the test driver and checks that its text view opens with the
 * expected heading line. It then shows that Back leaves the activity on top, while the continue
 * button closes it.
 */
package com.briteto.mame;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.briteto.jingyun.AppTest;

import org.junit.Test;

public class HelpActivityTest extends AppTest {

    @Test
    public void showsTheHelpTextAndOnlyContinueCloses() {
        Activity help = driver.start(new Intent(driver.app, HelpActivity.class));
        assertTrue(((TextView) driver.find("TextView01")).getText().toString().startsWith("操作说明\n"));

        driver.back();
        assertSame(help, driver.top());

        driver.click("ButtonContinue");
        assertNull(driver.top());
    }
}
