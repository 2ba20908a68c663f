/*
 * Stand-in for the Cocos engine's script bridge: there is no script engine, so it logs the script
 * it would evaluate.
 */
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.d(TAG, "evalString: " + script);
    }
}
