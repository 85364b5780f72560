// Part of the backend stand-in: builds the reply objects that Gson writes out.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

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
        long num = Math.min(all.size() + 1, Math.max(1, number(call.param("pageNum"), 1)));
        long size = Math.max(1, number(call.param("pageSize"), Math.max(1, all.size())));
        long from = Math.min(all.size(), (num - 1) * size);
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static long number(String text, long otherwise) {
        long value = Store.id(text);
        return value < 0 ? otherwise : value;
    }

    /** One page of a list, each item turned into its reply object only for the rows sent. */
    static <T> Map<String, Object> rows(Server.Call call, List<T> all, Function<T, Object> row) {
        return map("code", 200, "msg", "ok", "total", all.size(), "rows", pageOf(call, all, row));
    }

    /** As rows, but nested as data:{total,rows} (order lists and system notifications). */
    static <T> Map<String, Object> dataRows(Server.Call call, List<T> all, Function<T, Object> row) {
        return data(map("total", all.size(), "rows", pageOf(call, all, row)));
    }

    static <T> List<Object> pageOf(Server.Call call, List<T> all, Function<T, Object> row) {
        List<Object> rows = new ArrayList<>();
        for (Object item : page(call, all)) {
            @SuppressWarnings("unchecked") T t = (T) item;
            rows.add(row.apply(t));
        }
        return rows;
    }
}
