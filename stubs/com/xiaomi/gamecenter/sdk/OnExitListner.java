/*
 * Stand-in for the Xiaomi game center SDK (a sign-in service, not served anywhere).
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
