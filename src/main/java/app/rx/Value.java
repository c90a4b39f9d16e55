package app.rx;

/**
 * The result a {@link SingleSource} hands its observers: the value it produced, which may be null.
 */
public final class Value<T> {

    public final T value;

    public Value(T value) {
        this.value = value;
    }
}
