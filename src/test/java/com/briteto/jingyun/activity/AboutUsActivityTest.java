package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.briteto.jingyun.AppTest;

import org.junit.Test;

public class AboutUsActivityTest extends AppTest {

    @Test
    public void showsTheServersAboutText() {
        driver.start(new Intent(driver.app, AboutUsActivity.class));
        assertEquals(server.store.text("about"), ((TextView) driver.find("content")).getText().toString());
    }
}
