package com.talvario.sdk;

import com.talvario.sdk.internal.types.EnqueuedWorkRequest;

/**
 * Something that enqueues WorkManager work (e.g. the log upload of DeviceLogHandler) and can tell
 * which request it enqueued last.
 */
public interface WorkEnqueuer {

    /** The last request enqueued, or null before the first one. */
    EnqueuedWorkRequest getLastWorkRequest();
}
