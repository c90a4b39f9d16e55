// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// whether the app has a started activity.
package com.mapbox.common;

public enum LifecycleState {
    UNKNOWN,
    STARTED,
    STOPPED
}
