// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// receives a location engine's results.
package com.mapbox.common.location.compat;

import androidx.annotation.NonNull;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(@NonNull Exception exception);
}
