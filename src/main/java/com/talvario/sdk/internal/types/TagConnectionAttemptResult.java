/*
 * Times one tag connection attempt. The constructor or startConnection records a start time, and
 * startConnection also clears the result. onServicesDiscovered, onInitialized and onConnected each
 * store the milliseconds elapsed since that start. onConnected also sets success, which onFailure
 * clears, and getConnectionDuration reports a time only while success is set.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.Clock;

/**
 * Captures some metrics on the latencies the current connection.
 */

public class TagConnectionAttemptResult {

    /**
     * Being transient keeps the start time out of the serialized form, so only the latencies
     * travel.
     */
    private transient long startConnectionMs; // for internal accounting only

    private String tagMacAddress;
    private boolean success;
    private long discoverLatencyMs;
    private long initializeLatencyMs;
    private long connectLatencyMs;

    public TagConnectionAttemptResult() {
        startConnectionMs = Clock.now();
    }

    public long getConnectionDuration() {
        // -1 marks an attempt that has not connected or has failed.
        if (!success) return -1;
        // Measured from the start, not from the connect: started at 1000, connected at 1300 and
        // asked at 5000 gives 4000.
        return Clock.now() - startConnectionMs;
    }

    public void onConnected() {
        success = true;
        // Connect latency covers the whole attempt, discovery and initialization included.
        connectLatencyMs = Clock.now() - startConnectionMs;
    }

    public void startConnection(String tagMacAddress) {
        this.tagMacAddress = tagMacAddress;
        success = false;
        startConnectionMs = Clock.now();
        connectLatencyMs = 0;
        discoverLatencyMs = 0;
        initializeLatencyMs = 0;
    }

    @Override
    public String toString() {
        return "TagConnectionAttemptResult{" +
                "success=" + success +
                ", discover/init/connect " + discoverLatencyMs + "/" + initializeLatencyMs + "/" +
                connectLatencyMs +
                '}';
    }

    public boolean isSuccess() {
        return success;
    }

    public void onFailure() {
        success = false;
    }

    public void onInitialized() {
        initializeLatencyMs = Clock.now() - startConnectionMs;
    }

    public void onServicesDiscovered() {
        discoverLatencyMs = Clock.now() - startConnectionMs;
    }
}
