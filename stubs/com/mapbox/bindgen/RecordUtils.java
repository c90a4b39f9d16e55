// Stand-in for Mapbox bindgen, which no registry serves: the field formatting used by generated
// records' toString (a value's own string form, "null" for none).
package com.mapbox.bindgen;

import androidx.annotation.Nullable;

public final class RecordUtils {
    private RecordUtils() {
    }

    public static String fieldToString(@Nullable Object field) {
        return String.valueOf(field);
    }
}
