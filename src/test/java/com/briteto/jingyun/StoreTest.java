package com.briteto.jingyun;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.briteto.jingyun.activity.StoreMainActivity;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.zjvinson.DataCacheManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store's tests: the app from its launcher to the main screen, and a user the stand-in knows,
 * signed in on the box as a login leaves it (the login itself is LoginActivityTest's).
 */
public abstract class StoreTest extends AppTest {

    /** The launcher's splash hands over to the main screen. */
    protected StoreMainActivity openMain() {
        driver.startLauncher();
        // The splash may take up to 15 s to hand over.
        assertTrue(driver.waitUntil(() -> driver.top() instanceof StoreMainActivity, 15000));
        // Lets posted work on the main screen finish before it is returned.
        driver.settle();
        return (StoreMainActivity) driver.top();
    }

    protected Map<String, Object> signedIn() {
        Map<String, Object> user = server.users.userOf("13800138000");
        DataCacheManager.setUserInfo(new Gson().fromJson(new Gson().toJson(user), UserInfoEntity.class));
        return user;
    }

    protected String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The texts of the shown views with that id, in screen order. */
    protected List<String> texts(String id) {
        List<String> texts = new ArrayList<>();
        try {
            // "id@i" is the i-th view with that id. find throws IllegalArgumentException past the
            // last one, which ends the loop; with no such views the list is empty.
            for (int i = 0; ; i++) {
                texts.add(text(id + "@" + i));
            }
        } catch (IllegalArgumentException end) {
            return texts;
        }
    }
}
