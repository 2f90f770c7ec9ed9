// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the signed-in user's profile.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.isSessionValid()) {
                    listener.onError(new UiError(-1, "not logged in"));
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret", 0);
                    // The library fetches a fuller profile from QQ's servers. This stub gives only
                    // ret and a nickname built from the openid's first six characters.
                    json.put("nickname", "QQ" + token.getOpenId().substring(0, 6));
                    listener.onComplete(json);
                } catch (Exception e) {
                    listener.onError(new UiError(-2, e.toString()));
                }
            }
        });
    }
}
