/*
 * Fixed keys for analytics, the store channel and ad units; as static final String literals they
 * are inlined into callers at compile time, so a changed value needs those callers rebuilt.
 */
package main.org.cocos2dx.javascript;

/**
 * Umeng keys and the Xiaomi ad unit ids. The ids are placeholders until the real ones are issued.
 */
public class UmengConstants {
    public static final String APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    public static final String CHANNEL = "xiaomi";

    public static final String bannerAdId = "BANNER_AD_ID_PLACEHOLDER";
    public static final String fullScreenAdId = "FULL_SCREEN_AD_ID_PLACEHOLDER";
    public static final String rewardVideoAdId = "REWARD_VIDEO_AD_ID_PLACEHOLDER";

    /**
     * The script the game runs when a reward video grants its reward.
     */
    public static final String rewardJsCallback = "window.onRewardVideoComplete && window.onRewardVideoComplete()";
}
