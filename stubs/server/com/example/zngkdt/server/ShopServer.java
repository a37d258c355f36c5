// The server stand-in (stubs/server): a small replacement of the shop's HTTP API for tests and
// StartApp. It listens on the port of config.properties, answers POST /NAME with the static
// method NAME(Req) of the API classes, from data.json and the in-memory state it changes. An
// unknown login token is 601; a client version below "min" is 20000, below "latest" 20001.
package com.example.zngkdt.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.UUID;

public class ShopServer {

    private static final Class<?>[] APIS = {ShopApi.class, ProductApi.class, DetailApi.class, CheckoutApi.class, OrderApi.class};
    /** Endpoints answered without a login. */
    private static final String[] OPEN = {"login", "update"};

    public final JsonObject data;
    final String host;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final HttpServer server;

    public ShopServer() throws IOException {
        Properties config = new Properties();
        config.load(ShopServer.class.getResourceAsStream("/config.properties"));
        host = config.getProperty("host");
        URI uri = URI.create(host);
        data = new Gson().fromJson(new InputStreamReader(ShopServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Signs a user in and answers the token that later requests carry as "header". */
    String session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (name.equals("apk")) {
                body = new byte[data.getAsJsonObject("version").get("apkSize").getAsInt()];
                type = "application/vnd.android.package-archive";
            } else if (name.startsWith("page/")) {
                body = data.getAsJsonObject("pages").get(name.substring(5)).getAsString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                body = answer(name, params(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized JsonElement answer(String name, Map<String, String> params) {
        JsonObject version = data.getAsJsonObject("version");
        int client = Integer.parseInt(params.getOrDefault("version", "0"));
        if (!name.equals("update")) {
            if (client < version.get("min").getAsInt()) {
                return Req.fail("20000", "请退出更新应用");
            }
            if (client < version.get("latest").getAsInt()) {
                return Req.fail("20001", "发现新版本 " + version.get("name").getAsString() + ", 请更新后使用");
            }
        }
        JsonObject user = sessions.get(params.get("header"));
        if (user == null && !java.util.Arrays.asList(OPEN).contains(name)) {
            return Req.fail("601", "登录已失效");
        }
        for (Class<?> api : APIS) {
            try {
                Method method = api.getDeclaredMethod(name, Req.class);
                return (JsonElement) method.invoke(null, new Req(this, user, params));
            } catch (NoSuchMethodException e) {
                // not this class's endpoint
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
        return Req.fail("404", "没有这个接口: " + name);
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String form = in.hasNext() ? in.next() : "";
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : (form + "&" + (query == null ? "" : query)).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
