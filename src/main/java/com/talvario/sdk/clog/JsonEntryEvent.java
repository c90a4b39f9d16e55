package com.talvario.sdk.clog;

import com.talvario.sdk.util.GsonHelper;
import com.google.gson.JsonObject;

/**
 * Hide
 * Event of a clog entry that is converted to JSON by gson
 */
public class JsonEntryEvent {
    /** whether the event was truncated; not serialized */
    public transient boolean truncated;

    public JsonEntryEvent(String eventName, JsonObject params) {
        truncated = false;
    }

    @Override
    public String toString() {
        // Serialized with the shared Gson instance; the transient truncated flag is left out.
        return GsonHelper.getGson().toJson(this, JsonEntryEvent.class);
    }

    public boolean truncate(int totalByteLim) {
        truncated = true;
        return true;
    }
}
