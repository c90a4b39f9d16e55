package com.talvario.sdk.internal.types;

import java.util.UUID;

import work.StateProvider;

/**
 * Holds the UUID of enqueued work together with its StateProvider.
 */
public class EnqueuedWorkRequest {

    public final UUID id;
    public final StateProvider operation;

    public EnqueuedWorkRequest(UUID id, StateProvider operation) {
        this.id = id;
        this.operation = operation;
    }
}
