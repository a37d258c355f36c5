package com.example.zngkdt.framework.tools.model;

/**
 * 屏幕信息
 */
public class AppInfo {

    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
