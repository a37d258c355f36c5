package com.example.zngkdt.framework.tools.destorypager;

import android.app.Activity;

import com.example.zngkdt.mvp.car.CarATY;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面, 按打开的顺序
 */
public class Autil {

    private static final List<Activity> pagers = new ArrayList<>();

    public static void addPager(Activity activity) {
        pagers.add(activity);
    }

    public static void removePager(Activity activity) {
        pagers.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public static void finish() {
        for (Activity activity : new ArrayList<>(pagers)) {
            finishPager(activity);
        }
    }

    public static void finishPager(Activity activity) {
        pagers.remove(activity);
        activity.finish();
    }

    /**
     * 关闭购物车之上的页面; 没有购物车时回到第一个页面
     */
    public static void finishToCar() {
        while (pagers.size() > 1 && !(pagers.get(pagers.size() - 1) instanceof CarATY)) {
            finishPager(pagers.get(pagers.size() - 1));
        }
    }
}
