package com.example.zngkdt.framework.tools.mokic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobclickAgentUtil {

    public static void EventListener(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
