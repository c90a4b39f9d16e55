/*
 * Wraps a list of Geofence safe zones in a bean whose equality, hash and text form all come from
 * the list itself.
 */
package com.dallenia.safepath.family.core.data.model.notification;

import com.dallenia.safepath.family.core.data.model.Geofence;

import java.util.List;
import java.util.Objects;

public class SafeZones {

    /**
     * Exposed as safeZones through the getter and setter. The list is stored and returned as
     * given, with no copy.
     */
    private List<Geofence> safeZoneList;

    public List<Geofence> getSafeZones() {

        return safeZoneList;
    }

    public void setSafeZones(List<Geofence> safeZoneList) {

        this.safeZoneList = safeZoneList;
    }

    @Override
    public String toString() {

        return "SafeZones{" +
                "safeZoneList=" + safeZoneList +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SafeZones that = (SafeZones) o;
        // List equality is element by element in order, so the same zones in another order are not
        // equal. Two null lists are equal.
        return Objects.equals(safeZoneList, that.safeZoneList);
    }

    @Override
    public int hashCode() {

        return Objects.hash(safeZoneList);
    }
}
