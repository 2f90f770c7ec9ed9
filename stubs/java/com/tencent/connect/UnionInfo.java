// Stand-in for the QQ sign-in SDK (a sign-in service, not rebuilt): the union id of a signed-in
// openid, the same for the same openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.UUID;

import org.json.JSONObject;

public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.isSessionValid()) {
                    listener.onError(new UiError(-1, "not logged in"));
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    // The library asks QQ's servers for the union id. Here it is a name-based UUID
                    // of the openid's bytes, so one openid always gives the same id.
                    json.put("unionid", "UID_" + UUID.nameUUIDFromBytes(token.getOpenId().getBytes())
                            .toString().replace("-", "").toUpperCase());
                    listener.onComplete(json);
                } catch (Exception e) {
                    listener.onError(new UiError(-2, e.toString()));
                }
            }
        });
    }
}
