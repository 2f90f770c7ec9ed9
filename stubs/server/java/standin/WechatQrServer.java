// Stand-in for WeChat's QR sign-in server (open.weixin.qq.com and long.open.weixin.qq.com, a sign-in
// service that can't be had here), as the WeChat SDK's QR sign-in calls it: AppDriver sends the SDK's
// https requests to those two hosts here, under the host's name as the first part of the path. A QR
// code is given out for a request signed with the ticket the server stand-in handed out (UserApi);
// its polls are held a moment and answered 408 (nobody scanned yet) until a phone confirms it, then
// 405 with a sign-in code that stands for the WeChat account itself, as on the app path.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class WechatQrServer {
    /** how long a poll is held while nobody has scanned, as the real server holds it */
    private static final long HOLD_MILLIS = 2000;
    /** the QR codes given out, by uuid: null while waiting, then the WeChat account that confirmed it */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final StandInServer server;

    WechatQrServer(StandInServer server) {
        this.server = server;
        server.route("open.weixin.qq.com/connect/sdk/qrconnect", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String signed = "appid=" + call.get("appid") + "&noncestr=" + call.get("noncestr")
                    + "&sdk_ticket=" + server.users.wechatTicket + "&timestamp=" + call.get("timestamp");
            if (server.users.wechatTicket.isEmpty() || !sha1(signed).equals(call.get("signature"))) {
                answer.put("errcode", 1);
                answer.put("errmsg", "signature mismatch");
                StandInServer.log("WeChat QR for " + call.get("appid") + " -> signature mismatch");
                return StandInServer.Call.json(answer);
            }
            String uuid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            codes.put(uuid, null);
            Map<String, Object> qrcode = new LinkedHashMap<>();
            qrcode.put("qrcodebase64", Base64.getEncoder().encodeToString(picture(uuid)));
            answer.put("errcode", 0);
            answer.put("errmsg", "ok");
            answer.put("uuid", uuid);
            answer.put("appname", "鲸云游戏");
            answer.put("qrcode", qrcode);
            StandInServer.log("WeChat QR " + uuid + " for " + call.get("appid") + ", waiting for a scan");
            return StandInServer.Call.json(answer);
        });
        server.route("long.open.weixin.qq.com/connect/l/qrconnect", call -> {
            String uuid = call.get("uuid");
            // the Router holds the server's lock: waiting on it lets confirm() in and wakes the poll at once
            long end = System.currentTimeMillis() + HOLD_MILLIS;
            while (codes.containsKey(uuid) && codes.get(uuid) == null && System.currentTimeMillis() < end) {
                server.wait(end - System.currentTimeMillis());
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            if (!codes.containsKey(uuid)) {
                answer.put("wx_errcode", 402);
            } else if (codes.get(uuid) == null) {
                answer.put("wx_errcode", 408);
            } else {
                answer.put("wx_errcode", 405);
                answer.put("wx_code", codes.remove(uuid));
                StandInServer.log("WeChat QR " + uuid + " -> 405, code " + answer.get("wx_code"));
                server.notifyAll();
            }
            return StandInServer.Call.json(answer);
        });
    }

    void reset() {
        codes.clear();
    }

    /**
     * The phone scans the last QR code still waiting and confirms as this WeChat account; returns
     * once the SDK's poll has taken the answer (or after 5 s); false if no code waits.
     */
    public boolean confirm(String account) throws InterruptedException {
        synchronized (server) {
            String waiting = null;
            for (Map.Entry<String, String> entry : codes.entrySet()) {
                if (entry.getValue() == null) {
                    waiting = entry.getKey();
                }
            }
            if (waiting == null) {
                return false;
            }
            codes.put(waiting, account);
            StandInServer.log("WeChat QR " + waiting + " scanned and confirmed by " + account);
            server.notifyAll();
            long end = System.currentTimeMillis() + 5000;
            while (codes.containsKey(waiting) && System.currentTimeMillis() < end) {
                server.wait(end - System.currentTimeMillis());
            }
            return true;
        }
    }

    /** A placeholder picture in place of the QR code: 16 by 16 black and white squares from the uuid. */
    private static byte[] picture(String uuid) throws Exception {
        Random random = new Random(uuid.hashCode());
        boolean[] dark = new boolean[16 * 16];
        for (int i = 0; i < dark.length; i++) {
            dark[i] = random.nextBoolean();
        }
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, dark[y / 10 * 16 + x / 10] ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
