/*
 * Stand-in for the Xiaomi ad mediation SDK (an ad service, not served anywhere). No network: every
 * answer comes later on the main looper, and shown ads are plain placeholders.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * What every ad unit of the stand-in shares: its id, the later answer, the placeholder view.
 */
public abstract class MMAdUnit {
    protected final String unitId;

    protected MMAdUnit(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void onCreate() {
    }

    /**
     * Answers a load later: the ad, or a load error for an empty unit id.
     */
    protected void answer(Runnable loaded, Consumer<MMAdError> failed) {
        later(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new MMAdError(MMAdError.LOAD_NO_UNIT_ID, "empty unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Puts a plain solid placeholder for an ad into the container.
     */
    public static void showPlaceholder(ViewGroup container, int color) {
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(color);
        ad.setPadding(48, 24, 48, 24);
        container.addView(ad);
    }
}
