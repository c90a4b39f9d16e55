package lib.core.sdk.builder;

/**
 * Base of the SDK's record builders (e.g. Event.Builder): fields are set on the builder, then
 * build() makes the immutable record.
 */
public abstract class DataBuilder<T> {

    public abstract T build();
}
