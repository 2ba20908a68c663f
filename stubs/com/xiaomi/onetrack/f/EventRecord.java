/*
 * Small replacement for a part of the OneTrack analytics SDK that AddEventTask and ConfigUpdateTask
 * call (the SDK is not served anywhere).
 */
package com.xiaomi.onetrack.f;

import org.json.JSONObject;

public class EventRecord {
    private final String eventName;
    private final int type;
    private final JSONObject data;

    public EventRecord(String eventName, int type, JSONObject data) {
        this.eventName = eventName;
        this.type = type;
        this.data = data;
    }

    public String getEventName() {
        return eventName;
    }

    public int getType() {
        return type;
    }

    public JSONObject getData() {
        return data;
    }
}
