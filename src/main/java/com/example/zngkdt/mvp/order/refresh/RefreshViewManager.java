/*
 * One global registry mapping an event name to a single OnRefresh listener; sendEvent calls the
 * listener registered under that name, with an optional string value.
 */
package com.example.zngkdt.mvp.order.refresh;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间的刷新事件: 页面按事件名注册, 别的页面发送
 */
public class RefreshViewManager {

    public interface OnRefresh {
        void onRefresh(String value);
    }

    private static RefreshViewManager mRefreshViewManager = new RefreshViewManager();
    private Map<String, OnRefresh> listeners = new HashMap<>();

    public static RefreshViewManager getInstance() {
        return mRefreshViewManager;
    }

    public void register(String event, OnRefresh listener) {
        // A second register with the same name replaces the first listener.
        listeners.put(event, listener);
    }

    public void unregister(String event) {
        listeners.remove(event);
    }

    public void sendEvent(String event) {
        sendEvent(event, null);
    }

    public void sendEvent(String event, String value) {
        // Sending an event with no listener registered does nothing.
        if (listeners.get(event) != null) {
            listeners.get(event).onRefresh(value);
        }
    }
}
