// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// the answer to starting or stopping a live tracking client (null error: done).
package com.mapbox.common.location;

import androidx.annotation.Nullable;

public interface LocationClientStartStopCallback {
    void run(@Nullable LocationError error);
}
