/*
 * Writes a window field that exists only from API 28; @TargetApi only silences lint, so callers
 * must check the SDK level first, or older devices fail with NoSuchFieldError.
 */
package main.org.cocos2dx.javascript;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.WindowManager;

public class CutoutHelper {
    /**
     * Sets how the window is laid out around a display cutout, one of the
     * LAYOUT_IN_DISPLAY_CUTOUT_MODE_* values.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
