/*
 * Stand-in for the Xiaomi ad mediation SDK (an ad service, not served anywhere). No network: every
 * answer comes later on the main looper, and shown ads are plain placeholders.
 */
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdUnit;

public class MMBannerAd {
    public static final int PLACEHOLDER_COLOR = 0xFF1565C0;

    private MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        MMAdUnit.showPlaceholder(config.getBannerContainer(), PLACEHOLDER_COLOR);
        MMAdUnit.later(listener::onAdShow);
    }

    public void destroy() {
        config = null;
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorInfo);
    }
}
