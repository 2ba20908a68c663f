/*
 * Small replacement for a part of the OneTrack analytics SDK that AddEventTask and ConfigUpdateTask
 * call (the SDK is not served anywhere).
 */
package com.xiaomi.onetrack.util;

import android.util.Log;

public class LogUtil {
    public static boolean isDebug = false;

    public static void d(String tag, String message) {
        if (isDebug) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
