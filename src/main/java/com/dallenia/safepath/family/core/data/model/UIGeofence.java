/*
 * Pairs a Geofence with the MapStyle used to show it, as plain state set through setters. equals
 * and hashCode cover both fields, so two instances with equal geofences and the same style compare
 * equal and hash alike.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

import app.map2.MapStyle;

public class UIGeofence {
    private Geofence geofence;
    private MapStyle mapStyle;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a UIGeofence.
        if (o == null || getClass() != o.getClass()) return false;
        UIGeofence uiGeofence = (UIGeofence) o;
        // The style is compared with ==, by reference, and the geofence with its own equals.
        return Objects.equals(geofence, uiGeofence.geofence) &&
                mapStyle == uiGeofence.mapStyle;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public MapStyle getMapStyle() {
        return mapStyle;
    }

    @Override
    public int hashCode() {
        return Objects.hash(geofence, mapStyle);
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public void setMapStyle(MapStyle mapStyle) {
        this.mapStyle = mapStyle;
    }

    @Override
    public String toString() {
        return "UISafeZone{" +
                "geofence=" + geofence +
                ", mapStyle=" + mapStyle +
                '}';
    }
}
