package com.example.zngkdt.framework.tools.data;

import com.google.gson.Gson;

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
}
