package com.talvario.sdk;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hears when a tick sync ends and whether uploads are still pending; each has an id for the log.
 */
public abstract class TickUploadCallback {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    public final int id = nextId.getAndIncrement();

    public abstract void finished(boolean pendingUploads);
}
