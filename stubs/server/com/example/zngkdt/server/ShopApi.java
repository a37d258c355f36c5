// Part of the server stand-in (stubs/server): sign-in, password, shop search and the update check.
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ShopApi {

    public static JsonObject login(Req r) {
        for (JsonElement e : r.arr("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("phone").getAsString().equals(r.p("phone")) && user.get("password").getAsString().equals(r.p("password"))) {
                JsonObject login = new JsonObject();
                for (String key : new String[]{"userID", "operCenterID", "shopType", "provinceName", "cityName", "countyName", "streetName", "address"}) {
                    login.add(key, user.get(key));
                }
                login.add("headerPhone", user.get("phone"));
                login.addProperty("header", r.server.session(user));
                return Req.ok(login);
            }
        }
        return Req.fail("400", "手机号或密码错误");
    }

    public static JsonObject modifyPassword(Req r) {
        if (!r.user.get("phone").getAsString().equals(r.p("headerPhone")) || !r.user.get("password").getAsString().equals(r.p("oldPwd"))) {
            return Req.fail("400", "原密码错误");
        }
        if (!r.p("newPwd").equals(r.p("newPwdAgain"))) {
            return Req.fail("400", "两次密码输入不一致");
        }
        r.user.addProperty("password", r.p("newPwd"));
        return Req.ok(new JsonObject(), "密码修改成功");
    }

    /** Shops whose name or brands hold the word, a page at a time; 402 when the page is empty. */
    public static JsonObject queryShop(Req r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : r.arr("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.get("shopName").getAsString().contains(r.p("searchWord")) || shop.get("brandName").getAsString().contains(r.p("searchWord"))) {
                found.add(shop);
            }
        }
        JsonArray rows = r.page(found);
        if (rows.size() == 0) {
            return Req.fail("402", r.p("page").equals("1") ? "没有找到相关的店铺" : "没有更多了");
        }
        JsonObject data = new JsonObject();
        data.add("array", rows);
        data.addProperty("totalSellers", found.size() + "");
        return Req.ok(data);
    }

    /** The update service: the newest version and its apk, when the client's is older. */
    public static JsonObject update(Req r) {
        JsonObject version = r.data.getAsJsonObject("version");
        if (Integer.parseInt(r.p("version")) >= version.get("latest").getAsInt()) {
            return Req.fail("402", "已是最新版本");
        }
        JsonObject update = new JsonObject();
        update.add("version", version.get("name"));
        update.add("updateLog", version.get("updateLog"));
        update.addProperty("path", r.server.host + "apk");
        return Req.ok(update);
    }
}
