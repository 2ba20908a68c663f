package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.ajian.hyy.R;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.ads.TemplateAdController;
import main.org.cocos2dx.javascript.privacy.PrivacyPolicyActivity;
import main.org.cocos2dx.javascript.privacy.TermsActivity;

/**
 * The calls the game's scripts make into AppActivity, each on a freshly started game screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;
    private ViewGroup content;

    private void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        idle();
    }

    /**
     * Runs only tasks due at the current fake time; delayed tasks wait for idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Views added later sit on top, so after start the last child is the banner container.
     */
    private View last() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Each shown template ad adds a new layout, so the search runs from newest to oldest and
     * returns the newest template_container, or null if none exists.
     */
    private ViewGroup lastTemplateContainer() {
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View container = content.getChildAt(i).findViewById(R.id.template_container);
            if (container != null) {
                return (ViewGroup) container;
            }
        }
        return null;
    }

    private static long logs(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    /**
     * Scripts reach the bridge through the single game thread. A latch queued behind them, awaited
     * for up to five seconds, ensures every earlier script has logged before the log is read.
     */
    private static java.util.List<String> scriptsRun() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        CocosHelper.runOnGameThread(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ShadowLog.getLogsForTag(CocosJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Sends down then up, because Activity calls onBackPressed from the up that follows a tracked
     * down.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * By default back shows the exit dialog, and its negative button neither kills nor finishes.
     * While back is switched off, a press runs the game's script and builds no dialog. Once back
     * is switched on again, a new dialog appears and its positive button kills the process.
     */
    @Test
    public void backAsksBeforeExitUntilTheGameTakesItOver() throws Exception {
        start();
        pressBack();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(activity.isFinishing());

        AppActivity.setBackPressedOff("game.onBack()", "");
        pressBack();
        // The newest dialog is still the first one, so this press opened none.
        assertEquals(exit, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(scriptsRun().contains("evalString: game.onBack()"));

        AppActivity.setBackPressedOn();
        pressBack();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(exit, again);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * With no fetched online config, both flags answer their built-in defaults.
     */
    @Test
    public void remoteFlagsAnswerTheDefaults() {
        start();
        assertEquals("on", AppActivity.UMONLINE());
        assertEquals("off", AppActivity.isFestival());
    }

    /**
     * BannerHide empties the container at once; BannerShow builds a new container, and its ad
     * arrives only after the looper idles.
     */
    @Test
    public void bannerHidesAndShowsAgain() {
        start();
        ViewGroup banner = (ViewGroup) last();
        assertEquals(1, banner.getChildCount());

        AppActivity.BannerHide();
        assertEquals(0, banner.getChildCount());

        AppActivity.BannerShow();
        idle();
        ViewGroup shown = (ViewGroup) last();
        assertNotSame(banner, shown);
        assertEquals(1, shown.getChildCount());
    }

    @Test
    public void interstitialTakesTheBottomAdDownAndBringsItBackOnClose() {
        start();
        AppActivity.showBottomNativeAd("bottom");
        idle();
        ViewGroup bottom = lastTemplateContainer();
        assertEquals(View.VISIBLE, bottom.getVisibility());

        AppActivity.showNativeAd("cp");
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(0, bottom.getChildCount());

        idle();
        assertEquals(1, logs("LJJ", "关闭了插屏广告"));
        ViewGroup after = lastTemplateContainer();
        assertNotSame(bottom, after);
        assertEquals(View.VISIBLE, after.getVisibility());
        assertEquals(1, after.getChildCount());
    }

    /**
     * While the bottom ad shows, the banner is empty. Hiding the bottom ad does not reload the
     * banner at once: a plain idle leaves the banner load count unchanged. Only advancing the
     * clock one second brings a new banner container.
     */
    @Test
    public void bottomAdHidesThenTheBannerComesBackAfterASecond() {
        start();
        ViewGroup banner = (ViewGroup) last();
        AppActivity.showBottomNativeAd("bottom");
        idle();
        ViewGroup bottom = lastTemplateContainer();
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals(1, bottom.getChildCount());
        assertEquals(0, banner.getChildCount());

        long bannerLoads = logs("LJJ", "banner广告LOAD");
        AppActivity.hideNativeAd("bottom");
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(0, bottom.getChildCount());
        idle();
        assertEquals(bannerLoads, logs("LJJ", "banner广告LOAD"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup again = (ViewGroup) last();
        assertNotSame(banner, again);
        assertEquals(1, again.getChildCount());
    }

    /**
     * loadVideo is private, so it is called by reflection with a null receiver. The first call
     * finds the ad preloaded at start, records the flag and shows it. That ad is then spent, so
     * the second call requests a new one, runs no reward script and gets another ad load on idle.
     */
    @Test
    public void rewardVideoShowsWhenReadyElseLoads() throws Exception {
        start();
        Method loadVideo = AppActivity.class.getDeclaredMethod("loadVideo", String.class);
        loadVideo.setAccessible(true);
        long loaded = logs("LJJ", "激励视频广告来了");

        loadVideo.invoke(null, "double");
        assertEquals("double", AppConfig.videoFlag);
        // A single posted task is enough for the reward script to be queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(scriptsRun().contains("evalString: " + UmengConstants.rewardJsCallback));

        long requests = logs("RewardVideoActivity --LJJ", "requestAd: fasdfasd");
        loadVideo.invoke(null, "again");
        assertEquals(requests + 1, logs("RewardVideoActivity --LJJ", "requestAd: fasdfasd"));
        idle();
        assertEquals(1, scriptsRun().size());
        assertTrue(logs("LJJ", "激励视频广告来了") > loaded);
    }

    /**
     * Each screen is found by its started intent and then built from that intent to read what it
     * shows. The switch starts checked, and one click turns personalized ads off in the SDK.
     */
    @Test
    public void settingsPrivacyAndTermsScreensOpen() {
        start();
        AppActivity.gengduoSeting();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalizedActivity.class.getName(), settings.getComponent().getClassName());
        Switch personalized = (Switch) ((ViewGroup) Robolectric.buildActivity(PersonalizedActivity.class, settings)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(personalized.isChecked());
        personalized.performClick();
        assertFalse(MiMoNewSdk.isPersonalizedAdEnabled());

        AppActivity.showPrivacy();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_policy), screenText(
                Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get()));

        AppActivity.showTerms();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(activity.getString(R.string.terms), screenText(
                Robolectric.buildActivity(TermsActivity.class, terms).setup().get()));
    }

    /**
     * Follows the tree PrivacyPolicyActivity builds: content frame, then ScrollView, then
     * TextView.
     */
    private static String screenText(android.app.Activity screen) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    /**
     * The subject joins app name, flavor, version and topic: Hyy, xiaomi, 1.0.0 and bug give
     * Hyy--xiaomi-1.0.0--bug. With checkActivities on, Robolectric throws
     * ActivityNotFoundException when no activity resolves, and sendEmail shows a toast instead.
     */
    @Test
    public void feedbackMailOrToastWithoutAMailApp() {
        start();
        AppActivity.sendEmail("bug");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("Hyy--xiaomi-1.0.0--bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("feedback@mail.example"));

        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.sendEmail("bug");
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * playVibrate maps chang to 100 ms and duan to 50 ms; hideSplash hides the first content
     * child, the splash.
     */
    @Test
    public void eventTipVibrationAndSplash() {
        start();
        AppActivity.umEvent("level_start");
        assertEquals(1, logs("AppActivityDEV1108", "level_start"));

        AppActivity.showTip("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        AppActivity.playVibrate("chang");
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        AppActivity.playVibrate("duan");
        assertEquals(50, shadowOf(vibrator).getMilliseconds());

        View splash = content.getChildAt(0);
        assertEquals(View.VISIBLE, splash.getVisibility());
        AppActivity.hideSplash();
        assertEquals(View.GONE, splash.getVisibility());
    }

    /**
     * Robolectric's default display reports 60 Hz. getXlarge gives 1 for a 2340 by 1080 screen and
     * -1 for 1920 by 1080.
     */
    @Test
    public void appAndDeviceFacts() throws Exception {
        start();
        assertEquals("Hyy", AppActivity.getAppName(activity));
        assertEquals("1.0.0", AppActivity.getVersion());
        assertEquals("60", AppActivity.getRefreshRate());
        assertEquals("xiaomi", AppActivity.getFlavor());

        shadowOf(ShadowDisplay.getDefaultDisplay()).setWidth(1080);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(2340);
        assertEquals(1, AppActivity.getXlarge());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(1920);
        assertEquals(-1, AppActivity.getXlarge());

        byte[] cert = {1, 2, 3};
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.signatures = new Signature[]{new Signature(cert)};
        Method getSign = AppActivity.class.getDeclaredMethod("getSign", Context.class, String.class);
        getSign.setAccessible(true);
        // The expected signature string writes each digest byte of the first certificate as two
        // uppercase hex digits joined by colons; an unknown algorithm gives null instead.
        StringBuilder expected = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(cert)) {
            expected.append(expected.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        assertEquals(expected.toString(), getSign.invoke(null, activity, "SHA1"));
        assertNull(getSign.invoke(null, activity, "NO-SUCH-DIGEST"));
    }

    /**
     * timestamps is static, so no activity is needed. The first call after clearing accepts and
     * records the time, and an immediate repeat is refused. Moving the recorded time back 4000 ms
     * passes the 3-second interval, so the next call accepts again.
     */
    @Test
    public void isTimeOutAcceptsOnlyAfterTheInterval() {
        AppActivity.timestamps.clear();
        assertTrue(AppActivity.isTimeOut(3));
        assertFalse(AppActivity.isTimeOut(3));
        AppActivity.timestamps.set(0, AppActivity.timestamps.get(0) - 4000);
        assertTrue(AppActivity.isTimeOut(3));
        assertFalse(AppActivity.isTimeOut(3));
    }

    /**
     * Opens the store page for this package and sets isRating. When no store app resolves, nothing
     * starts and the call does not throw.
     */
    @Test
    public void fiveStarRatingOpensThisAppsStorePage() {
        start();
        AppActivity.wuxingGood("rated");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.ajian.hyy"), store.getData());
        assertTrue(AppConfig.isRating);

        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.wuxingGood("rated");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Showing a template again detaches the earlier layout (its parent becomes null) before the
     * new one shows its single ad.
     */
    @Test
    public void templateShownAgainReplacesTheEarlierOne() {
        start();
        TemplateAdController template = new TemplateAdController();
        template.showTemplate(activity, false);
        idle();
        View first = (View) lastTemplateContainer().getParent();
        template.showTemplate(activity, false);
        idle();
        assertNull(first.getParent());
        assertEquals(View.VISIBLE, lastTemplateContainer().getVisibility());
        assertEquals(1, lastTemplateContainer().getChildCount());
    }
}
