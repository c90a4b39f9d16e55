package com.talvario.sdk;

import com.talvario.sdk.internal.types.NetworkResultStatus;

/**
 * Stops calls to the server for a while after a run of server failures. The circuit opens after
 * FAILURE_THRESHOLD failures in a row (HTTP 5xx or a failed transfer) and closes again after
 * OPEN_PERIOD_MS, or at once on any answer that is not a server failure.
 */
public class CircuitBreaker {

    private static final String TAG = "CircuitBreaker";
    static final int FAILURE_THRESHOLD = 5;
    static final long OPEN_PERIOD_MS = 5 * 60 * 1000L;

    private static CircuitBreaker instance;

    private final InternalConfiguration internalConfiguration;
    private int consecutiveFailures;
    private long openedAt;

    CircuitBreaker(InternalConfiguration internalConfiguration) {
        this.internalConfiguration = internalConfiguration;
    }

    public static synchronized CircuitBreaker get(InternalConfiguration internalConfiguration) {
        if (instance == null) {
            instance = new CircuitBreaker(internalConfiguration);
        }
        return instance;
    }

    public synchronized boolean isCircuitClosed() {
        if (consecutiveFailures < FAILURE_THRESHOLD) return true;
        if (Clock.elapsedRealtime() - openedAt >= OPEN_PERIOD_MS) {
            // Half open: let the next request through; one more failure opens it again.
            consecutiveFailures = FAILURE_THRESHOLD - 1;
            return true;
        }
        return false;
    }

    public synchronized void onServerRequestComplete(int httpCode) {
        recordOutcome(httpCode >= 500);
    }

    public synchronized void onServerRequestComplete(NetworkResultStatus status) {
        recordOutcome(status == NetworkResultStatus.NETWORK_FAILURE);
    }

    private void recordOutcome(boolean serverFailure) {
        if (serverFailure) {
            consecutiveFailures++;
            if (consecutiveFailures == FAILURE_THRESHOLD) {
                openedAt = Clock.elapsedRealtime();
                CLog.w(TAG, "circuit opened after " + consecutiveFailures + " failures");
            }
        } else {
            consecutiveFailures = 0;
        }
    }
}
