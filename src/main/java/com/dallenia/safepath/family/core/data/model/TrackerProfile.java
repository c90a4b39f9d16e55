/*
 * Id, name, image and the default flag have only getters, so only the two geofence periods and the
 * two switches can change after construction. The copy constructor duplicates every field, so a
 * fresh copy equals its source until a setter changes it. Both equals and hashCode use all eight
 * fields.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

/**
 * A preset of tracker settings from the client configuration: the update periods, in seconds, used
 * inside and outside safe zones, and the light sensor and live tracking switches. The copy
 * constructor lets a screen edit a profile without changing the configured one.
 */
public class TrackerProfile {
    private String id;
    private String name;
    private String imageUrl;
    private boolean isDefault;
    private long enterGeofenceUpdatePeriod;
    private long exitGeofenceUpdatePeriod;
    private boolean lightSensorEnabled;
    private boolean continuousLocationEnabled;

    /**
     * Leaves the strings null, both periods 0 and all flags false.
     */
    public TrackerProfile() {
    }

    /**
     * Copies field by field. Every field is a String or a primitive, so the copy shares no mutable
     * state with the source. A null argument throws NullPointerException.
     */
    public TrackerProfile(TrackerProfile other) {
        this.id = other.id;
        this.name = other.name;
        this.imageUrl = other.imageUrl;
        this.isDefault = other.isDefault;
        this.enterGeofenceUpdatePeriod = other.enterGeofenceUpdatePeriod;
        this.exitGeofenceUpdatePeriod = other.exitGeofenceUpdatePeriod;
        this.lightSensorEnabled = other.lightSensorEnabled;
        this.continuousLocationEnabled = other.continuousLocationEnabled;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public long getEnterGeofenceUpdatePeriod() {
        return enterGeofenceUpdatePeriod;
    }

    /**
     * Takes any long, including 0 or a negative value, because no check is made.
     */
    public void setEnterGeofenceUpdatePeriod(long enterGeofenceUpdatePeriod) {
        this.enterGeofenceUpdatePeriod = enterGeofenceUpdatePeriod;
    }

    public long getExitGeofenceUpdatePeriod() {
        return exitGeofenceUpdatePeriod;
    }

    public void setExitGeofenceUpdatePeriod(long exitGeofenceUpdatePeriod) {
        this.exitGeofenceUpdatePeriod = exitGeofenceUpdatePeriod;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackerProfile that = (TrackerProfile) o;
        // Compares the primitives first, then the three nullable strings through Objects.equals,
        // which treats two nulls as equal.
        return isDefault == that.isDefault
                && enterGeofenceUpdatePeriod == that.enterGeofenceUpdatePeriod
                && exitGeofenceUpdatePeriod == that.exitGeofenceUpdatePeriod
                && lightSensorEnabled == that.lightSensorEnabled
                && continuousLocationEnabled == that.continuousLocationEnabled
                && Objects.equals(id, that.id)
                && Objects.equals(name, that.name)
                && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so a copy and its source hash alike
        // until the copy is edited.
        return Objects.hash(id, name, imageUrl, isDefault, enterGeofenceUpdatePeriod, exitGeofenceUpdatePeriod,
                lightSensorEnabled, continuousLocationEnabled);
    }
}
