/*
 * Writes a captured config list through ConfigDbManager.updateConfigs when run, first logging the
 * list if debug logging is on.
 */
package com.xiaomi.onetrack.b;

import com.xiaomi.onetrack.util.LogUtil;

import java.util.ArrayList;

class ConfigUpdateTask implements Runnable {
    final ArrayList configs;

    final ConfigDbManager manager;

    @Override
    public void run() {
        // The check keeps the list from being turned into a string when debug logging is off.
        if (LogUtil.isDebug) {
            LogUtil.d("ConfigDbManager", "update: " + configs);
        }
        manager.updateConfigs(configs);
    }

    ConfigUpdateTask(ConfigDbManager configDbManager, ArrayList arrayList) {
        manager = configDbManager;
        configs = arrayList;
    }
}
