// Part of the server stand-in: playing a game. The balance server's side: api/playGame gives the
// device a game server and a session for a game of the store's list (data.json's store games, by the
// game_key the app sends), or, when the game is marked full, a queue place that api/playQueue moves up
// one place per query (api/cancelQueue leaves it); api/report,
// api/serviceQuality and api/serviceInfo keep what the engine reports. The message server (a
// websocket on /ms) signals for the game server: sign_in, ping, start_game, the SDP offer it answers,
// stop_game; and it can push stop_game or server_err to the app, or hang up.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class PlayApi {
    /** one game on one game server for one device */
    public static class Session {
        public final int scId;
        public final String gameKey;
        public final String glKey;
        public final String sn;
        /** assigned, started (start_game answered), stopped */
        public volatile String state = "assigned";

        Session(int scId, String gameKey, String glKey, String sn) {
            this.scId = scId;
            this.gameKey = gameKey;
            this.glKey = glKey;
            this.sn = sn;
        }
    }

    /** a device waiting for a full game: its place (0 = a server is free for it) */
    static class Queued {
        final int id;
        final String gameKey;
        final String sn;
        int pos;

        Queued(int id, String gameKey, String sn, int pos) {
            this.id = id;
            this.gameKey = gameKey;
            this.sn = sn;
            this.pos = pos;
        }
    }

    private final StandInServer server;
    public final List<Session> sessions = new ArrayList<>();
    /** api/report, api/serviceQuality and api/serviceInfo as they came: their fields */
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final List<Map<String, String>> qualities = new ArrayList<>();
    public final List<Map<String, String>> infos = new ArrayList<>();
    /** the message server's log: "<- id" received, "-> id" sent */
    public final List<String> signaling = new ArrayList<>();
    /** the message server's connections that are open */
    public final List<WebSocket> connections = new ArrayList<>();
    private final Map<Integer, Queued> queue = new LinkedHashMap<>();
    private final Map<String, Integer> full = new LinkedHashMap<>();
    private final Map<String, WebSocket> sockets = new LinkedHashMap<>();
    private int nextScId;
    private int nextQueueId;

    PlayApi(StandInServer server) {
        this.server = server;
        server.route("api/playGame", this::playGame);
        server.route("api/playQueue", call -> {
            Queued queued = queue.get(parseInt(call.get("play_queue_id")));
            if (queued == null) {
                return call.error(404, "排队已失效");
            }
            queued.pos = Math.max(0, queued.pos - 1);
            StandInServer.log("queue #" + queued.id + " for " + queued.gameKey + ": place " + queued.pos);
            return queuePlace(call, queued, queued.pos == 0 ? 200 : 201);
        });
        server.route("api/cancelQueue", call -> {
            Queued queued = queue.remove(parseInt(call.get("play_queue_id")));
            if (queued == null) {
                return call.error(404, "排队已失效");
            }
            StandInServer.log("queue #" + queued.id + " given up");
            return call.ok(null);
        });
        server.route("api/report", call -> {
            reports.add(call.form);
            if (call.get("code").equals("game_quit")) {
                Session session = session(parseInt(call.get("sc_id")));
                if (session != null) {
                    session.state = "stopped";
                }
            }
            StandInServer.log("report " + call.get("code") + " (session " + call.get("sc_id") + "): " + call.get("body"));
            return call.ok(null);
        });
        server.route("api/serviceQuality", call -> {
            qualities.add(call.form);
            return call.ok(null);
        });
        server.route("api/serviceInfo", call -> {
            infos.add(call.form);
            return call.ok(null);
        });
        server.route("ms", call -> new MockResponse().withWebSocketUpgrade(new MessageServer()));
    }

    void reset() {
        sessions.clear();
        reports.clear();
        qualities.clear();
        infos.clear();
        signaling.clear();
        connections.clear();
        queue.clear();
        full.clear();
        for (WebSocket socket : sockets.values()) {
            socket.close(1001, "reset");
        }
        sockets.clear();
        nextScId = 1001;
        nextQueueId = 1;
    }

    /** No game server is free for this game: new players queue behind `ahead` others. */
    public void markFull(String gameKey, int ahead) {
        synchronized (server) {
            full.put(gameKey, ahead);
        }
        StandInServer.log(gameKey + " is full: " + ahead + " ahead in its queue");
    }

    private MockResponse playGame(StandInServer.Call call) {
        String gameKey = call.get("game_key");
        JsonObject game = game(gameKey);
        if (game == null) {
            return call.error(412, "游戏不存在");
        }
        String sn = call.get("sn");
        Queued ready = null;
        for (Queued queued : queue.values()) {
            if (queued.sn.equals(sn) && queued.gameKey.equals(gameKey) && queued.pos == 0) {
                ready = queued;
            }
        }
        if (ready != null) {
            queue.remove(ready.id);
        } else if (full.containsKey(gameKey)) {
            if (!call.get("able_queue").equals("1")) {
                return call.error(412, "服务器已满，请稍后再试");
            }
            Queued queued = new Queued(nextQueueId++, gameKey, sn, full.get(gameKey));
            queue.put(queued.id, queued);
            StandInServer.log("queue #" + queued.id + " for " + gameKey + ": place " + queued.pos);
            return queuePlace(call, queued, 201);
        }
        return call.ok(session(call, gameKey, game, sn));
    }

    /** A game server and a new session of the game for the device sn: the play answer's data. */
    Map<String, Object> session(StandInServer.Call call, String gameKey, JsonObject game, String sn) {
        Session session = new Session(nextScId++, gameKey, "gs-" + (sessions.size() + 1), sn);
        sessions.add(session);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sc_id", session.scId);
        data.put("sn_user_id", 1);
        data.put("game_id", game.get("id").getAsInt());
        data.put("game_name", game.get("game_name").getAsString());
        data.put("en_game_name", game.get("en_game_name").getAsString());
        data.put("game_type", "cloud_game");
        data.put("play_config", game.get("play_config").getAsString());
        data.put("gl_key", session.glKey);
        data.put("gl_ip", "127.0.0.1");
        data.put("ip", call.request.getRequestUrl().host());
        data.put("location", "本机");
        data.put("room_id", 0);
        data.put("decode_strategy", map("decode_type", 2, "decode_format", "h264"));
        data.put("message_server", map("url", server.baseUrl().replace("http://", "ws://") + "ms", "token", "ms-" + session.scId));
        List<Object> turns = new ArrayList<>();
        turns.add(map("turn_id", "1", "turn_url", "turn:127.0.0.1:3478", "turn_user", "player", "turn_password", "turn-" + session.scId));
        data.put("turns", turns);
        StandInServer.log("session " + session.scId + ": " + gameKey + " on " + session.glKey + " for " + sn);
        return data;
    }

    JsonObject game(String gameKey) {
        for (JsonElement game : server.data.getAsJsonObject("store").getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("game_key").getAsString().equals(gameKey)) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    private MockResponse queuePlace(StandInServer.Call call, Queued queued, int status) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("msg", status == 200 ? "可以开始游戏" : "排队中");
        body.put("data", map("play_queue_id", queued.id, "queue_pos", queued.pos, "expire_time", 30));
        StandInServer.log(call.request.getMethod() + " " + call.path + " -> " + status);
        return StandInServer.Call.json(body);
    }

    private Session session(int scId) {
        for (Session session : sessions) {
            if (session.scId == scId) {
                return session;
            }
        }
        return null;
    }

    /** Sends a message server message to every signed-in device that has a game running. */
    public void push(String id, int code, String msg) {
        synchronized (server) {
            for (Session session : sessions) {
                WebSocket socket = sockets.get(session.sn);
                if (socket != null && session.state.equals("started")) {
                    JsonObject message = message(id, session);
                    if (id.equals("server_err")) {
                        message.add("body", StandInServer.GSON.toJsonTree(map("code", code, "msg", msg)));
                    }
                    send(socket, message);
                }
            }
        }
    }

    /** The message server closes each signed-in device's connection normally, as when it restarts. */
    public void hangUp() {
        synchronized (server) {
            for (WebSocket socket : sockets.values()) {
                socket.close(1001, "restart");
            }
        }
    }

    private JsonObject message(String id, Session session) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("from", session.glKey);
        message.addProperty("to", session.sn);
        return message;
    }

    private void send(WebSocket socket, JsonObject message) {
        signaling.add("-> " + message.get("id").getAsString());
        JsonElement body = message.get("body");
        StandInServer.log("ms -> " + message.get("id").getAsString() + (body == null ? ""
                : body.getAsJsonObject().has("type") ? " " + body.getAsJsonObject().get("type").getAsString() : " " + body));
        socket.send(message.toString());
    }

    /** one app's connection to the message server */
    private class MessageServer extends WebSocketListener {
        private String uid;

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (server) {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                String id = message.get("id").getAsString();
                signaling.add("<- " + id);
                StandInServer.log("ms <- " + id);
                switch (id) {
                    case "sign_in":
                        uid = message.get("uid").getAsString();
                        if (!StandInServer.md5(uid + StandInServer.SIGN_KEY).equals(message.get("sign").getAsString())) {
                            StandInServer.log("ms: bad sign from " + uid);
                            socket.close(4001, "sign");
                            return;
                        }
                        sockets.put(uid, socket);
                        JsonObject ack = new JsonObject();
                        ack.addProperty("id", "sign_in_ack");
                        ack.addProperty("uid", uid);
                        send(socket, ack);
                        break;
                    case "ping":
                        JsonObject pong = new JsonObject();
                        pong.addProperty("id", "ping_ack");
                        send(socket, pong);
                        break;
                    case "start_game":
                        startGame(socket, message);
                        break;
                    case "rtc_sdp":
                        sdp(socket, message);
                        break;
                    case "stop_game":
                        Session session = running(message.get("to").getAsString());
                        if (session != null) {
                            session.state = "stopped";
                            StandInServer.log("session " + session.scId + " stopped by the app");
                        }
                        break;
                    default:
                        StandInServer.log("ms: unknown message " + text);
                }
            }
        }

        private Session running(String glKey) {
            for (Session session : sessions) {
                if (session.glKey.equals(glKey) && session.sn.equals(uid) && !session.state.equals("stopped")) {
                    return session;
                }
            }
            return null;
        }

        private void startGame(WebSocket socket, JsonObject message) {
            Session session = running(message.get("to").getAsString());
            JsonObject body = message.getAsJsonObject("body");
            int code = 200;
            String msg = "游戏已启动";
            if (session == null || body == null || body.get("session_id").getAsInt() != session.scId) {
                code = 501;
                msg = "参数错误";
                session = new Session(0, "", message.get("to").getAsString(), uid);
            } else {
                session.state = "started";
                StandInServer.log("session " + session.scId + ": " + session.gameKey + " started for "
                        + body.get("joystick_num").getAsInt() + " pad(s)");
            }
            JsonObject reply = message("start_game", session);
            reply.add("body", StandInServer.GSON.toJsonTree(map("code", code, "msg", msg)));
            send(socket, reply);
        }

        /** the game server's side of the SDP exchange: it answers the offer and sends its candidate */
        private void sdp(WebSocket socket, JsonObject message) {
            Session session = running(message.get("to").getAsString());
            JsonObject body = message.getAsJsonObject("body");
            if (session == null || !body.get("type").getAsString().equals("offer")) {
                return;
            }
            StringBuilder answer = new StringBuilder();
            for (String line : body.get("sdp").getAsString().split("\r\n")) {
                if (line.startsWith("o=")) {
                    line = "o=- " + session.scId + " 2 IN IP4 127.0.0.1";
                } else if (line.startsWith("a=ice-ufrag:")) {
                    line = "a=ice-ufrag:gs" + session.scId;
                } else if (line.startsWith("a=ice-pwd:")) {
                    line = "a=ice-pwd:standin" + session.scId;
                }
                answer.append(line.replace("a=setup:actpass", "a=setup:active").replace("a=recvonly", "a=sendonly"))
                        .append("\r\n");
            }
            JsonObject reply = message("rtc_sdp", session);
            reply.add("body", StandInServer.GSON.toJsonTree(map("type", "answer", "sdp", answer.toString())));
            send(socket, reply);
            JsonObject candidate = message("rtc_sdp", session);
            candidate.add("body", StandInServer.GSON.toJsonTree(map("type", "candidate", "sdp", map("sdpMid", "0",
                    "sdpMLineIndex", 0, "candidate", "candidate:1 1 udp 2122260223 127.0.0.1 40" + session.scId % 1000
                            + " typ host generation 0"))));
            send(socket, candidate);
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (server) {
                connections.add(socket);
            }
        }

        /** the app closes: the server answers with its own close */
        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            closed(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            closed(socket);
        }

        private void closed(WebSocket socket) {
            synchronized (server) {
                connections.remove(socket);
                if (uid != null && sockets.get(uid) == socket) {
                    sockets.remove(uid);
                }
            }
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
