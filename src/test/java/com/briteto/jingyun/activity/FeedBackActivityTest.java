/*
 * Fills in the feedback screen's content and phone fields and presses submit. Each test checks
 * what reached server.feedback, the latest toast, and whether the screen closed.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.briteto.jingyun.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTest {

    @Test
    public void submitStoresTheSuggestionAndCloses() {
        driver.start(new Intent(driver.app, FeedBackActivity.class));
        driver.type("content_edit", "画面很流畅");
        driver.type("phone_edit", "13800138000");
        driver.click("feed_submit");

        assertEquals(1, server.feedback.suggestions.size());
        assertEquals("画面很流畅", server.feedback.suggestions.get(0).get("content"));
        assertEquals("13800138000", server.feedback.suggestions.get(0).get("phone"));
        // Submitting finishes the only started activity, so nothing is left on top.
        assertNull(driver.top());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldIsToldAndNothingIsSent() {
        driver.start(new Intent(driver.app, FeedBackActivity.class));
        // Content of spaces only counts as empty. On the second submit the content is filled but
        // the phone field was never typed, so each check is hit in turn.
        driver.type("content_edit", "   ");
        driver.click("feed_submit");
        assertEquals("请填写意见内容", ShadowToast.getTextOfLatestToast());

        driver.type("content_edit", "卡顿");
        driver.click("feed_submit");
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        // Neither refused submit reaches the server, and the screen stays open.
        assertTrue(server.feedback.suggestions.isEmpty());
        assertTrue(driver.top() instanceof FeedBackActivity);
    }
}
