// Part of the server stand-in: the store (start-up data, games, tags, favourites, the about and
// instruction texts, the update download and the pictures), from the "store" part of data.json.
// Favourites and the devices' decoder lists are kept in memory. The user is the request's client_sid
// (the user_key the app sends); a key no user of UserApi has is nobody.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;

public class StoreApi {
    /** the version api/loading offers (VersionEntity's fields, and apk_size); a test may change it */
    public JsonObject version;
    /** when true, api/loading answers an error, as a server down for maintenance would */
    public boolean loadingFails;
    /** each user's favourites (by user_key), in the order they were collected */
    public final Map<String, Set<Integer>> favourites = new HashMap<>();
    /** each device's decoders (by device_id), as api/writeDeviceInfo last told them */
    public final Map<String, JsonArray> devices = new HashMap<>();
    private final StandInServer server;
    private JsonObject store;

    StoreApi(StandInServer server) {
        this.server = server;
        server.route("api/loading", call -> {
            if (loadingFails) {
                return call.error(503, "服务器维护中，请稍后再试");
            }
            Map<String, Object> init = new LinkedHashMap<>();
            JsonObject offered = version.deepCopy();
            offered.addProperty("version_url", server.baseUrl() + "download/jingyun.apk?version_code="
                    + version.get("version_code").getAsInt());
            init.put("version", offered);
            init.put("subject_name", store.get("subject_name"));
            init.put("user_info", server.users.byKey(call.get("client_sid")));
            init.put("notices", store.get("notices"));
            init.put("handle_black_list", store.get("handle_black_list"));
            init.put("soft_white_list", store.get("soft_white_list"));
            return call.ok(init);
        });
        server.route("api/writeDeviceInfo", call -> {
            JsonArray decoders;
            try {
                decoders = JsonParser.parseString(call.get("info")).getAsJsonObject().getAsJsonArray("mediacode");
            } catch (RuntimeException e) {
                decoders = null;
            }
            if (decoders == null) {
                return call.error(400, "设备信息格式错误");
            }
            devices.put(call.get("device_id"), decoders);
            StandInServer.log("device " + call.get("device_id") + " (" + call.get("model") + "): " + decoders.size() + " decoders");
            return call.ok(null);
        });
        server.route("api/index", call -> {
            Map<String, Object> index = new LinkedHashMap<>();
            JsonObject ids = store.getAsJsonObject("index");
            index.put("first_game", item(game(ids.get("first_game").getAsInt())));
            index.put("game_list", items(ids.getAsJsonArray("game_list")));
            return call.ok(index);
        });
        server.route("api/gameTags", call -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("tags")) {
                JsonObject tag = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", tag.get("id").getAsInt());
                item.put("name", tag.get("name").getAsString());
                item.put("type", tag.get("type").getAsString());
                tags.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("tags_list", tags);
            return call.ok(answer);
        });
        server.route("api/gamesList", call -> {
            JsonObject tag = null;
            for (JsonElement element : store.getAsJsonArray("tags")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.get("tags_id"))) {
                    tag = element.getAsJsonObject();
                }
            }
            if (tag == null) {
                return call.error(404, "分类不存在");
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("tags_id", tag.get("id").getAsInt());
            list.put("type", tag.get("type").getAsString());
            if (tag.get("type").getAsString().equals("level")) {
                list.put("hot", items(tag.getAsJsonArray("hot")));
                list.put("up", items(tag.getAsJsonArray("up")));
                list.put("news", items(tag.getAsJsonArray("news")));
            } else {
                List<Map<String, Object>> games = new ArrayList<>();
                for (JsonElement element : store.getAsJsonArray("games")) {
                    if (element.getAsJsonObject().getAsJsonArray("tags").contains(tag.get("id"))) {
                        games.add(item(element.getAsJsonObject()));
                    }
                }
                list.put("game_list", games);
            }
            return call.ok(list);
        });
        server.route("api/gameDetails", call -> {
            JsonObject game = game(call.get("game_id"));
            if (game == null) {
                return call.error(404, "游戏不存在");
            }
            String key = game.get("game_key").getAsString();
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("game_id", game.get("id").getAsInt());
            detail.put("game_key", key);
            detail.put("game_name", game.get("game_name").getAsString());
            detail.put("en_game_name", game.get("en_game_name").getAsString());
            detail.put("game_type", game.get("game_type").getAsString());
            detail.put("game_explain", game.get("game_explain").getAsString());
            detail.put("play_text", "开始游戏");
            detail.put("logo", image(key + "_logo"));
            detail.put("manul_img", image(key + "_manual"));
            detail.put("recent_img", image(key + "_recent"));
            List<Map<String, Object>> images = new ArrayList<>();
            for (int i = 1; i <= game.get("images").getAsInt(); i++) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("id", i);
                img.put("thumbnail_url", image(key + "_" + i + "_small"));
                img.put("img_url", image(key + "_" + i));
                images.add(img);
            }
            detail.put("game_img_list", images);
            Set<Integer> mine = favourites.get(call.get("client_sid"));
            detail.put("collect_status", mine != null && mine.contains(game.get("id").getAsInt()) ? 1 : 0);
            return call.ok(detail);
        });
        server.route("api/collectGame", call -> {
            if (server.users.byKey(call.get("client_sid")) == null) {
                return call.error(401, "请先登录");
            }
            JsonObject game = game(call.get("game_id"));
            if (game == null) {
                return call.error(404, "游戏不存在");
            }
            Set<Integer> mine = favourites.computeIfAbsent(call.get("client_sid"), key -> new LinkedHashSet<>());
            int id = game.get("id").getAsInt();
            boolean collected = !mine.remove(id);
            if (collected) {
                mine.add(id);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("collect_status", collected ? 1 : 0);
            return call.ok(answer);
        });
        server.route("api/myCollect", call -> {
            if (server.users.byKey(call.get("client_sid")) == null) {
                return call.error(401, "请先登录");
            }
            List<Map<String, Object>> games = new ArrayList<>();
            for (int id : favourites.getOrDefault(call.get("client_sid"), new LinkedHashSet<>())) {
                games.add(item(game(id)));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("game_list", games);
            return call.ok(answer);
        });
        server.route("api/aboutUs", call -> call.ok(Collections.singletonMap("content", text("about"))));
        server.route("api/useInfo", call -> call.ok(Collections.singletonMap("content", text("instruction"))));
        server.route("download/jingyun.apk", call -> {
            if (!call.get("version_code").equals(version.get("version_code").getAsString())) {
                return new MockResponse().setResponseCode(404);
            }
            int size = version.get("apk_size").getAsInt();
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(new byte[size])).throttleBody(size / 8, 500, TimeUnit.MILLISECONDS);
        });
        // a picture by name: one colour, taken from the name
        server.route("static/image.png", call -> {
            BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((call.get("name").hashCode() & 0xffff) / 65536f, 0.5f, 0.75f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
        });
    }

    void reset() {
        store = server.data.getAsJsonObject("store");
        version = store.getAsJsonObject("version").deepCopy();
        loadingFails = false;
        favourites.clear();
        devices.clear();
    }

    /** Offers a version to api/loading, forced or not, as a server with a new release would. */
    public void offerVersion(int versionCode, boolean force) {
        version.addProperty("version_code", versionCode);
        version.addProperty("is_force_upgrade", force ? 1 : 0);
    }

    private JsonObject game(Object id) {
        for (JsonElement element : store.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(String.valueOf(id))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A game as the lists give it (GameEntity). */
    private Map<String, Object> item(JsonObject game) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", game.get("id").getAsInt());
        item.put("game_name", game.get("game_name").getAsString());
        item.put("img", image(game.get("game_key").getAsString() + "_cover"));
        return item;
    }

    private List<Map<String, Object>> items(JsonArray ids) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement id : ids) {
            items.add(item(game(id.getAsInt())));
        }
        return items;
    }

    /** The URL of a picture the stand-in serves (one colour, from the name). */
    String image(String name) {
        return server.baseUrl() + "static/image.png?name=" + name;
    }

    /** A text of the data file's store part: "about" or "instruction". */
    public String text(String name) {
        return store.get(name).getAsString();
    }
}
