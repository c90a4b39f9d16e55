/*
 * Holds one visit to a place: the arrival and departure times, a Location and an address string,
 * all changeable through setters. equals compares every field and uses
 * LocationServicesChecker.areEqual for the location. hashCode covers the other three fields, so
 * objects that are equal by equals always hash alike.
 */
package com.dallenia.safepath.family.core.data.model.notification;

import android.location.Location;

import app.location.LocationServicesChecker;

import java.util.Date;
import java.util.Objects;

public class PlaceVisited {
    private Date arrivalDate;
    private Date departureDate;
    private Location location;
    private String address;

    /**
     * Stores the arguments as given. Null dates and a null address are handled by Objects.equals
     * and Objects.hash.
     */
    public PlaceVisited(Date arrivalDate, Date departureDate, Location location, String address) {
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.location = location;
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlaceVisited that = (PlaceVisited) o;
        return Objects.equals(arrivalDate, that.arrivalDate) &&
                Objects.equals(departureDate, that.departureDate) &&
                LocationServicesChecker.areEqual(location, that.location) &&
                Objects.equals(address, that.address);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PlaceVisited{");
        sb.append("arrivalDate=").append(arrivalDate);
        sb.append(", departureDate=").append(departureDate);
        sb.append(", location=").append(location);
        // The address is wrapped in single quotes, so a null address prints as 'null'.
        sb.append(", address='").append(address).append('\'');
        sb.append('}');
        return sb.toString();
    }

    //region Getters and Setters
    public String getAddress() {
        return address;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int hashCode() {
        // Hashes the fields that equals compares with Objects.equals; location is left out because
        // equals compares it through LocationServicesChecker.areEqual. A new field must be added to both.
        return Objects.hash(arrivalDate, departureDate, address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Changing any field but location while the object sits in a hash-based collection changes its
     * hash, and the entry can then no longer be found.
     */
    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
    //endregion
}
