/*
 * Plain stand-in for OneTrack's upload to Xiaomi's stats server (not served anywhere, and no
 * network here): dispatching takes the stored events out and logs them as sent.
 */
package com.xiaomi.onetrack.c;

import android.util.Log;

import com.xiaomi.onetrack.a.EventStore;
import com.xiaomi.onetrack.f.EventRecord;

public class StatsDispatcher {
    public static final String TAG = "StatsDispatcher";

    private static final StatsDispatcher instance = new StatsDispatcher();

    public static StatsDispatcher getInstance() {
        return instance;
    }

    public void dispatch(int type, boolean immediately) {
        for (EventRecord event : EventStore.getInstance().take(type)) {
            Log.i(TAG, "sent " + event.getEventName() + " " + event.getData());
        }
    }
}
