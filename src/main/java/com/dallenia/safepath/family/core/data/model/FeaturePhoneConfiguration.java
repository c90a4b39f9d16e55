/*
 * Extends a device configuration with three int settings for locate commands and exposes them
 * through the LocateConfiguration interface's getters and setters. equals and hashCode first fold
 * in the superclass's result, so two instances match only when both the inherited state and all
 * three local values agree.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class FeaturePhoneConfiguration extends DeviceConfiguration
        implements LocateConfiguration {

    private int locateCommandInterval;
    private int locateCommandProcessTimeout;
    private int locateCommandTimeoutRetries;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited fields are checked by the superclass before the local ints are compared.
        if (!super.equals(o)) return false;
        FeaturePhoneConfiguration that = (FeaturePhoneConfiguration) o;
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
        // Only the three fields declared here appear in this text; inherited values are not
        // printed.
        return "FeaturePhoneConfiguration{" +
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
     * Takes an Integer but stores an int, so the value is unboxed on assignment and a null
     * argument throws NullPointerException.
     */
    @Override
    public void setLocateCommandTimeoutRetries(Integer locateCommandTimeoutRetries) {
        this.locateCommandTimeoutRetries = locateCommandTimeoutRetries;
    }
}
