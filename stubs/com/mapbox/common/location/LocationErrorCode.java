// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// kinds of location failure.
package com.mapbox.common.location;

public enum LocationErrorCode {
    UNKNOWN,
    NOT_AVAILABLE,
    ACCESS_DENIED,
    INVALID_ARGUMENT,
    FAILED_TO_DETECT_LOCATION
}
