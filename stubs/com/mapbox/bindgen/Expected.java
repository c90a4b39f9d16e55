// Stand-in for Mapbox bindgen (com.mapbox.base:common / bindgen), which no registry serves: a
// result holding either an error (E) or a value (V).
package com.mapbox.bindgen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class Expected<E, V> {
    public interface Transformer<T, R> {
        @NonNull
        R invoke(@NonNull T input);
    }

    public interface Action<T> {
        void run(@NonNull T input);
    }

    private final E error;
    private final V value;

    Expected(@Nullable E error, @Nullable V value) {
        this.error = error;
        this.value = value;
    }

    public boolean isValue() {
        return error == null;
    }

    public boolean isError() {
        return error != null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public E getError() {
        return error;
    }

    @NonNull
    public <R> Expected<E, R> map(@NonNull Transformer<V, R> transformer) {
        return isValue() ? new Expected<>(null, transformer.invoke(value)) : new Expected<>(error, null);
    }

    @NonNull
    public <R> Expected<R, V> mapError(@NonNull Transformer<E, R> transformer) {
        return isError() ? new Expected<>(transformer.invoke(error), null) : new Expected<>(null, value);
    }

    @NonNull
    public Expected<E, V> onValue(@NonNull Action<V> action) {
        if (isValue()) {
            action.run(value);
        }
        return this;
    }

    @NonNull
    public Expected<E, V> onError(@NonNull Action<E> action) {
        if (isError()) {
            action.run(error);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Expected)) return false;
        Expected<?, ?> that = (Expected<?, ?>) o;
        return Objects.equals(error, that.error) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(error, value);
    }

    @Override
    public String toString() {
        return isValue() ? "Expected{value=" + value + "}" : "Expected{error=" + error + "}";
    }
}
