// Stand-in for Mapbox bindgen, which no registry serves: the field formatting used by generated
// records' toString (strings quoted, null as "null", other values by their own toString).
package com.mapbox.bindgen;

import androidx.annotation.Nullable;

public final class RecordUtils {
    private RecordUtils() {
    }

    public static String fieldToString(@Nullable Object field) {
        if (field == null) {
            return "null";
        }
        if (field instanceof String) {
            return "\"" + field + "\"";
        }
        return field.toString();
    }
}
