// Part of the server stand-in: suggestions (api/addSuggestion), kept in memory.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackApi {
    public final List<Map<String, Object>> suggestions = new ArrayList<>();

    FeedbackApi(StandInServer server) {
        server.route("api/addSuggestion", call -> {
            if (call.get("content").isEmpty()) {
                return call.error(400, "意见内容不能为空");
            }
            if (call.get("phone").isEmpty()) {
                return call.error(400, "联系方式不能为空");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", suggestions.size() + 1);
            item.put("content", call.get("content"));
            item.put("phone", call.get("phone"));
            item.put("device_id", call.get("device_id"));
            suggestions.add(item);
            StandInServer.log("suggestion #" + item.get("id") + ": " + item.get("content") + " / " + item.get("phone"));
            return call.ok(item);
        });
    }

    void reset() {
        suggestions.clear();
    }
}
