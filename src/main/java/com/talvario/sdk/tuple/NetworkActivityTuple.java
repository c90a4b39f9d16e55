package com.talvario.sdk.tuple;

/**
 * The SDK's network requests since the last tuple was taken: how many, how many failed, and the
 * span of time they cover. getTuple hands the counts over and starts counting afresh.
 */
public class NetworkActivityTuple {

    private static int requests;
    private static int failures;
    private static long firstTs;
    private static long lastTs;

    public final int requestCount;
    public final int failureCount;
    public final long startTs;
    public final long endTs;

    public NetworkActivityTuple(int requestCount, int failureCount, long startTs, long endTs) {
        this.requestCount = requestCount;
        this.failureCount = failureCount;
        this.startTs = startTs;
        this.endTs = endTs;
    }

    /** Counts one request, failed or not. */
    public static synchronized void record(boolean success) {
        long now = System.currentTimeMillis();
        if (requests == 0) {
            firstTs = now;
        }
        requests++;
        if (!success) {
            failures++;
        }
        lastTs = now;
    }

    /** The counts since the last call, or null when no request was made. */
    public static synchronized NetworkActivityTuple getTuple() {
        if (requests == 0) {
            return null;
        }
        NetworkActivityTuple tuple = new NetworkActivityTuple(requests, failures, firstTs, lastTs);
        requests = 0;
        failures = 0;
        return tuple;
    }

    @Override
    public String toString() {
        return "NetworkActivityTuple{requests=" + requestCount + ", failures=" + failureCount + ", start=" + startTs + ", end=" + endTs + "}";
    }
}
