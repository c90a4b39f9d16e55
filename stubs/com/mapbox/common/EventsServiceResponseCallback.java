// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// the answer to sending an event (null error: sent).
package com.mapbox.common;

import androidx.annotation.Nullable;

public interface EventsServiceResponseCallback {
    void run(@Nullable EventsServiceError error);
}
