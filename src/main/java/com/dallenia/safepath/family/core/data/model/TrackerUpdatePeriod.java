/*
 * Holds one selectable update period as an id, a display name and a numeric value, all read-only.
 * Equality covers all three, so periods with the same value but different ids differ.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/** One selectable tracker update period from the client configuration; value is in seconds. */
public class TrackerUpdatePeriod {
    private String id;
    private String name;
    private long value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackerUpdatePeriod that = (TrackerUpdatePeriod) o;
        // Compares the primitive first; null ids or names match each other.
        return value == that.value && Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, value);
    }
}
