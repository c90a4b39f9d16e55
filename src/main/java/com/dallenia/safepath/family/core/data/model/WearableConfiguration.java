/*
 * Extends DeviceConfiguration with three integer settings for locate commands, exposed through the
 * LocateConfiguration getters and setters. equals requires the exact same class and the parent's
 * equality before it compares the three integers. hashCode folds the parent's hash together with
 * the same three values, which keeps it consistent with equals. Each setting stays zero until it
 * is set.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class WearableConfiguration extends DeviceConfiguration implements LocateConfiguration {
    private int locateCommandInterval;
    private int locateCommandProcessTimeout;
    private int locateCommandTimeoutRetries;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Delegates to DeviceConfiguration so inherited fields also count, and without this step
        // two wearables differing only in parent fields would compare equal.
        if (!super.equals(o)) return false;
        WearableConfiguration that = (WearableConfiguration) o;
        return locateCommandInterval == that.locateCommandInterval &&
                locateCommandProcessTimeout == that.locateCommandProcessTimeout &&
                locateCommandTimeoutRetries == that.locateCommandTimeoutRetries;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), locateCommandInterval, locateCommandProcessTimeout, locateCommandTimeoutRetries);
    }

    @Override
    public String toString() {
        // Shows only this class's three fields and leaves the parent state out of the string.
        return "WearableConfiguration{" +
                "locateCommandInterval=" + locateCommandInterval +
                ", locateCommandProcessTimeout=" + locateCommandProcessTimeout +
                ", locateCommandTimeoutRetries=" + locateCommandTimeoutRetries +
                '}';
    }

    @Override
    public int getLocateCommandInterval() {
        return locateCommandInterval;
    }

    @Override
    public int getLocateCommandProcessTimeout() {
        return locateCommandProcessTimeout;
    }

    @Override
    public int getLocateCommandTimeoutRetries() {
        return locateCommandTimeoutRetries;
    }

    @Override
    public void setLocateCommandInterval(int locateCommandInterval) {
        this.locateCommandInterval = locateCommandInterval;
    }

    @Override
    public void setLocateCommandProcessTimeout(int locateCommandProcessTimeout) {
        this.locateCommandProcessTimeout = locateCommandProcessTimeout;
    }

    /**
     * Unlike the other setters this one takes an Integer, which is unboxed into the int field.
     */
    @Override
    public void setLocateCommandTimeoutRetries(Integer locateCommandTimeoutRetries) {
        this.locateCommandTimeoutRetries = locateCommandTimeoutRetries;
    }
}
