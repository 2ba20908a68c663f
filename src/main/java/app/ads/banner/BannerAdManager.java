/*
 * Places a mediated banner ad at the bottom centre of an activity. init stores the activity,
 * creates the MMAdBanner for the configured unit id and calls its onCreate, then addBannerView
 * adds a container to the activity's content and starts a load. loadBanner clears the container
 * and requests an ad that renders into that container. The first ad returned is shown at once.
 * destroyBanner releases that ad and empties the container. init must run first, because the other
 * methods use the activity and banner it sets.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.umeng.commonsdk.statistics.common.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import main.org.cocos2dx.javascript.UmengConstants;

public class BannerAdManager {
    /**
     * Null until init runs; addBannerView and loadBanner both read it.
     */
    private Activity activity = null;

    private MMAdBanner banner;

    /**
     * Holds the first ad from the latest successful load and is null before that, so destroyBanner
     * does nothing if no ad has arrived yet.
     */
    private MMBannerAd bannerAd;

    private FrameLayout bannerContainer;

    private static final String bannerUnitId = UmengConstants.bannerAdId;




    private void addBannerView() {
        bannerContainer = new FrameLayout(activity);
        //设置广告的参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT with bottom and horizontal-centre gravity keeps the container only as big
        // as the ad and pins it to the bottom of the screen.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(bannerContainer, params);
        loadBanner();
    }

    private void loadBanner() {
        // Removes any earlier banner so that a repeat load does not stack views in the container.
        bannerContainer.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The request asks for 640x320 images, while the view is set to 600x90.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(activity);
        Log.d("LJJ", "banner广告LOAD");
        banner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d("LJJ", "banner广告错误"+error);

            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // A null or empty list is ignored, and only the first ad is kept and shown.
                if (ads != null && ads.size() > 0) {
                    bannerAd = ads.get(0);
                    Log.d("LJJ", "banner广告show");

                    showBanner();
                }
            }
        });
    }
    public void destroyBanner(){
        if (bannerAd != null) {
            MLog.d("LJJ","onDestroy");
            bannerAd.destroy();
            bannerContainer.removeAllViews();
        }


    }
    /**
     * Order matters: banner must be created and onCreate called before addBannerView, because
     * addBannerView goes straight into loadBanner, which calls banner.load.
     */
    public void init(Activity activity) {
        this.activity = activity;
        banner = new MMAdBanner(this.activity, bannerUnitId);
        banner.onCreate();
        addBannerView();
    }

    private void showBanner() {
        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdRenderFail(int errorCode, String errorInfo) {

            }
        });
    }
}
