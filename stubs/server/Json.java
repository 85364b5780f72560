// Part of the backend stand-in: builds the reply objects that Gson writes out.
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    /** A JSON object from key, value pairs. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(String msg) {
        return map("code", 200, "msg", msg);
    }

    static Map<String, Object> data(Object data) {
        return map("code", 200, "msg", "ok", "data", data);
    }

    /** One page of a list: rows pageNum (from 1) of pageSize, with the total. */
    static Map<String, Object> rows(Server.Call call, List<?> all) {
        return map("code", 200, "msg", "ok", "total", all.size(), "rows", page(call, all));
    }

    static List<?> page(Server.Call call, List<?> all) {
        long num = call.has("pageNum") ? Math.max(1, Long.parseLong(call.param("pageNum"))) : 1;
        long size = call.has("pageSize") ? Math.max(1, Long.parseLong(call.param("pageSize"))) : all.size();
        long from = Math.min(all.size(), (num - 1) * size);
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }
}
