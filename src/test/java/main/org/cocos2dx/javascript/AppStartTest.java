/*
 * Boots the app as the launcher would. It checks the manifest's Application class, resolves the
 * package's launch intent and builds whichever activity that intent names. Before the looper
 * idles, it checks the window's cutout mode, the full-screen splash and a default flag. After
 * idling, it checks the bottom-centered banner with its ad and the preloaded reward video.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the device does: the Application and the launcher Activity named in the
 * manifest. README's start command runs this test with the app's log on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheGameScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ajian.hyy");
        // The class comes from the launch intent, not from a name in the test, so the test follows
        // whatever activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        View splash = content.getChildAt(0);
        assertTrue(splash instanceof ImageView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Read before any posted work runs, so the flag still holds its default.
        assertEquals("on", AppActivity.UMONLINE());

        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("LJJ").stream().anyMatch(log -> log.msg.equals("激励视频广告来了")));
    }
}
