/*
 * Stand-in for the Xiaomi game center SDK (a sign-in service, not served anywhere). Sign-in needs
 * no account server: it succeeds whenever the device's active network is connected.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Random;
import java.util.UUID;

public class MiCommplatform {
    public static final int MI_XIAOMI_EXIT = 10001;
    public static final int MI_XIAOMI_STAY = 10002;
    public static final int MI_XIAOMI_LOGIN_FAILED = -102;

    private static final MiCommplatform instance = new MiCommplatform();

    private final long uid = new Random().nextInt(Integer.MAX_VALUE);
    private boolean userAgreed;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    /**
     * Answers on the main looper: 0 with the account, or a failing code without a connected network.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
            } else {
                listener.finishLoginProcess(MI_XIAOMI_LOGIN_FAILED, null);
            }
        });
    }

    /**
     * Asks whether to leave the game: exit answers MI_XIAOMI_EXIT, stay MI_XIAOMI_STAY.
     */
    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(MI_XIAOMI_EXIT))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(MI_XIAOMI_STAY))
                .show();
    }
}
