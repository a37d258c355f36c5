// Part of the server stand-in (stubs/server): the endpoints of one part of the shop's API.
package com.example.zngkdt.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Checkout. Data keys: "areas" (parentID "0" are provinces), "operationCenters" (province IDs),
 * "paymentTypes", "codShops" (businessIDs whose products may be paid on delivery), "addresses",
 * "logistics" (classIDs: the classes it carries, none for all), "freightRates" (logistics id or
 * "default" -> province ID or "default" -> freight of one shop's parcel) and "banks". An order is
 * stored per shop in "orders".
 */
public class CheckoutApi {

    private static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject array(String key, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add(key, rows);
        return data;
    }

    private static String money(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    public static Object defaultAddress(Req r) {
        JsonObject data = new JsonObject();
        for (JsonElement e : r.arr("addresses")) {
            JsonObject address = e.getAsJsonObject();
            if (address.get("userID").equals(r.user.get("userID")) && address.get("isDefault").getAsString().equals(r.p("isDefault"))) data.add("address", e);
        }
        return Req.ok(data);
    }

    public static Object addressparentid(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.arr("areas")) {
            if (e.getAsJsonObject().get("parentID").getAsString().equals(r.p("parentAreaId"))) rows.add(e);
        }
        return rows.size() == 0 ? Req.fail("402", "暂无下级地区") : Req.ok(array("array", rows));
    }

    public static Object getOperationCenterProvince(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : r.arr("operationCenters")) {
            rows.add(find(r.arr("areas"), "areaID", id.getAsString()));
        }
        return rows.size() == 0 ? Req.fail("402", "暂无运营中心") : Req.ok(array("array", rows));
    }

    /** Every payment type; productNos lists the ordered products that can't be paid on delivery. */
    public static Object queryPaymentType(Req r) {
        JsonArray nos = new JsonArray();
        for (String no : r.p("productNos").split(",")) {
            JsonObject product = find(r.arr("products"), "productNO", no);
            if (product != null && !r.arr("codShops").contains(product.get("businessID"))) nos.add(no);
        }
        JsonObject data = array("array", r.arr("paymentTypes"));
        data.add("productNos", nos);
        return Req.ok(data);
    }

    /** The companies that carry every class of the order. */
    public static Object queryLogistiCompanyByClass(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.arr("logistics")) {
            JsonArray classes = e.getAsJsonObject().getAsJsonArray("classIDs");
            boolean carries = true;
            for (String classID : r.p("classID").split(",")) {
                carries &= classes == null || classes.contains(new JsonPrimitive(classID));
            }
            if (carries) rows.add(e);
        }
        return rows.size() == 0 ? Req.fail("402", "暂无可用的配送公司") : Req.ok(array("logistics", rows));
    }

    /** One shop's freight: the company's rate for the province, or its default. */
    private static BigDecimal rate(Req r, String logisticsID, String provinceID) {
        JsonObject all = r.data.getAsJsonObject("freightRates");
        JsonObject rates = all.getAsJsonObject(all.has(logisticsID) ? logisticsID : "default");
        return new BigDecimal((rates.has(provinceID) ? rates.get(provinceID) : rates.get("default")).getAsString());
    }

    /** The same freight for each shop of the ordered products. */
    public static Object queryProductFreight(Req r) {
        JsonArray rows = new JsonArray();
        BigDecimal freight = rate(r, r.p("brandID"), r.p("provinceID"));
        List<String> shops = new ArrayList<>();
        for (String no : r.p("productNos").split(",")) {
            String shop = find(r.arr("products"), "productNO", no).get("businessID").getAsString();
            if (shops.contains(shop)) continue;
            shops.add(shop);
            JsonObject row = new JsonObject();
            row.addProperty("businessID", shop);
            row.addProperty("freight", money(freight));
            rows.add(row);
        }
        JsonObject data = array("array", rows);
        data.addProperty("totalFreight", money(freight.multiply(new BigDecimal(shops.size()))));
        return Req.ok(data);
    }

    /**
     * Checks every product against the data (508 off sale, 504 stock, 507 price, 509 shop closed,
     * 510 outside its sale province, 511 freight changed), then stores one order per shop, takes
     * the stock and answers the order numbers.
     */
    public static Object saveOrderInfo(Req r) {
        JsonArray items = new Gson().fromJson(r.p("orderItems"), JsonArray.class);
        for (JsonElement i : items) {
            JsonObject item = i.getAsJsonObject();
            JsonObject shop = find(r.arr("shops"), "shopID", item.get("businessID").getAsString());
            if (!"1".equals(shop.get("shopStatus").getAsString())) return Req.fail("509", shop.get("shopName").getAsString() + "已停止营业");
            for (JsonElement p : item.getAsJsonArray("prodductArray")) {
                JsonObject line = p.getAsJsonObject();
                JsonObject product = find(r.arr("products"), "productNO", line.get("productNO").getAsString());
                if (product == null || !"1".equals(product.get("onSale").getAsString())) return Req.fail("508", "商品已下架");
                String name = product.get("productName").getAsString();
                if (line.get("quantity").getAsInt() > product.get("stock").getAsInt()) return Req.fail("504", name + "库存不足");
                if (new BigDecimal(line.get("unitPrice").getAsString()).compareTo(product.get("marketPrice").getAsBigDecimal()) != 0) return Req.fail("507", name + "价格已变动, 请返回购物车");
                if ("1".equals(product.get("sellRange").getAsString()) && !r.p("provinceID").equals(product.get("shopProvinceID").getAsString())) return Req.fail("510", name + "只支持省内发货");
            }
            if (new BigDecimal(item.get("freight").getAsString()).compareTo(rate(r, r.p("logisticsID"), r.p("provinceID"))) != 0) return Req.fail("511", "运费已变动, 请重新选择配送方式");
        }
        if (!r.data.has("orders")) r.data.add("orders", new JsonArray());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<String> numbers = new ArrayList<>();
        for (JsonElement i : items) {
            JsonObject item = i.getAsJsonObject();
            JsonObject order = new JsonObject();
            order.addProperty("orderNO", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (r.arr("orders").size() + 1));
            order.add("userID", r.user.get("userID"));
            order.add("shopName", find(r.arr("shops"), "shopID", item.get("businessID").getAsString()).get("shopName"));
            order.addProperty("orderStatus", r.p("paymentTypeCode").equals("1") ? "2" : "1");
            order.addProperty("paymentType", r.p("paymentTypeCode"));
            order.addProperty("freight", item.get("freight").getAsString());
            order.addProperty("timer", time);
            order.addProperty("logisticsName", r.p("logisticsName"));
            order.addProperty("logisticsNO", "");
            order.addProperty("isAllowReturn", "1");
            BigDecimal total = new BigDecimal(item.get("freight").getAsString());
            JsonArray lines = new JsonArray();
            for (JsonElement p : item.getAsJsonArray("prodductArray")) {
                JsonObject line = p.getAsJsonObject();
                JsonObject product = find(r.arr("products"), "productNO", line.get("productNO").getAsString());
                product.addProperty("stock", product.get("stock").getAsInt() - line.get("quantity").getAsInt());
                total = total.add(new BigDecimal(line.get("unitPrice").getAsString()).multiply(line.get("quantity").getAsBigDecimal()));
                JsonObject row = new JsonObject();
                row.add("productNO", product.get("productNO"));
                row.add("productName", product.get("productName"));
                row.add("picture", product.get("defPicture"));
                row.add("quantity", line.get("quantity"));
                lines.add(row);
            }
            order.addProperty("totalPrice", money(total));
            order.add("itemJson", lines);
            r.arr("orders").add(order);
            numbers.add(order.get("orderNO").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNO", String.join(",", numbers));
        return Req.ok(data, "订单提交成功");
    }

    public static Object searchBankList(Req r) {
        return Req.ok(array("banks", r.arr("banks")));
    }
}
