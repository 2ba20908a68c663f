/*
 * Small replacement for a part of the OneTrack analytics SDK that AddEventTask and ConfigUpdateTask
 * call (the SDK is not served anywhere).
 */
package com.xiaomi.onetrack.b;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConfigDbManager {
    final ExecutorService worker = Executors.newSingleThreadExecutor();

    private volatile ArrayList configs = new ArrayList();

    /**
     * Updates the configs on the manager's worker thread.
     */
    public void update(ArrayList configs) {
        worker.execute(new ConfigUpdateTask(this, configs));
    }

    void updateConfigs(ArrayList configs) {
        this.configs = configs;
    }

    public ArrayList getConfigs() {
        return configs;
    }
}
