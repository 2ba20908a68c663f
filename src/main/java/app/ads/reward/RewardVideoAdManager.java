/*
 * Loads a rewarded video ahead of time, plays it on request and forwards the reward to the Cocos
 * JavaScript side. init stores the activities, creates an MMAdRewardVideo for the reward
 * placement, calls onCreate and requests an ad through the shared rewardListener. A successful
 * load stores the ad in adLiveData, sets adReady and attaches an interaction listener. showAd
 * plays the stored ad only while adReady is true and otherwise calls AppActivity.yuLoadVideo.
 * Granting the reward runs the configured JS callback on the game thread. Both reward and close
 * clear adReady and call yuLoadVideo.
 */
package app.ads.reward;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import main.org.cocos2dx.javascript.AppActivity;
import main.org.cocos2dx.javascript.UmengConstants;

public class RewardVideoAdManager {
    private MutableLiveData adLiveData = new MutableLiveData();
    private MutableLiveData errorLiveData = new MutableLiveData();
    private Activity activity;


    private CocosActivity cocosActivity;

    private static String rewardPlacementId = UmengConstants.rewardVideoAdId;
    private boolean rewardGranted = false;
    /**
     * True from a successful load until the ad closes or grants its reward. showAd relies on it.
     */
    private boolean adReady = false;

    public void init(Activity activity, CocosActivity cocosActivity) {
        this.activity = activity;
        this.cocosActivity = cocosActivity;
        setActivity(activity);
        MMAdRewardVideo rewardVideoAdManager = new MMAdRewardVideo(this.activity, rewardPlacementId);
        rewardVideoAdManager.onCreate();
        loadAd(false, rewardVideoAdManager);
    }

    /**
     * Shared by every load. It only records state; showing waits for showAd.
     */
    private MMAdRewardVideo.RewardVideoAdListener rewardListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            Log.d("RewardVideoActivity --LJJ", "ERR" + mmAdError);
            // A failed load only publishes the error and leaves adReady unchanged.
            errorLiveData.setValue(mmAdError);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            if (ad != null) {
                // adReady is set only after adLiveData holds the ad, so the cast in showAd finds
                // a non-null value.
                adLiveData.setValue(ad);
                adReady = true;
                Log.d("LJJ", "激励视频广告来了");
                ((MMRewardVideoAd) getAdLiveData().getValue()).setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdClosed(MMRewardVideoAd ad) {

                        adReady = false;
                        // Clearing adReady on close makes a later showAd call yuLoadVideo rather
                        // than replay the closed ad.
                        AppActivity.yuLoadVideo();

                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdShown(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdError(MMRewardVideoAd vd, MMAdError err) {

                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                        // The JS callback is queued before adReady is cleared and control passes
                        // to yuLoadVideo.
                        evaluateRewardCallback();
                        adReady = false;
                        AppActivity.yuLoadVideo();
                    }
                });

            } else {
                // A null ad is only logged, with neither live data nor adReady changed.
                Log.d("LJJ", "激励视频广告错误");
            }
        }
    };

    public void loadAd(Boolean state, MMAdRewardVideo rewardVideoAdManager) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The request carries a reward count of 5, a reward name and a fixed user id.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);

        // The outcome arrives only through rewardListener, so adReady becomes true after this call
        // returns, not during it.
        rewardVideoAdManager.load(adConfig, rewardListener);
        Log.d("RewardVideoActivity --LJJ", "requestAd: fasdfasd");
    }

    /**
     * Casting without a null check is only reached when adReady is true, which
     * onRewardVideoAdLoaded sets after storing the ad.
     */
    public void showAd(){
            if (adReady) {
                ((MMRewardVideoAd) getAdLiveData().getValue()).showAd(activity);
            } else {
                AppActivity.yuLoadVideo();
            }
    }


    public MutableLiveData getAdLiveData() {
        return adLiveData;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * runOnGameThread posts the evaluation to the Cocos game thread, where the JS bridge must run,
     * instead of evaluating on the ad SDK's callback thread.
     */
    protected void evaluateRewardCallback() {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {

                Log.d("RewardVideoActivity --LJJ", "CocosJavascriptJavaBridge");
                CocosJavascriptJavaBridge.evalString(UmengConstants.rewardJsCallback);
            }
        });
    }
}
