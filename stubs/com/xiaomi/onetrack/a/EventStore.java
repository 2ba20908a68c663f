/*
 * Small replacement for a part of the OneTrack analytics SDK that AddEventTask and ConfigUpdateTask
 * call (the SDK is not served anywhere).
 */
package com.xiaomi.onetrack.a;

import com.xiaomi.onetrack.f.EventRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps added events until they are dispatched.
 */
public class EventStore {
    private static final EventStore instance = new EventStore();

    private final List<EventRecord> events = new ArrayList<>();

    public static EventStore getInstance() {
        return instance;
    }

    public synchronized void add(EventRecord event) {
        events.add(event);
    }

    /**
     * Removes the stored events of the given type and returns them.
     */
    public synchronized List<EventRecord> take(int type) {
        List<EventRecord> taken = new ArrayList<>();
        for (Iterator<EventRecord> it = events.iterator(); it.hasNext(); ) {
            EventRecord event = it.next();
            if (event.getType() == type) {
                taken.add(event);
                it.remove();
            }
        }
        return taken;
    }
}
