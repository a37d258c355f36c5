/*
 * Writes app messages to logcat at info level under the tag zngkdt.
 */
package com.example.zngkdt.framework.tools;

import android.util.Log;

public class LogUtil {

    public static void log(String message) {
        Log.i("zngkdt", message);
    }
}
