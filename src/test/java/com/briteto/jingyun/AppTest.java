package com.briteto.jingyun;

import com.briteto.jingyun.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The tests' base: the app in Robolectric, driven as a user would, against a fresh server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected AppDriver driver;

    @Before
    public void startApp() {
        server = StandInServer.start();
        driver = new AppDriver();
    }

    /** The app's activities end with the test, so none outlives it on a static (EventBus, ...). */
    @After
    public void stopApp() {
        // closeAll runs even when the test fails.
        driver.closeAll();
    }
}
