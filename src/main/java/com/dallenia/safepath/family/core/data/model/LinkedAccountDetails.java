/*
 * Holds a linked account's id, manufacturer and list of sub-devices, with equality and hash over
 * all three.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.List;
import java.util.Objects;

public class LinkedAccountDetails {
    private String id;
    private Manufacturer manufacturer;
    private List<SubDevice> devices;

    public List<SubDevice> getDevices() {
        return devices;
    }

    public String getId() {
        return id;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public void setDevices(List<SubDevice> devices) {
        this.devices = devices;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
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
        final LinkedAccountDetails that = (LinkedAccountDetails) o;
        // Manufacturer is compared by reference. List equality goes element by element in order,
        // so the same devices in a different order make the details unequal, while two null lists
        // are equal.
        return Objects.equals(id, that.id)
                && manufacturer == that.manufacturer
                && Objects.equals(devices, that.devices);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal details share a hash.
        return Objects.hash(id, manufacturer, devices);
    }

    @Override
    public String toString() {
        return "LinkedAccountDetails{" +
                "id='" + id + '\'' +
                ", manufacturer=" + manufacturer +
                ", devices=" + devices +
                '}';
    }

}
