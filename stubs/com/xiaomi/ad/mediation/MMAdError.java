/*
 * Stand-in for the Xiaomi ad mediation SDK (an ad service, not served anywhere). No network: every
 * answer comes later on the main looper, and shown ads are plain placeholders.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int LOAD_NO_UNIT_ID = -300;

    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "");
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
