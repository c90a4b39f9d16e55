/*
 * One entry of a DevicesReverseGeocoding list: a device udid, its place text and its LocationWear,
 * held with no setters.
 */
package com.dallenia.safepath.family.shared.data.model;

public class ReverseGeocodingWear {

    private String udid;
    private String address;
    private LocationWear locationWear;

    public ReverseGeocodingWear(String udid, String address, LocationWear locationWear) {
        this.udid = udid;
        this.address = address;
        this.locationWear = locationWear;
    }

    public String getAddress() {
        return address;
    }

    public LocationWear getLocationWear() {
        return locationWear;
    }

    public String getUdid() {
        return udid;
    }
}
