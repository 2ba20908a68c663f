/*
 * Adds one event record when run. It prepares the record through EventManager, adds it to the
 * EventStore singleton, logs its name and data, then asks StatsDispatcher to dispatch for the
 * event's type with false. Any exception is logged and swallowed, which skips the remaining steps
 * without propagating to the executing thread.
 */
package com.xiaomi.onetrack.c;

import com.xiaomi.onetrack.a.EventStore;
import com.xiaomi.onetrack.f.EventRecord;
import com.xiaomi.onetrack.util.LogUtil;

class AddEventTask implements Runnable {
    final EventRecord event;

    final EventManager manager;

    @Override
    public void run() {
        // Preparation comes before storing so that the stored record is the prepared one, and
        // dispatch comes last so it runs after the event is in the store.
        try {
            manager.prepareEvent(event);
            EventStore.getInstance().add(event);
            // A null data value throws here, before dispatch, and lands in the catch below.
            LogUtil.d("EventManager", "addEvent: " + event.getEventName() + "data:" + event.getData().toString());
            int type = event.getType();
            StatsDispatcher.getInstance().dispatch(type, false);
        }
        catch (Exception e) {
            LogUtil.e("EventManager", "EventManager.addEvent exception: ", e);
        }
    }

    AddEventTask(EventManager eventManager, EventRecord eventRecord) {
        manager = eventManager;
        event = eventRecord;
    }
}
