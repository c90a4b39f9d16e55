// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// told when the app's lifecycle state changes.
package com.mapbox.common;

import androidx.annotation.NonNull;

public interface LifecycleObserver {
    void onLifecycleStateChanged(@NonNull LifecycleState state);
}
