/*
 * Loads a full-screen interstitial and shows it as soon as it arrives. init stores the activity
 * and context, creates an interstitial for placementIdE, calls onCreate and passes it to loadAd.
 * loadAd requests a portrait 1080x1920 ad bound to the stored activity and reports to the shared
 * adListener. On a successful load, the listener puts the ad in adLiveData, attaches an
 * interaction listener and calls showAd. Load errors, and a null ad reported as code -100, go to
 * errorLiveData. Once shown, adLiveData is cleared, and closing the ad calls
 * AppActivity.showBottomNativeAd.
 */
package app.ads.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import main.org.cocos2dx.javascript.App;
import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.UmengConstants;

public class FullScreenAdManager {
    private Activity activity;

    private static String adUnitId = UmengConstants.fullScreenAdId;
    /**
     * All five placement ids alias the same full-screen unit id.
     */
    private static String placementIdA = adUnitId;
    private static String placementIdB = adUnitId;
    private static String placementIdC = adUnitId;
    private static String placementIdD = adUnitId;
    private static String placementIdE = adUnitId;


    /**
     * Holds the loaded ad from load until it is shown. It is a raw MutableLiveData, so readers
     * must cast the value.
     */
    private MutableLiveData adLiveData = new MutableLiveData();
    private MutableLiveData errorLiveData = new MutableLiveData();
    private Context context;
    private MMAdFullScreenInterstitial interstitialAd = new MMAdFullScreenInterstitial(App.getApp(), placementIdD);

    public void init(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
        MMAdFullScreenInterstitial fullVideo = new MMAdFullScreenInterstitial(this.activity, placementIdE);
        fullVideo.onCreate();
        loadAd(true, false, false, fullVideo);
    }

    /**
     * One listener serves every load. LiveData.setValue must be called on the main thread, so
     * these callbacks rely on running there.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener adListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            Log.d("LJJ", "err" + mmAdError);
            errorLiveData.setValue(mmAdError);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if (ad == null) {
                // A load that yields no ad is turned into an error with code -100, so
                // errorLiveData observers see it as a failure.
                errorLiveData.setValue(new MMAdError(-100));
                Log.d("LJJ", "没有展示广告");
            } else {
                // The ad is stored first and then read back from adLiveData to attach the listener
                // and show it. Showing therefore happens right here, not in a separate call.
                adLiveData.setValue(ad);
                Log.d("LJJ", "可以展示广告");
                ((MMFullScreenInterstitialAd) getAdLiveData().getValue()).setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        Log.d("LJJ", "关闭了插屏广告");
                        AppActivity.showBottomNativeAd("DSA");
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd ad) {

                    }

                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String reason) {

                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {

                        // Clearing the value once the ad is on screen means adLiveData no longer
                        // holds an ad that has already been shown.
                        getAdLiveData().setValue(null);
                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                    }
                });
                ((MMFullScreenInterstitialAd) getAdLiveData().getValue()).showAd(activity);
            }
        }
    };

    /**
     * setInsertActivity uses the activity stored by init, so loadAd must be called after init.
     */
    public void loadAd(Boolean state, Boolean errState, Boolean closeState, MMAdFullScreenInterstitial fullScreenManager) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(activity);
        Log.d("LJJ", "requestAd");
        Log.d("LJJ", "竖屏半屏视频图片混出" + placementIdE);
        fullScreenManager.load(adConfig, adListener);
    }


    public MutableLiveData getAdLiveData() {
        return adLiveData;
    }
}
