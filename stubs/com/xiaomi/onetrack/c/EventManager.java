/*
 * Small replacement for a part of the OneTrack analytics SDK that AddEventTask and ConfigUpdateTask
 * call (the SDK is not served anywhere).
 */
package com.xiaomi.onetrack.c;

import com.xiaomi.onetrack.f.EventRecord;

import org.json.JSONException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventManager {
    final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Adds the event on the manager's worker thread.
     */
    public void addEvent(EventRecord event) {
        worker.execute(new AddEventTask(this, event));
    }

    /**
     * Stamps the event's time into its data.
     */
    void prepareEvent(EventRecord event) throws JSONException {
        event.getData().put("time", System.currentTimeMillis());
    }
}
