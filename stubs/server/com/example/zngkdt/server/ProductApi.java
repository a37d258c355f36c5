// Part of the server stand-in (stubs/server): the endpoints of one part of the shop's API.
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Product list endpoints: spec bar, drawer attributes and the filtered, sorted, paged product query. */
public class ProductApi {

    /** The spec groups of a type and their values, gathered from that type's products. */
    public static Object querySpeciProductRel(Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : products(r, "", "", r.p("typeID"))) {
            for (Map.Entry<String, JsonElement> s : p.getAsJsonObject("speci").entrySet()) {
                JsonObject value = new JsonObject();
                value.add("speciValueName", s.getValue());
                JsonArray values = groups.computeIfAbsent(s.getKey(), k -> new JsonArray());
                if (!values.contains(value)) {
                    values.add(value);
                }
            }
        }
        if (groups.isEmpty()) {
            return Req.fail("402", "暂无规格");
        }
        JsonArray array = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("speciName", g.getKey());
            group.add("speciValueNames", g.getValue());
            array.add(group);
        }
        return Req.ok(Collections.singletonMap("array", array));
    }

    /** The brands of a class's products and the class's attributes. */
    public static Object queryAttribute(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject p : products(r, r.p("classID"), "", "")) {
            ids.add(p.get("brandID").getAsString());
        }
        JsonArray brands = new JsonArray();
        for (JsonElement b : r.arr("brands")) {
            if (ids.contains(b.getAsJsonObject().get("brandID").getAsString())) {
                brands.add(b);
            }
        }
        JsonArray attribute = new JsonArray();
        for (JsonElement a : r.arr("attributes")) {
            if (a.getAsJsonObject().get("classID").getAsString().equals(r.p("classID"))) {
                attribute.add(a);
            }
        }
        if (brands.size() == 0 && attribute.size() == 0) {
            return Req.fail("402", "暂无筛选条件");
        }
        JsonObject data = new JsonObject();
        data.add("brands", brands);
        data.add("attribute", attribute);
        return Req.ok(data);
    }

    /**
     * Products of a class, brand and type (each only when given) that match, in each attribute
     * group with ticked values ("a,b" of attrIDs), one of them; sorted by orders, paged.
     */
    public static Object queryAttributeResult(Req r) {
        List<JsonObject> list = products(r, r.p("classID"), r.p("brandID"), r.p("typeID"));
        List<String> ids = Arrays.asList(r.p("attrIDs").split(","));
        for (JsonElement a : r.arr("attributes")) {
            String group = a.getAsJsonObject().get("attrValueName").getAsString();
            JsonArray ticked = new JsonArray();
            for (JsonElement v : a.getAsJsonObject().getAsJsonArray("attrValueNames")) {
                JsonElement id = v.getAsJsonObject().get("attrValueNameID");
                if (ids.contains(id.getAsString())) {
                    ticked.add(id);
                }
            }
            if (ticked.size() > 0) {
                list.removeIf(p -> !ticked.contains(p.getAsJsonObject("attr").get(group)));
            }
        }
        return sortAndPage(r, list);
    }

    /** Products of a type whose specs match every group of the spec json ("a,b": either value). */
    public static Object queryProductInfoSpeciInfo(Req r) {
        List<JsonObject> list = products(r, "", "", r.p("typeID"));
        for (JsonElement g : JsonParser.parseString(r.p("speciJson")).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("array")) {
            String name = g.getAsJsonObject().get("speciName").getAsString();
            List<String> values = Arrays.asList(g.getAsJsonObject().get("speciValueNames").getAsString().split(","));
            list.removeIf(p -> !p.getAsJsonObject("speci").has(name) || !values.contains(p.getAsJsonObject("speci").get(name).getAsString()));
        }
        return sortAndPage(r, list);
    }

    private static List<JsonObject> products(Req r, String classID, String brandID, String typeID) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (match(p, "classID", classID) && match(p, "brandID", brandID) && match(p, "typeID", typeID)) {
                list.add(p);
            }
        }
        return list;
    }

    private static boolean match(JsonObject p, String key, String value) {
        return value == null || value.isEmpty() || value.equals(p.get(key).getAsString());
    }

    /** orders: 0 as stored, 1 most sold first, 2 least sold first, 3 dearest first, 4 cheapest first. */
    private static Object sortAndPage(Req r, List<JsonObject> list) {
        String orders = r.p("orders");
        if (!"0".equals(orders)) {
            String key = "1".equals(orders) || "2".equals(orders) ? "salesAmount" : "productPrice";
            Comparator<JsonObject> c = Comparator.comparingDouble(p -> p.get(key).getAsDouble());
            list.sort("1".equals(orders) || "3".equals(orders) ? c.reversed() : c);
        }
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        JsonArray array = r.page(all);
        if (array.size() == 0) {
            return Req.fail("402", "暂无数据");
        }
        return Req.ok(Collections.singletonMap("array", array));
    }
}
