package com.dallenia.safepath.family.core.data.model;

import android.location.Location;

/** Device data that carries the device's last location. */
public interface LocationData {
    Location getLocation();

    void setLocation(Location location);

    boolean isContinuousLocationEnabled();

    boolean hasLocationObservers();
}
