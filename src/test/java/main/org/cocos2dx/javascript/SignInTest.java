/*
 * Checks sign-in when the app starts without an active network. The failure dialog's positive
 * button retries sign-in. If still offline, the retry shows a no-network dialog whose button
 * finishes the activity. If the network comes back before the click, sign-in succeeds and no
 * further dialog appears. Success is detected by a log message under the activity's tag.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The active network Robolectric reports by default, kept so a test can restore it after
     * clearing it.
     */
    private final NetworkInfo connected = connectivity.getActiveNetworkInfo();

    private AppActivity startWithoutNetwork() {
        // A null active network is how the app is made to see no connection; it is set before
        // setup so the very first sign-in fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Checks the newest dialog's message and that it is still showing, then returns it for
     * clicking.
     */
    private static AlertDialog dialogSaying(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean signedIn() {
        return ShadowLog.getLogsForTag("AppActivityDEV1108").stream().anyMatch(log -> log.msg.contains("登入成功"));
    }

    @Test
    public void failedSignInRetriesWithoutNetworkThenExits() {
        AppActivity activity = startWithoutNetwork();
        assertFalse(signedIn());
        AlertDialog failed = dialogSaying("登入失败");

        click(failed);
        assertFalse(failed.isShowing());
        AlertDialog noNetwork = dialogSaying("网络不可用，无法接入防沉迷系统,请打开网络，重新进入。");

        click(noNetwork);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retrySignsInOnceTheNetworkIsBack() {
        startWithoutNetwork();
        AlertDialog failed = dialogSaying("登入失败");

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        click(failed);
        assertTrue(signedIn());
        // The newest dialog is still the failure one, so the successful retry opened none.
        assertSame(failed, ShadowAlertDialog.getLatestAlertDialog());
    }
}
