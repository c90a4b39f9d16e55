/*
 * Adds location data to a sub-device: the last known location, update settings, and flags for
 * observers and continuous location. Equality first defers to the base class, then compares these
 * fields, with the location checked through a helper rather than Location.equals. The class is
 * abstract, so only concrete subclasses are created, and getClass in equals keeps instances of
 * different subclasses unequal.
 */
package com.dallenia.safepath.family.core.data.model;

import android.location.Location;

import app.location.LocationServicesChecker;

import java.util.Objects;

public abstract class LocationSubDevice extends SubDevice {

    /**
     * Key read from the base class's info data to tell whether the device has a locate command.
     */
    private static final String LOCATE_COMMAND_KEY = "hasLocateCommand";

    private boolean hasLocationObservers;
    private Location location;
    private LocationSettings locationSettings;
    private boolean continuousLocationEnabled;

    public Location getLocation() {
        return location;
    }

    public LocationSettings getLocationSettings() {
        return locationSettings;
    }

    public boolean hasLocationObservers() {
        return hasLocationObservers;
    }

    public boolean isContinuousLocationEnabled() {
        return continuousLocationEnabled;
    }

    public void setContinuousLocationEnabled(boolean continuousLocationEnabled) {
        this.continuousLocationEnabled = continuousLocationEnabled;
    }

    public void setHasLocationObservers(boolean hasLocationObservers) {
        this.hasLocationObservers = hasLocationObservers;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationSettings(LocationSettings locationSettings) {
        this.locationSettings = locationSettings;
    }

    /**
     * parseBoolean is true only for the text "true" in any letter case; a missing entry yields
     * null, which parses as false.
     */
    public boolean supportsContinuousLocation() {
        return Boolean.parseBoolean((String) getInfo().get(LOCATE_COMMAND_KEY));
    }


    /*
      *********************************************************************
      Boilerplate
      *********************************************************************
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base fields are compared before any location field is read.
        if (!super.equals(o)) {
            return false;
        }

        LocationSubDevice that = (LocationSubDevice) o;
        return hasLocationObservers == that.hasLocationObservers &&
                LocationServicesChecker.areLocationsEqual(location, that.location) &&
                Objects.equals(locationSettings, that.locationSettings) &&
                continuousLocationEnabled == that.continuousLocationEnabled;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: the base hash plus the three fields compared directly.
        // Location is left out, since equals compares it through areLocationsEqual.
        return Objects.hash(super.hashCode(), hasLocationObservers, locationSettings, continuousLocationEnabled);
    }

    @Override
    public String toString() {
        return "LocationSubDevice{" +
                "hasLocationObservers=" + hasLocationObservers +
                ", location=" + location +
                ", locationSettings=" + locationSettings +
                ", continuousLocationEnabled=" + continuousLocationEnabled +
                "} " + super.toString();
    }
}
