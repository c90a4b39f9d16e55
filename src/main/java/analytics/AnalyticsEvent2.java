package analytics;

import android.os.Bundle;

/**
 * The parameters of one analytics event, sent with its name to every analytics tracker (Firebase
 * Analytics reads them as its Bundle).
 */
public final class AnalyticsEvent2 {

    /** The expected number of parameters; the bundle grows past it as needed. */
    public final int capacity;

    public final Bundle params;

    public AnalyticsEvent2(int capacity) {
        this.capacity = capacity;
        this.params = new Bundle(capacity);
    }

    public final void put(String key, String value) {
        params.putString(key, value);
    }

    /** Same as {@link #put(String, String)}. */
    public final void add(String key, String value) {
        put(key, value);
    }

    public final void putInt(String key, int value) {
        params.putInt(key, value);
    }
}
