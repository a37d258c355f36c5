package com.example.zngkdt.framework.tools.factory;

import java.io.IOException;
import java.util.Properties;

/**
 * 接口地址: 从 config.properties 读服务器地址, 其余接口都是 服务器地址 + 接口名
 */
public class ApiFactory {

    private static Properties config;

    public static String getAPI(String key) {
        if (config == null) {
            config = new Properties();
            try {
                config.load(ApiFactory.class.getResourceAsStream("/config.properties"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return config.getProperty(key, config.getProperty("host") + key);
    }
}
