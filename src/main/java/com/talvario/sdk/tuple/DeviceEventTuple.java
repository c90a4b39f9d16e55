package com.talvario.sdk.tuple;

import java.util.Map;

/**
 * One recorded device event with its metadata and the time it was recorded.
 */
public class DeviceEventTuple {

    public final DeviceEvent event;
    public final Map<String, Object> metadata;
    public final long ts;

    public DeviceEventTuple(DeviceEvent event, Map<String, Object> metadata) {
        this.event = event;
        this.metadata = metadata;
        this.ts = com.talvario.sdk.Clock.now();
    }

    @Override
    public String toString() {
        return "DeviceEventTuple{event=" + event + ", metadata=" + metadata + ", ts=" + ts + "}";
    }
}
