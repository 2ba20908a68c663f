/*
 * Stand-in for the Cocos engine's game Activity (the engine itself is not served anywhere). It
 * renders nothing; like the engine's, it hands a back press to the game instead of finishing.
 */
package com.cocos.lib;

import android.app.Activity;
import android.util.Log;

public class CocosActivity extends Activity {

    @Override
    public void onBackPressed() {
        Log.d("CocosActivity", "back press handed to the game");
    }
}
