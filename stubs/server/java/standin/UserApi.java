// Part of the server stand-in: users (api/users/...): SMS codes, sign-in by phone, QQ and WeChat,
// binding a phone to a QQ or WeChat account, logout. Kept in memory. There is no SMS gateway, QQ or
// WeChat server behind it: a code is printed in the log as the gateway would send it, the QQ union id
// the app reports is taken as given, and a WeChat sign-in code stands for the WeChat account itself.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class UserApi {
    /** every user in order of sign-up: UserInfoEntity's fields, and phone, qq_unionid, wechat_openid */
    public final List<Map<String, Object>> users = new ArrayList<>();
    /** the code last sent to each phone, until it is used */
    public final Map<String, String> codes = new HashMap<>();
    /** the last code sent, to any phone */
    public String lastCode = "";
    /** the last ticket for WeChat's QR sign-in handed out, which the app signs that sign-in with */
    public String wechatTicket = "";
    /** QQ union ids and WeChat open ids waiting for a phone, by the qq_key or wechat_key handed out */
    private final Map<String, String> unbound = new HashMap<>();
    private final Random random = new Random();
    private final StandInServer server;

    UserApi(StandInServer server) {
        this.server = server;
        server.route("api/users/sendSms", call -> {
            String phone = call.get("phone");
            if (!phone.matches("1\\d{10}")) {
                return call.error(400, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            lastCode = code;
            StandInServer.log("SMS to " + phone + " (" + call.get("type") + "): 您的验证码是 " + code);
            return call.ok(null);
        });
        server.route("api/users/phoneLogin", call -> {
            if (!useCode(call)) {
                return call.error(400, "验证码错误");
            }
            return call.ok(signedIn(userOf(call.get("phone"))));
        });
        server.route("api/users/qqLogin", call -> {
            if (call.get("access_token").isEmpty() || call.get("openid").isEmpty() || call.get("unionid").isEmpty()) {
                return call.error(400, "QQ授权失败");
            }
            return call.ok(thirdParty("qq_unionid", call.get("unionid"), "qq_key"));
        });
        server.route("api/users/wechatTicket", call -> {
            Map<String, Object> ticket = new LinkedHashMap<>();
            wechatTicket = UUID.randomUUID().toString().replace("-", "");
            ticket.put("ticket", wechatTicket);
            return call.ok(ticket);
        });
        server.route("api/users/wechatLogin", call -> {
            if (call.get("code").isEmpty()) {
                return call.error(400, "微信授权失败");
            }
            return call.ok(thirdParty("wechat_openid", "wx_" + StandInServer.md5(call.get("code")).substring(0, 16), "wechat_key"));
        });
        server.route("api/users/qqBindPhone", call -> bindPhone(call, "qq_key", "qq_unionid"));
        server.route("api/users/wechatBindPhone", call -> bindPhone(call, "wechat_key", "wechat_openid"));
        server.route("api/users/logout", call -> {
            Map<String, Object> user = byKey(call.get("client_sid"));
            if (user == null) {
                return call.error(401, "请先登录");
            }
            StandInServer.log("user " + user.get("sn_user_id") + " logged out");
            return call.ok(null);
        });
    }

    void reset() {
        users.clear();
        codes.clear();
        lastCode = "";
        wechatTicket = "";
        unbound.clear();
    }

    /** The user whose user_key the app sends as client_sid, or null. */
    public Map<String, Object> byKey(String userKey) {
        return find("user_key", userKey);
    }

    public Map<String, Object> byPhone(String phone) {
        return find("phone", phone);
    }

    private Map<String, Object> find(String field, String value) {
        for (Map<String, Object> user : users) {
            if (value != null && !value.isEmpty() && value.equals(user.get(field))) {
                return user;
            }
        }
        return null;
    }

    /** True when the request's code is the one sent to its phone; a code works once. */
    private boolean useCode(StandInServer.Call call) {
        String code = codes.get(call.get("phone"));
        if (code == null || !code.equals(call.get("code"))) {
            return false;
        }
        codes.remove(call.get("phone"));
        return true;
    }

    /** The phone's user, created on its first sign-in. */
    public Map<String, Object> userOf(String phone) {
        Map<String, Object> user = byPhone(phone);
        if (user == null) {
            int number = users.size() + 1;
            user = new LinkedHashMap<>();
            user.put("sn_user_id", String.valueOf(10000 + number));
            user.put("user_key", UUID.randomUUID().toString().replace("-", ""));
            user.put("nickname", "鲸云用户" + phone.substring(7));
            user.put("headimgurl", server.store.image("avatar_" + number));
            user.put("is_member", 0);
            user.put("member_date", "");
            user.put("phone", phone);
            users.add(user);
            StandInServer.log("new user " + user.get("sn_user_id") + " for " + phone);
        }
        return user;
    }

    private static Map<String, Object> signedIn(Map<String, Object> user) {
        Map<String, Object> answer = new LinkedHashMap<>(user);
        answer.put("act", "login_success");
        return answer;
    }

    /** A QQ or WeChat sign-in: its user, or a key to bind a phone with when none has it yet. */
    private Map<String, Object> thirdParty(String field, String id, String keyName) {
        Map<String, Object> user = find(field, id);
        if (user != null) {
            return signedIn(user);
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        unbound.put(key, id);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("act", "bind_phone");
        answer.put(keyName, key);
        return answer;
    }

    private okhttp3.mockwebserver.MockResponse bindPhone(StandInServer.Call call, String keyName, String field) {
        String id = unbound.get(call.get(keyName));
        if (id == null) {
            return call.error(400, "授权已失效，请重新登录");
        }
        if (!useCode(call)) {
            return call.error(400, "验证码错误");
        }
        unbound.remove(call.get(keyName));
        Map<String, Object> user = userOf(call.get("phone"));
        user.put(field, id);
        StandInServer.log("user " + user.get("sn_user_id") + " bound to " + field + " " + id);
        return call.ok(signedIn(user));
    }
}
