package com.example.zngkdt.framework.tools.data;

import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json 与对象的互相转换
 */
public class Analyze {

    private static final Gson gson = new Gson();

    public static String analyzeToJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T analyzeToObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static List<shoppingCartsearchProductListproductProductData> analyDeliveryproducts(String json) {
        return gson.fromJson(json, new TypeToken<List<shoppingCartsearchProductListproductProductData>>() {
        }.getType());
    }
}
