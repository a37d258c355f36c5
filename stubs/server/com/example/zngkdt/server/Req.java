// Part of the server stand-in (stubs/server): one request to the shop's API, with the helpers
// that the API classes use to answer in the app's reply shape {"code","message","data"}.
package com.example.zngkdt.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Req {

    private static final Gson gson = new Gson();

    /** The whole in-memory data, changed by the requests. */
    public final JsonObject data;
    /** The signed-in user of data "users"; null for the endpoints without login. */
    public final JsonObject user;
    private final Map<String, String> params;

    final ShopServer server;

    Req(ShopServer server, JsonObject user, Map<String, String> params) {
        this.server = server;
        this.data = server.data;
        this.user = user;
        this.params = params;
    }

    public String p(String name) {
        return params.get(name);
    }

    public JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    public static JsonObject ok(Object data) {
        return ok(data, "成功");
    }

    public static JsonObject ok(Object data, String message) {
        JsonObject reply = fail("200", message);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return reply;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    /** The page "page" (from 1) of "pageSize" rows. */
    public JsonArray page(JsonArray all) {
        int page = Integer.parseInt(p("page"));
        int size = Integer.parseInt(p("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }
}
