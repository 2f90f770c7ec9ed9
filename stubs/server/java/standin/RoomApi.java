// Part of the server stand-in: online rooms (api/online/...), kept in memory: each room's game, owner,
// players (the owner first) with their ready state, and password. Any signed-in user (by client_sid)
// may call them. The room message server is a websocket on the stand-in itself (/room): a player signs
// in to its room (room_sign_in, signed as the app signs it), every change of the room's players is
// pushed to all of them as room_user_list, closing the room pushes room_close and kicking a player
// pushes room_user_out to that player. Starting a room's game gives the owner's box a game server and
// a session as api/playGame does.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class RoomApi {
    /** rooms on a page of the hall */
    public static final int PAGE = 6;

    public static class Room {
        public final int id;
        public final JsonObject game;
        public String password;
        /** the players, the owner first: sn_user_id, nickname, headimgurl, status (ready or wait) */
        public final List<Map<String, Object>> users = new ArrayList<>();
        /** each signed-in player's room websocket, by sn_user_id */
        public final Map<String, WebSocket> sockets = new LinkedHashMap<>();
        /** the room's game in play, once the owner started it */
        Map<String, Object> gaming;

        Room(int id, JsonObject game, String password) {
            this.id = id;
            this.game = game;
            this.password = password;
        }

        public Map<String, Object> member(String snUserId) {
            for (Map<String, Object> user : users) {
                if (user.get("sn_user_id").equals(snUserId)) {
                    return user;
                }
            }
            return null;
        }

        boolean owner(Map<String, Object> user) {
            return users.get(0).get("sn_user_id").equals(user.get("sn_user_id"));
        }
    }

    private interface RoomRoute {
        MockResponse handle(StandInServer.Call call, Map<String, Object> user, Room room);
    }

    private final StandInServer server;
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** the room message server's log: "<- id from N", "-> id to N" */
    public final List<String> signaling = new ArrayList<>();
    private int nextId;

    RoomApi(StandInServer server) {
        this.server = server;
        server.route("api/online/gameList", call -> {
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement game : server.data.getAsJsonObject("store").getAsJsonArray("games")) {
                games.add(map("id", game.getAsJsonObject().get("id").getAsInt(), "game_name",
                        game.getAsJsonObject().get("game_name").getAsString(), "img", logo(game.getAsJsonObject())));
            }
            return call.ok(map("game_list", games));
        });
        signedIn("api/online/roomGaming", false, (call, user, none) -> {
            for (Room room : rooms.values()) {
                if (room.gaming != null && room.member((String) user.get("sn_user_id")) != null) {
                    Map<String, Object> gaming = new LinkedHashMap<>(room.gaming);
                    gaming.put("play_time", (System.currentTimeMillis() - (Long) gaming.remove("start")) / 1000 + "秒");
                    return call.ok(gaming);
                }
            }
            return call.ok(null);
        });
        signedIn("api/online/roomList", false, (call, user, none) -> {
            List<Map<String, Object>> page = new ArrayList<>();
            String next = "";
            for (Room room : rooms.values()) {
                if (room.game.get("id").getAsString().equals(call.get("game_id"))
                        && (call.get("room_id").isEmpty() || call.get("room_id").equals(String.valueOf(room.id)))
                        && (call.get("next_id").isEmpty() || room.id >= parseInt(call.get("next_id")))) {
                    if (page.size() == PAGE) {
                        next = String.valueOf(room.id);
                        break;
                    }
                    page.add(map("room_id", String.valueOf(room.id), "has_password", room.password.isEmpty() ? "0" : "1",
                            "room_users", room.users));
                }
            }
            return call.ok(map("data", page, "next_id", next));
        });
        signedIn("api/online/addRoom", false, (call, user, none) -> {
            JsonObject game = game(call.get("game_id"));
            if (game == null) {
                return call.error(404, "游戏不存在");
            }
            Room room = new Room(nextId++, game, call.get("room_password"));
            room.users.add(player(user));
            rooms.put(room.id, room);
            StandInServer.log("room " + room.id + " (" + game.get("game_name").getAsString() + ") opened by user "
                    + user.get("sn_user_id") + (room.password.isEmpty() ? "" : ", locked"));
            return call.ok(room(room));
        });
        signedIn("api/online/joinRoom", true, (call, user, room) -> join(call, user, room));
        signedIn("api/online/autoJoinRoom", false, (call, user, none) -> {
            for (Room room : rooms.values()) {
                if (room.game.get("id").getAsString().equals(call.get("game_id")) && room.password.isEmpty()
                        && room.users.size() == 1 && !room.owner(user)) {
                    return join(call, user, room);
                }
            }
            return call.error(404, "暂无可加入的房间");
        });
        owner("api/online/play", (call, user, room) -> {
            if (room.users.size() < 2) {
                return call.error(400, "请等待玩家加入");
            }
            if (!"ready".equals(room.users.get(1).get("status"))) {
                return call.error(400, "玩家还未准备好");
            }
            Map<String, Object> data = server.play.session(call, room.game.get("game_key").getAsString(), room.game, call.get("sn"));
            Map<?, ?> turn = (Map<?, ?>) ((List<?>) data.get("turns")).get(0);
            data.put("turn_server", map("url", turn.get("turn_url"), "user", turn.get("turn_user"), "password", turn.get("turn_password")));
            data.put("room_id", room.id);
            data.put("sn_user_id", Integer.parseInt((String) user.get("sn_user_id")));
            data.put("force_res", "");
            data.put("force_soft_dec", 0);
            room.gaming = map("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "manufacturer", call.get("manufacturer"), "game_name", room.game.get("game_name").getAsString() + "(房间" + room.id + ")",
                    "status", "游戏中", "start", System.currentTimeMillis());
            StandInServer.log("room " + room.id + ": the game starts for users " + room.users.get(0).get("sn_user_id")
                    + " and " + room.users.get(1).get("sn_user_id"));
            return call.ok(data);
        });
        owner("api/online/closeRoom", (call, user, room) -> {
            rooms.remove(room.id);
            StandInServer.log("room " + room.id + " closed");
            for (Map.Entry<String, WebSocket> socket : room.sockets.entrySet()) {
                send(socket.getValue(), socket.getKey(), message("room_close", room));
            }
            return call.ok(null);
        });
        owner("api/online/setPassword", (call, user, room) -> {
            room.password = call.get("password");
            StandInServer.log("room " + room.id + (room.password.isEmpty() ? " unlocked" : " locked"));
            return call.ok(null);
        });
        owner("api/online/outUser", (call, user, room) -> {
            Map<String, Object> out = room.member(call.get("sn_user_id"));
            if (out == null || room.owner(out)) {
                return call.error(404, "该玩家不在房间中");
            }
            room.users.remove(out);
            StandInServer.log("room " + room.id + ": user " + out.get("sn_user_id") + " kicked out");
            WebSocket socket = room.sockets.remove(call.get("sn_user_id"));
            if (socket != null) {
                send(socket, call.get("sn_user_id"), message("room_user_out", room));
            }
            pushUsers(room);
            return call.ok(room(room));
        });
        member("api/online/quitRoom", (call, user, room) -> {
            room.users.remove(room.member((String) user.get("sn_user_id")));
            room.sockets.remove((String) user.get("sn_user_id"));
            StandInServer.log("room " + room.id + ": user " + user.get("sn_user_id") + " left");
            pushUsers(room);
            return call.ok(null);
        });
        member("api/online/statusUser", (call, user, room) -> {
            if (!call.get("status").equals("ready") && !call.get("status").equals("wait")) {
                return call.error(400, "状态错误");
            }
            room.member((String) user.get("sn_user_id")).put("status", call.get("status"));
            StandInServer.log("room " + room.id + ": user " + user.get("sn_user_id") + " " + call.get("status"));
            pushUsers(room);
            return call.ok(room(room));
        });
        server.route("room", call -> new MockResponse().withWebSocketUpgrade(new MessageServer()));
    }

    void reset() {
        for (Room room : rooms.values()) {
            for (WebSocket socket : room.sockets.values()) {
                socket.close(1001, "reset");
            }
        }
        rooms.clear();
        signaling.clear();
        nextId = 1001;
    }

    /** A path for signed-in users; with needsRoom, for an existing room_id. */
    private void signedIn(String path, boolean needsRoom, RoomRoute route) {
        server.route(path, call -> {
            Map<String, Object> user = server.users.byKey(call.get("client_sid"));
            if (user == null) {
                return call.error(401, "请先登录");
            }
            Room room = rooms.get(parseInt(call.get("room_id")));
            if (needsRoom && room == null) {
                return call.error(404, "房间不存在");
            }
            return route.handle(call, user, room);
        });
    }

    /** A path for the room's players. */
    private void member(String path, RoomRoute route) {
        signedIn(path, true, (call, user, room) -> room.member((String) user.get("sn_user_id")) == null
                ? call.error(403, "您不在该房间中") : route.handle(call, user, room));
    }

    /** A path for the room's owner. */
    private void owner(String path, RoomRoute route) {
        signedIn(path, true, (call, user, room) -> !room.owner(user)
                ? call.error(403, "只有房主可以操作") : route.handle(call, user, room));
    }

    private MockResponse join(StandInServer.Call call, Map<String, Object> user, Room room) {
        if (room.member((String) user.get("sn_user_id")) == null) {
            if (!room.password.isEmpty() && !room.password.equals(call.get("room_password"))) {
                return call.error(403, "房间密码错误");
            }
            if (room.users.size() >= 2) {
                return call.error(403, "房间已满");
            }
            room.users.add(player(user));
            StandInServer.log("room " + room.id + ": user " + user.get("sn_user_id") + " joined");
            pushUsers(room);
        }
        return call.ok(room(room));
    }

    private Map<String, Object> player(Map<String, Object> user) {
        return map("sn_user_id", user.get("sn_user_id"), "nickname", user.get("nickname"),
                "headimgurl", user.get("headimgurl"), "status", "wait");
    }

    /** The room as the app's OnlineRoomEntity reads it. */
    private Map<String, Object> room(Room room) {
        return map("room_id", String.valueOf(room.id), "has_password", room.password.isEmpty() ? "0" : "1",
                "game_id", room.game.get("id").getAsInt(), "game_name", room.game.get("game_name").getAsString(),
                "game_logo", logo(room.game), "owner_info", room.users.get(0),
                "message_server", map("url", server.baseUrl().replace("http://", "ws://") + "room"),
                "user_list", room.users);
    }

    private String logo(JsonObject game) {
        return server.baseUrl() + "static/image.png?name=" + game.get("game_key").getAsString() + "_logo";
    }

    private JsonObject game(String gameId) {
        for (JsonElement game : server.data.getAsJsonObject("store").getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("id").getAsString().equals(gameId)) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    private void pushUsers(Room room) {
        JsonObject message = message("room_user_list", room);
        message.add("body", StandInServer.GSON.toJsonTree(map("room_id", String.valueOf(room.id), "user_list", room.users)));
        for (Map.Entry<String, WebSocket> socket : room.sockets.entrySet()) {
            send(socket.getValue(), socket.getKey(), message);
        }
    }

    private static JsonObject message(String id, Room room) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("room_id", String.valueOf(room.id));
        return message;
    }

    private void send(WebSocket socket, String snUserId, JsonObject message) {
        signaling.add("-> " + message.get("id").getAsString() + " to " + snUserId);
        StandInServer.log("room ms -> " + message.get("id").getAsString() + " to user " + snUserId);
        socket.send(message.toString());
    }

    /** one player's connection to the room message server */
    private class MessageServer extends WebSocketListener {
        private Room room;
        private String snUserId;

        @Override
        public void onMessage(WebSocket socket, String text) {
            synchronized (server) {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                String id = message.get("id").getAsString();
                String from = message.has("sn_user_id") ? message.get("sn_user_id").getAsString() : snUserId;
                signaling.add("<- " + id + " from " + from);
                if (!id.equals("room_sign_in")) {
                    return;
                }
                StandInServer.log("room ms <- room_sign_in from user " + from);
                String sign = StandInServer.md5(message.get("uid").getAsString() + message.get("room_id").getAsString()
                        + from + StandInServer.SIGN_KEY + message.get("t").getAsString());
                Room signed = rooms.get(parseInt(message.get("room_id").getAsString()));
                if (!sign.equals(message.get("sign").getAsString()) || signed == null || signed.member(from) == null) {
                    StandInServer.log("room ms: sign-in refused for user " + from);
                    socket.close(4001, "sign");
                    return;
                }
                room = signed;
                snUserId = from;
                room.sockets.put(snUserId, socket);
                send(socket, snUserId, message("room_sign_in_ack", room));
                pushUsers(room);
            }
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
                if (room != null && room.sockets.get(snUserId) == socket) {
                    room.sockets.remove(snUserId);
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
