// Stand-in for Mapbox bindgen, which no registry serves: builds Expected results.
package com.mapbox.bindgen;

import androidx.annotation.NonNull;

public final class ExpectedFactory {
    private ExpectedFactory() {
    }

    @NonNull
    public static <E, V> Expected<E, V> createValue(@NonNull V value) {
        return new Expected<>(null, value);
    }

    @NonNull
    public static <E> Expected<E, None> createNone() {
        return new Expected<>(null, None.getInstance());
    }

    @NonNull
    public static <E, V> Expected<E, V> createError(@NonNull E error) {
        return new Expected<>(error, null);
    }
}
