/*
 * Drives LoginActivity and BindPhoneActivity through phone codes, QQ, the WeChat SDK and the
 * WeChat QR dialog, reading sent codes and created users from the server. assertLoggedIn checks
 * every success in one place, against the cached user, the activity result and the server record.
 * Failure paths check the toast, that the screen stays, and that no user is cached or created.
 */
package com.briteto.jingyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteto.jingyun.AppTest;
import com.briteto.jingyun.entity.UserInfoEntity;
import standin.WechatApp;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.widget.WxQrCodeDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private Activity startLogin() {
        // Returns the started activity so its result code and intent can be read after it
        // finishes.
        return driver.start(new Intent(driver.app, LoginActivity.class));
    }

    /** Asks for a code for the phone on the screen and returns the one the stand-in sent. */
    private String requestCode(String phone) {
        driver.type("phone_ed", phone);
        driver.click("get_code");
        // The phone field has the same id on the login and bind screens, so this helper serves
        // both. The code is read from the server's per-phone map.
        return server.users.codes.get(phone);
    }

    private static String wrong(String code) {
        // Produces a six-digit code that differs from the given one by adding one and wrapping.
        // For example, 123456 becomes 123457 and 999999 becomes 000000.
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    /** The login screen closed with RESULT_OK, handing back the cached user, who is the server's. */
    private void assertLoggedIn(Activity login, Map<String, Object> user) {
        // The login screen finishing leaves no activity on top.
        assertNull(driver.top());
        // isLogin returns the cached user, and the failure tests expect null from it when nobody
        // is logged in.
        UserInfoEntity cached = ApplicationUtil.isLogin();
        assertEquals(user.get("user_key"), cached.getUser_key());
        assertEquals(user.get("sn_user_id"), cached.getSn_user_id());
        assertEquals(user.get("nickname"), cached.getNickname());
        assertEquals(user.get("headimgurl"), cached.getHeadimgurl());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result intent carries the user as a Serializable under USER_INFO.
        UserInfoEntity returned = (UserInfoEntity) shadowOf(login).getResultIntent().getSerializableExtra("USER_INFO");
        assertEquals(cached.getUser_key(), returned.getUser_key());
    }

    @Test
    public void aPhoneLogsInWithItsCodeAndAWrongCodeShowsTheServersMessage() {
        Activity login = startLogin();
        String code = requestCode("13800138000");
        assertNotNull(code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Once a code is sent, the button turns into a countdown.
        assertTrue(((TextView) driver.find("get_code")).getText().toString().startsWith("重新获取("));

        driver.type("verification_ed", wrong(code));
        driver.click("login");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code keeps the same activity on top and caches nobody.
        assertSame(login, driver.top());
        assertNull(ApplicationUtil.isLogin());

        driver.type("verification_ed", code);
        driver.click("login");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The correct code creates exactly one user on the server.
        assertEquals(1, server.users.users.size());
        assertLoggedIn(login, server.users.byPhone("13800138000"));
    }

    @Test
    public void aFirstQqLoginBindsAPhoneAndEndsLoggedIn() {
        Activity login = startLogin();
        // A first QQ login has no phone yet, so it goes on to the bind screen.
        driver.click("qq");
        assertTrue(driver.top() instanceof BindPhoneActivity);
        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());

        driver.type("verification_ed", requestCode("13900139000"));
        driver.click("bind");
        Map<String, Object> user = server.users.byPhone("13900139000");
        assertNotNull(user.get("qq_unionid"));
        assertLoggedIn(login, user);
    }

    @Test
    public void weChatSignsInThroughTheSdkAndWxEntryActivity() {
        // With WeChat installed for the driver, the login's request to it shows up among
        // driver.outside's intents.
        WechatApp.install(driver);
        Activity login = startLogin();
        driver.click("wechat");
        // The last intent sent outside the app is the SDK's authorisation request, and its extras
        // rebuild into a SendAuth.Req.
        Intent toWechat = driver.outside.get(driver.outside.size() - 1);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWechat.getExtras()).scope);

        // the first time the WeChat account has no phone yet
        WechatApp.approve(driver, "wx-account-1");
        assertTrue(driver.top() instanceof BindPhoneActivity);
        driver.type("verification_ed", requestCode("13700137000"));
        driver.click("bind");
        Map<String, Object> user = server.users.byPhone("13700137000");
        assertNotNull(user.get("wechat_openid"));
        assertLoggedIn(login, user);

        // then the same account signs straight in
        Activity again = startLogin();
        driver.click("wechat");
        WechatApp.approve(driver, "wx-account-1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The second sign-in creates no second user.
        assertEquals(1, server.users.users.size());
        assertLoggedIn(again, user);
    }

    @Test
    public void withoutTheWeChatAppTheQrCodeShowsAndTheConfirmedScanSignsIn() throws Exception {
        Activity login = startLogin();
        driver.click("wechat");
        // Without the WeChat app installed, the wechat button opens the QR dialog with its image
        // set.
        assertTrue(driver.topDialog() instanceof WxQrCodeDialog);
        assertNotNull(((ImageView) driver.find("qrcode_img")).getDrawable());

        // the phone scans the code and confirms; the first time the WeChat account has no phone yet
        assertTrue(server.wechatQr.confirm("wx-account-2"));
        // settle lets the app pick up the confirmed scan before the bind screen is checked.
        driver.settle();
        assertTrue(driver.top() instanceof BindPhoneActivity);
        driver.type("verification_ed", requestCode("13600136000"));
        driver.click("bind");
        Map<String, Object> user = server.users.byPhone("13600136000");
        assertNotNull(user.get("wechat_openid"));
        assertLoggedIn(login, user);
    }

    @Test
    public void aWrongBindCodeKeepsTheBindScreenAndLeavingItLogsNobodyIn() {
        startLogin();
        driver.click("qq");
        driver.type("verification_ed", wrong(requestCode("13900139000")));
        driver.click("bind");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof BindPhoneActivity);

        // Backing out of the bind screen after a refused code returns to login, with no user
        // cached or created.
        driver.back();
        assertTrue(driver.top() instanceof LoginActivity);
        assertNull(ApplicationUtil.isLogin());
        assertTrue(server.users.users.isEmpty());
    }

    @Test
    public void anEmptyOrBadFieldIsToldAndNothingIsSent() {
        startLogin();
        // Each step toasts in turn: empty phone, then a ten-digit phone refused for both get-code
        // and login, then a valid phone with no code.
        driver.click("get_code");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        driver.type("phone_ed", "1380013800");
        driver.click("get_code");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        driver.click("login");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        driver.type("phone_ed", "13800138000");
        driver.click("login");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // No code was ever requested, so the button keeps its label with no countdown.
        assertEquals("获取验证码", ((TextView) driver.find("get_code")).getText().toString());
        assertTrue(server.users.codes.isEmpty());
        assertTrue(server.users.users.isEmpty());
        assertTrue(driver.top() instanceof LoginActivity);
    }
}
