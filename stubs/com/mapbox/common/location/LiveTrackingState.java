// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// the states of a live tracking client.
package com.mapbox.common.location;

public enum LiveTrackingState {
    STARTING,
    STARTED,
    STOPPING,
    STOPPED
}
