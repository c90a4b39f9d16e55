package com.talvario.sdk.internal.types;

import com.talvario.sdk.clog.JsonEntryEvent;

/**
 * Something a device log entry was written about; the log formatters turn it into the entry's
 * event part.
 */
public interface EventSource {

    JsonEntryEvent toJsonEntryEvent();
}
