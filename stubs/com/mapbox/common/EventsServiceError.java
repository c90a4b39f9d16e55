// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// why the events service could not send.
package com.mapbox.common;

import androidx.annotation.NonNull;

public final class EventsServiceError {
    private final String type;
    private final String message;

    public EventsServiceError(@NonNull String type, @NonNull String message) {
        this.type = type;
        this.message = message;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "[type: " + type + ", message: " + message + "]";
    }
}
