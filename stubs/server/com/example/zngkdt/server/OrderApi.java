// Part of the server stand-in (stubs/server): the endpoints of the orders and after-sales.
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Orders and after-sales of the signed-in user. Data keys: "orders" (orderNO, userID, shopName,
 * orderStatus 1 待付款 2 待发货 3 待收货 4 已完成 5 已取消 6 退款中 7 已退款, paymentType,
 * totalPrice, freight, timer, logisticsName, logisticsNO, isAllowReturn, itemJson [productNO,
 * productName, picture, quantity]) and "afterSales" (afterSalesNO, userID, orderNO, productNO,
 * productName, picture, quantity, status 1 待审核 2 待发货 3 已发货 4 待收货 5 已完成 6 已取消
 * 7 审核未通过, businessName, businessAddress, businessPhone, logisticsName, logisticsNumber).
 */
public class OrderApi {

    /** The user's records of a data key, newest (last stored) first. */
    private static JsonArray mine(Req r, String key) {
        JsonArray out = new JsonArray();
        JsonArray all = r.arr(key);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (o.get("userID").getAsString().equals(r.user.get("userID").getAsString())) out.add(o);
        }
        return out;
    }

    /** Moves the user's record whose noKey is no from one of the statuses in from to status to. */
    private static JsonObject move(Req r, String key, String noKey, String no, String statusKey, String from, String to) {
        for (JsonElement e : mine(r, key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(noKey).getAsString().equals(no)) {
                if (!from.contains(o.get(statusKey).getAsString())) return null;
                o.addProperty(statusKey, to);
                return o;
            }
        }
        return null;
    }

    private static Object list(Req r, JsonArray all, String none) {
        JsonArray page = r.page(all);
        if (page.size() == 0) return Req.fail("402", none);
        JsonObject data = new JsonObject();
        data.add("array", page);
        return Req.ok(data);
    }

    private static Object orderBack(JsonObject order, String done) {
        if (order == null) return Req.fail("402", "订单状态已改变");
        JsonObject data = new JsonObject();
        data.addProperty("orderNO", order.get("orderNO").getAsString());
        data.addProperty("orderStatus", order.get("orderStatus").getAsString());
        return Req.ok(data, done);
    }

    private static Object afterBack(JsonObject afterSale, String done) {
        return afterSale == null ? Req.fail("402", "售后状态已改变") : Req.ok(new JsonObject(), done);
    }

    public static Object searchOrderList(Req r) {
        return list(r, mine(r, "orders"), "暂无订单");
    }

    public static Object cancelOrder(Req r) {
        return orderBack(move(r, "orders", "orderNO", r.p("orderNO"), "orderStatus", "1", "5"), "订单已取消");
    }

    public static Object confirmArrival(Req r) {
        return orderBack(move(r, "orders", "orderNO", r.p("orderNO"), "orderStatus", "3", "4"), "确认收货成功");
    }

    public static Object refundConfirm(Req r) {
        return orderBack(move(r, "orders", "orderNO", r.p("orderNO"), "orderStatus", "6", "7"), "确认收款成功");
    }

    /** Finished orders, each product with its quantity less what open after-sales already hold. */
    public static Object afterqueryOrderList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(r, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("orderStatus").getAsString().equals("4")) continue;
            JsonArray products = new JsonArray();
            for (JsonElement i : order.getAsJsonArray("itemJson")) {
                JsonObject product = i.getAsJsonObject().deepCopy();
                int amount = product.get("quantity").getAsInt();
                for (JsonElement a : mine(r, "afterSales")) {
                    JsonObject afterSale = a.getAsJsonObject();
                    if (afterSale.get("orderNO").equals(order.get("orderNO")) && afterSale.get("productNO").equals(product.get("productNO"))
                            && !"67".contains(afterSale.get("status").getAsString())) {
                        amount -= afterSale.get("quantity").getAsInt();
                    }
                }
                product.addProperty("canAfterSalesAmount", "" + amount);
                products.add(product);
            }
            JsonObject row = new JsonObject();
            row.add("orderNO", order.get("orderNO"));
            row.add("isAllowReturn", order.get("isAllowReturn"));
            row.add("products", products);
            out.add(row);
        }
        return list(r, out, "暂无可申请售后的订单");
    }

    public static Object queryAfterSalesList(Req r) {
        return list(r, mine(r, "afterSales"), "暂无售后申请");
    }

    public static Object sendProduct(Req r) {
        JsonObject afterSale = move(r, "afterSales", "afterSalesNO", r.p("afterSalesNO"), "status", "2", "3");
        if (afterSale != null) {
            afterSale.addProperty("logisticsName", r.p("logisticsName"));
            afterSale.addProperty("logisticsNumber", r.p("logisticsNumber"));
        }
        return afterBack(afterSale, "发货成功");
    }

    public static Object confirmGet(Req r) {
        return afterBack(move(r, "afterSales", "afterSalesNO", r.p("afterSalesNO"), "status", "4", "5"), "确认收货成功");
    }

    public static Object cancelAfterSalesList(Req r) {
        return afterBack(move(r, "afterSales", "afterSalesNO", r.p("afterSalesNO"), "status", "12", "6"), "售后已取消");
    }
}
