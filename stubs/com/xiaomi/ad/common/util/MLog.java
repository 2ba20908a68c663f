/*
 * Stand-in for the Xiaomi ad mediation SDK (an ad service, not served anywhere). No network: every
 * answer comes later on the main looper, and shown ads are plain placeholders.
 */
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
