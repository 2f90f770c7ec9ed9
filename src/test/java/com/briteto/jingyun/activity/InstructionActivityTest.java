package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.briteto.jingyun.AppTest;

import org.junit.Test;

public class InstructionActivityTest extends AppTest {

    @Test
    public void showsTheServersInstructions() {
        driver.start(new Intent(driver.app, InstructionActivity.class));
        assertEquals(server.store.text("instruction"), ((TextView) driver.find("content")).getText().toString());
    }
}
