// A second player on another box, for the tests and the start command (test scope): a client of the
// server stand-in that signs in by phone (reading its SMS code off the stand-in) and then creates, joins,
// readies in, leaves, locks, kicks from and closes online rooms with the REST calls the app makes. It
// keeps no room websocket: what it does reaches the app's room screens through the stand-in's pushes.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SecondPlayer {
    private final StandInServer server;
    private final String phone;
    private final OkHttpClient http = new OkHttpClient();
    private String userKey = "";
    public String snUserId = "";
    /** the room it last created or joined */
    public String roomId = "";

    public SecondPlayer(StandInServer server, String phone) {
        this.server = server;
        this.phone = phone;
    }

    /**
     * One thing the player does: create GAME_ID [PASSWORD], join ROOM [PASSWORD], auto GAME_ID, ready,
     * wait, quit, lock PASSWORD, unlock, kick (the room's other player), close. Returns the answer.
     */
    public JsonObject act(String... words) throws IOException {
        if (userKey.isEmpty()) {
            post("api/users/sendSms", "phone", phone, "type", "login");
            JsonObject user = post("api/users/phoneLogin", "phone", phone, "code", server.users.codes.get(phone)).getAsJsonObject("data");
            userKey = user.get("user_key").getAsString();
            snUserId = user.get("sn_user_id").getAsString();
        }
        String arg = words.length > 1 ? words[1] : "";
        String password = words.length > 2 ? words[2] : "";
        JsonObject answer;
        switch (words[0]) {
            case "create":
                answer = post("api/online/addRoom", "game_id", arg, "room_password", password);
                break;
            case "join":
                answer = post("api/online/joinRoom", "room_id", arg, "room_password", password);
                break;
            case "auto":
                answer = post("api/online/autoJoinRoom", "game_id", arg);
                break;
            case "ready":
            case "wait":
                answer = post("api/online/statusUser", "room_id", roomId, "status", words[0]);
                break;
            case "quit":
                answer = post("api/online/quitRoom", "room_id", roomId);
                break;
            case "lock":
            case "unlock":
                answer = post("api/online/setPassword", "room_id", roomId, "password", arg);
                break;
            case "kick":
                answer = post("api/online/outUser", "room_id", roomId, "sn_user_id", other());
                break;
            case "close":
                answer = post("api/online/closeRoom", "room_id", roomId);
                break;
            default:
                throw new IllegalArgumentException("no player2 action " + words[0]);
        }
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
        if (data != null && data.has("room_id")) {
            roomId = data.get("room_id").getAsString();
        }
        StandInServer.log("player2 (user " + snUserId + ") " + String.join(" ", words) + ": "
                + answer.get("status") + " " + answer.get("msg").getAsString() + (roomId.isEmpty() ? "" : ", room " + roomId));
        return answer;
    }

    /** the room's player who is not this one, as the room's screen shows them */
    private String other() {
        RoomApi.Room room = roomId.isEmpty() ? null : server.online.rooms.get(Integer.parseInt(roomId));
        if (room != null) {
            for (Map<String, Object> user : room.users) {
                if (!user.get("sn_user_id").equals(snUserId)) {
                    return (String) user.get("sn_user_id");
                }
            }
        }
        return "";
    }

    private JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("client_sid", userKey);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
