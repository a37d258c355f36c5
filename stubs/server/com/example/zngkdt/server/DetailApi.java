// Part of the server stand-in (stubs/server): the endpoints of one part of the shop's API.
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class DetailApi {

    /** The product "productNO" with its shop's freight, promotions and the detail pages. */
    public static Object queryProductDetail(Req r) {
        JsonObject product = find(r.arr("products"), "productNO", r.p("productNO"));
        if (product == null) {
            return Req.fail("402", "商品不存在");
        }
        String shopID = product.get("businessID").getAsString();
        JsonObject shop = find(r.arr("shops"), "shopID", shopID);
        JsonObject service = find(r.arr("shopServices"), "shopID", shopID);
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"productName", "title", "productPrice", "stock", "onSale", "shopName"}) {
            detail.add(key, product.get(key));
        }
        for (String key : new String[]{"freight", "freeShipping", "shopPicture", "promotions"}) {
            detail.add(key, service.get(key));
        }
        detail.addProperty("shopDetail", shop.get("businessName").getAsString() + " 已售" + shop.get("salesCount").getAsString() + "件");
        JsonArray pictures = new JsonArray();
        pictures.add(product.get("defPicture"));
        detail.add("pictures", pictures);
        JsonArray speci = new JsonArray();
        for (Map.Entry<String, JsonElement> e : product.getAsJsonObject("speci").entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("speciName", e.getKey());
            row.add("speciValueName", e.getValue());
            speci.add(row);
        }
        detail.add("speci", speci);
        detail.addProperty("introduction", "<html><body><h3>" + product.get("productName").getAsString() + "</h3><p>"
                + product.get("title").getAsString() + "</p><img src=\"" + product.get("defPicture").getAsString() + "\"/></body></html>");
        return Req.ok(detail);
    }

    /** Adds the rows of "json" to the user's cart and answers the cart's total count. */
    public static Object saveShoppingCart(Req r) {
        JsonArray cart = r.user.getAsJsonArray("cart");
        for (JsonElement e : JsonParser.parseString(r.p("json")).getAsJsonObject().getAsJsonArray("jsonArray")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject line = find(cart, "productNO", row.get("productNO").getAsString());
            int quantity = row.get("quantity").getAsInt();
            if (line == null) {
                row.addProperty("quantity", quantity);
                cart.add(row);
            } else {
                line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
            }
        }
        int total = 0;
        for (JsonElement line : cart) {
            total += line.getAsJsonObject().get("quantity").getAsInt();
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", total + "");
        return Req.ok(count);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
