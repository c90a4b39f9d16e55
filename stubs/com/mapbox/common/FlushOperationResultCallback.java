// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// the outcome of flushing queued events (error message or None).
package com.mapbox.common;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

public interface FlushOperationResultCallback {
    void run(@NonNull Expected<String, None> result);
}
