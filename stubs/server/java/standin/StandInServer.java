// The server stand-in: the app's API server and message server, which can't be had here, replaced
// by a MockWebServer on 127.0.0.1 (the port the app's base_url setting names). Each area of the API
// registers its paths in a Route table; state lives in memory and starts from data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer {
    public static final int PORT = 18080;
    /** the key requests are signed with (BaseModel's and the engine's sign key) */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final Gson GSON = new Gson();

    private static StandInServer instance;
    /** held so that java.util.logging keeps the quieter level */
    private static final Logger MOCK_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    /** one path of the API */
    public interface Route {
        MockResponse handle(Call call) throws Exception;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** the data file, read afresh on every reset */
    JsonObject data;
    public final FeedbackApi feedback = new FeedbackApi(this);
    public final UserApi users = new UserApi(this);
    public final PlayApi play = new PlayApi(this);
    public final StoreApi store = new StoreApi(this);
    public final RoomApi online = new RoomApi(this);
    public final WechatQrServer wechatQr = new WechatQrServer(this);
    /** paths that answer an error from then on, as a server down for maintenance would */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** paths that answer success with no data from then on, as a server that has none would */
    public final Set<String> empty = ConcurrentHashMap.newKeySet();

    /** Starts the stand-in once per process; later calls reset its state. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            MOCK_SERVER_LOG.setLevel(Level.WARNING);
            instance = new StandInServer();
            try {
                instance.server.setDispatcher(instance.new Router());
                instance.server.start(InetAddress.getByName("127.0.0.1"), PORT);
            } catch (Exception e) {
                throw new IllegalStateException("the server stand-in can't listen on 127.0.0.1:" + PORT, e);
            }
            log("listening on " + instance.baseUrl());
        }
        instance.reset();
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    /** Back to the data file's state: every user, code, favourite, suggestion and room is dropped. */
    public synchronized void reset() {
        data = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        feedback.reset();
        users.reset();
        play.reset();
        store.reset();
        online.reset();
        wechatQr.reset();
        failing.clear();
        empty.clear();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            Call call = new Call(request);
            Route route = routes.get(call.path);
            if (route == null) {
                log(request.getMethod() + " " + call.path + " -> 404");
                return new MockResponse().setResponseCode(404);
            }
            try {
                synchronized (StandInServer.this) {
                    if (call.form.containsKey("sign") && !call.signValid()) {
                        return call.error(401, "签名错误");
                    }
                    if (failing.contains(call.path)) {
                        return call.error(503, "服务器维护中，请稍后再试");
                    }
                    return empty.contains(call.path) ? call.ok(null) : route.handle(call);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return call.error(500, "服务器错误: " + e);
            }
        }
    }

    /** One request: its path without the leading slash or query, and its form and query fields. */
    public static class Call {
        public final RecordedRequest request;
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();

        Call(RecordedRequest request) {
            this.request = request;
            String full = request.getPath();
            int q = full.indexOf('?');
            path = (q < 0 ? full : full.substring(0, q)).replaceFirst("^/+", "");
            if (q >= 0) {
                parse(full.substring(q + 1));
            }
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(request.getBody().readUtf8());
            }
        }

        private void parse(String encoded) {
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public String get(String name) {
            String value = form.get(name);
            return value == null ? "" : value.trim();
        }

        /** The app's signature: non-empty fields but sign, sorted, name=value&amp;..., key=, upper MD5. */
        boolean signValid() {
            StringBuilder sb = new StringBuilder();
            for (String key : new java.util.TreeSet<>(form.keySet())) {
                String value = form.get(key);
                if (!key.equals("sign") && value.trim().length() > 0) {
                    sb.append(key).append('=').append(value).append('&');
                }
            }
            sb.append("key=").append(SIGN_KEY);
            return md5(sb.toString()).equalsIgnoreCase(form.get("sign"));
        }

        public MockResponse ok(Object data) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", 200);
            body.put("msg", "success");
            body.put("data", data);
            log(request.getMethod() + " " + path + " " + form.keySet() + " -> 200");
            return json(body);
        }

        public MockResponse error(int status, String msg) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", status);
            body.put("msg", msg);
            log(request.getMethod() + " " + path + " -> " + status + " " + msg);
            return json(body);
        }

        static MockResponse json(Object body) {
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(GSON.toJson(body));
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
