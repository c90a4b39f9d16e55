/*
 * Pairs the UUID of a WorkManager request with the Operation returned when it was enqueued.
 * Callers can then refer to the request by id and watch the enqueue result.
 */
package com.talvario.sdk.internal.types;

import java.util.UUID;

import androidx.work.Operation;

public class EnqueuedWorkRequest {

    public final UUID id;
    public final Operation operation;

    public EnqueuedWorkRequest(UUID id, Operation operation) {
        this.id = id;
        this.operation = operation;
    }
}
