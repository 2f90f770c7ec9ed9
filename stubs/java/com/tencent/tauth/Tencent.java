// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): login completes at once, on the
// main thread, with an access token and openid it generates, as an approved QQ authorisation would.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import java.util.UUID;

import org.json.JSONObject;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public int login(Activity activity, String scope, final IUiListener listener, boolean qrcode) {
        final JSONObject values = new JSONObject();
        try {
            values.put("ret", 0);
            values.put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            values.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            values.put("expires_in", "7776000");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
        return 0;
    }

    /**
     * Results come straight to the login listener here, so there is no activity result to hand on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
