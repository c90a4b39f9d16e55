/*
 * Carries a tracker's locate-command integers on top of DeviceConfiguration, together with the
 * lists of tracker profiles and update periods. The lists start empty and have only getters, so
 * callers read or change the returned list in place. The locate values behave as in
 * SmartPhoneConfiguration, including ignoring a null retry count.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The client configuration for Tracker devices: the common settings and the locate-command ones. */
public class TrackerConfiguration extends DeviceConfiguration implements LocateConfiguration {
    private int locateCommandInterval;
    private int locateCommandProcessTimeout;
    private int locateCommandTimeoutRetries;
    /** The tracker setting presets and the update periods a user can pick from. */
    private List<TrackerProfile> profiles = new ArrayList<>();
    /**
     * Starts as an empty ArrayList, so callers can iterate over it without a null check.
     */
    private List<TrackerUpdatePeriod> updatePeriods = new ArrayList<>();

    public List<TrackerProfile> getProfiles() {
        return profiles;
    }

    public List<TrackerUpdatePeriod> getUpdatePeriods() {
        return updatePeriods;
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

    /** A null count leaves the stored value as it is. */
    @Override
    public void setLocateCommandTimeoutRetries(Integer locateCommandTimeoutRetries) {
        // Unboxing a null retry count would throw, so it is skipped and the previous value is
        // kept.
        if (locateCommandTimeoutRetries != null) {
            this.locateCommandTimeoutRetries = locateCommandTimeoutRetries;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match keeps a SmartPhoneConfiguration with identical locate values from
        // counting as equal.
        if (o == null || getClass() != o.getClass() || !super.equals(o)) return false;
        TrackerConfiguration that = (TrackerConfiguration) o;
        return locateCommandInterval == that.locateCommandInterval
                && locateCommandProcessTimeout == that.locateCommandProcessTimeout
                && locateCommandTimeoutRetries == that.locateCommandTimeoutRetries;
    }

    @Override
    public int hashCode() {
        // Hashes super's hash first, then the same three integers that equals compares.
        return Objects.hash(super.hashCode(), locateCommandInterval, locateCommandProcessTimeout, locateCommandTimeoutRetries);
    }
}
