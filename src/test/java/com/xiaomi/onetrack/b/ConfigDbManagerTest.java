/*
 * Checks that each update makes getConfigs return the very list passed in, not a copy. After each
 * update the test submits an empty task to the worker and waits on it, so the update has run
 * before the read.
 */
package com.xiaomi.onetrack.b;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * ConfigUpdateTask as ConfigDbManager starts it, on the manager's worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigDbManagerTest {

    @Test
    public void updateReplacesTheConfigs() throws Exception {
        ConfigDbManager manager = new ConfigDbManager();
        ArrayList<String> first = new ArrayList<>(List.of("ad_interval=60"));
        manager.update(first);
        // This works as a barrier only if the worker runs tasks one at a time in submission order.
        manager.worker.submit(() -> { }).get();
        assertSame(first, manager.getConfigs());

        ArrayList<String> second = new ArrayList<>(List.of("ad_interval=30", "festival=on"));
        manager.update(second);
        manager.worker.submit(() -> { }).get();
        assertSame(second, manager.getConfigs());
    }
}
