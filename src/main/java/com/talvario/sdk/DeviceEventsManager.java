/*
 * Queues device events on the main looper and writes each one to the filter engine as a one-item
 * JSON list under "device_event". record returns once the event is posted, so callers on any
 * thread do not wait for the write. Events run one at a time in the order they were posted, and a
 * failed write is logged, not passed back to the caller.
 */
package com.talvario.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.tuple.DeviceEventTuple;
import com.talvario.sdk.util.GsonHelper;

import java.util.Collections;
import java.util.HashMap;

/**
 * Records device events into the trip data through the filter engine, one at a time on the
 * main looper in the order recorded.
 */
public class DeviceEventsManager {

    private static final String TAG = "DeviceEventsManager";

    private final CoreEnv env;
    private final Handler handler;

    public DeviceEventsManager(CoreEnv env) {
        this.env = env;
        // Tied to the main looper, so every write runs on the main thread whatever thread recorded
        // the event.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void record(DeviceEvent event) {
        // An event without attributes is wrapped with an empty map.
        record(new DeviceEventTuple(event, new HashMap<String, Object>()));
    }

    public void record(DeviceEventTuple tuple) {
        handler.post(new RequestRunnable(this, tuple, 1));
    }

    static void handleDeviceEvent(DeviceEventsManager manager, DeviceEventTuple tuple) {
        // The event is wrapped in a one-element list, so the engine always receives a JSON list.
        String json = GsonHelper.getGson().toJson(Collections.singletonList(tuple),
                new TypeToken<java.util.List<DeviceEventTuple>>() {}.getType());
        // Any exception from the engine is caught and logged, and the event is dropped.
        try {
            manager.env.getFilterEngine().pushJSONListEntry("device_event", json);
            CLog.d(TAG, "recorded " + tuple);
        } catch (Exception e) {
            CLog.e(TAG, "failed to record " + tuple, e);
        }
    }
}
