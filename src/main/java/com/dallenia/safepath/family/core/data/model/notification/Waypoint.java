/*
 * Pairs a Location with an address string as a changeable value object that is compared by both
 * fields.
 */
package com.dallenia.safepath.family.core.data.model.notification;

import android.location.Location;

import app.location.LocationServicesChecker;

import java.util.Objects;

/**
 * Location plus address. equals and toString use both fields; hashCode uses the address.
 */
public class Waypoint {
    private Location location;
    private String address;

    public Waypoint(Location location, String address) {
        this.location = location;
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Waypoint waypoint = (Waypoint) o;
        // Two waypoints are equal only when areEqual accepts their locations and their addresses
        // match, with null matching null.
        return LocationServicesChecker.areEqual(location, waypoint.location) &&
                Objects.equals(address, waypoint.address);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Waypoint{");
        sb.append("location=").append(location);
        sb.append(", address='").append(address).append('\'');
        sb.append('}');
        return sb.toString();
    }

    //region Getters and Setters
    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int hashCode() {
        // Equal waypoints always share an address, so they get equal hashes. Waypoints at
        // different spots with the same address collide but stay unequal.
        return Objects.hash(address);
    }

    /**
     * Changing the address of a waypoint held in a hash-based collection changes its hash and
     * strands the entry.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
    //endregion
}
