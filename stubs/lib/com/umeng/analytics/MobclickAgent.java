/*
 * Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent, which no registry
 * serves. Only onEvent is called; with no statistics service to report to, it logs the event.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId + " from " + context.getPackageName());
    }
}
