package com.dallenia.safepath.family.core.data.model;

/**
 * A location tracker. The update periods are the intervals, in seconds, at which it reports
 * while entering and leaving safe zones.
 */
public class TrackerSubDevice extends SubDevice {
    private long enterGeofenceUpdatePeriod;
    private long exitGeofenceUpdatePeriod;
    private boolean enterGeofenceUpdatePeriodEnabled;
    private boolean exitGeofenceUpdatePeriodEnabled;
    /** When the tracker last raised an SOS, and last placed an emergency call (null: never). */
    private java.util.Date lastSosAt;
    private java.util.Date lastEmergencyCallAt;

    public java.util.Date getLastSosAt() {
        return lastSosAt;
    }

    public java.util.Date getLastEmergencyCallAt() {
        return lastEmergencyCallAt;
    }

    public long getEnterGeofenceUpdatePeriod() {
        return enterGeofenceUpdatePeriod;
    }

    public void setEnterGeofenceUpdatePeriod(long enterGeofenceUpdatePeriod) {
        this.enterGeofenceUpdatePeriod = enterGeofenceUpdatePeriod;
    }

    public long getExitGeofenceUpdatePeriod() {
        return exitGeofenceUpdatePeriod;
    }

    public void setExitGeofenceUpdatePeriod(long exitGeofenceUpdatePeriod) {
        this.exitGeofenceUpdatePeriod = exitGeofenceUpdatePeriod;
    }

    public boolean isEnterGeofenceUpdatePeriodEnabled() {
        return enterGeofenceUpdatePeriodEnabled;
    }

    public void setEnterGeofenceUpdatePeriodEnabled(boolean enabled) {
        this.enterGeofenceUpdatePeriodEnabled = enabled;
    }

    public boolean isExitGeofenceUpdatePeriodEnabled() {
        return exitGeofenceUpdatePeriodEnabled;
    }

    public void setExitGeofenceUpdatePeriodEnabled(boolean enabled) {
        this.exitGeofenceUpdatePeriodEnabled = enabled;
    }

    /** The profile the tracker is assigned to (null: none). */
    private Long profile;
    /** The tracker's light sensors as the server lists them (null or empty: it has none). */
    private java.util.List<Object> lightSensors;
    private boolean lightSensorEnabled;
    private boolean continuousLocationEnabled;

    public Long getProfile() {
        return profile;
    }

    public void setProfile(Long profile) {
        this.profile = profile;
    }

    public java.util.List<Object> getLightSensors() {
        return lightSensors;
    }

    public boolean isLightSensorEnabled() {
        return lightSensorEnabled;
    }

    public void setLightSensorEnabled(boolean lightSensorEnabled) {
        this.lightSensorEnabled = lightSensorEnabled;
    }

    public boolean isContinuousLocationEnabled() {
        return continuousLocationEnabled;
    }

    public void setContinuousLocationEnabled(boolean continuousLocationEnabled) {
        this.continuousLocationEnabled = continuousLocationEnabled;
    }

    /** Whether the tracker takes the locate command, as its info says ("hasLocateCommand" = "true"). */
    public boolean supportsContinuousLocation() {
        Object value = getInfo() != null ? getInfo().get("hasLocateCommand") : null;
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }
}
