/*
 * Drives EventManager through addEvent and reads the outcome from the Robolectric log. Each event
 * gains a time field and is dispatched under StatsDispatcher's tag in submission order; the
 * manager also logs it while debug is on. An event that throws is logged as an error and skipped,
 * and later events still run.
 */
package com.xiaomi.onetrack.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.xiaomi.onetrack.f.EventRecord;
import com.xiaomi.onetrack.util.LogUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * AddEventTask as EventManager starts it, on the manager's worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    private final EventManager manager = new EventManager();

    /**
     * Waits on an empty task after queuing the events, so their tasks have finished before any
     * assertion; this relies on the worker running tasks in order.
     */
    private void addAndWait(EventRecord... events) throws Exception {
        for (EventRecord event : events) {
            manager.addEvent(event);
        }
        manager.worker.submit(() -> { }).get();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void eventsArePreparedStoredAndDispatchedByType() throws Exception {
        // isDebug is static and this test leaves it false, so a later test sees that value.
        LogUtil.isDebug = true;
        EventRecord start = new EventRecord("level_start", 1, new JSONObject().put("level", 3));
        EventRecord pay = new EventRecord("pay", 2, new JSONObject());
        addAndWait(start, pay);

        assertTrue(start.getData().has("time"));
        assertTrue(pay.getData().has("time"));
        assertEquals(List.of("sent level_start " + start.getData(), "sent pay " + pay.getData()),
                logs(StatsDispatcher.TAG));
        // With debug on, the manager logs once per event: two events give two entries.
        assertEquals(2, logs("EventManager").size());
        assertTrue(logs("EventManager").get(0).startsWith("addEvent: level_start"));

        // With debug off, the dispatcher still logs the third event, but the manager adds nothing:
        // the counts become 3 and 2.
        LogUtil.isDebug = false;
        addAndWait(new EventRecord("quiet", 1, new JSONObject()));
        assertEquals(3, logs(StatsDispatcher.TAG).size());
        assertEquals(2, logs("EventManager").size());
    }

    @Test
    public void aFailingEventIsNeitherStoredNorDispatchedAndTheNextOneRuns() throws Exception {
        // Null data makes preparing the event throw a NullPointerException. The manager catches
        // it, logs it at error level with an empty message after the prefix, stores and sends
        // nothing, and moves on to the next event.
        EventRecord broken = new EventRecord("broken", 5, null);
        EventRecord next = new EventRecord("next", 5, new JSONObject());
        addAndWait(broken, next);

        ShadowLog.LogItem error = ShadowLog.getLogsForTag("EventManager").get(0);
        assertEquals(Log.ERROR, error.type);
        assertEquals("EventManager.addEvent exception: ", error.msg);
        assertTrue(error.throwable instanceof NullPointerException);
        assertEquals(List.of("sent next " + next.getData()), logs(StatsDispatcher.TAG));
    }
}
