// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// why a location client failed.
package com.mapbox.common.location;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class LocationError {
    private final LocationErrorCode code;
    private final String message;

    public LocationError(@NonNull LocationErrorCode code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    @NonNull
    public LocationErrorCode getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationError)) return false;
        LocationError that = (LocationError) o;
        return code == that.code && message.equals(that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, message);
    }

    @Override
    public String toString() {
        return "[code: " + code + ", message: " + message + "]";
    }
}
