/*
 * Pairs a string key with an ErrorType, both fixed at construction.
 */
package app.events;

import api.error.ErrorType;

public final class KeyedValue {
    public final String key;
    public final ErrorType value;

    public KeyedValue(String key, ErrorType value) {
        this.key = key;
        this.value = value;
    }
}
