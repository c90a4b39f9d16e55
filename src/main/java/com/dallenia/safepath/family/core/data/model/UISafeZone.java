/*
 * Pairs a Geofence with the MapStyle used to draw it, with value equality over both fields.
 */
package com.dallenia.safepath.family.core.data.model;

import app.map2.MapStyle;

import java.util.Objects;

public class UISafeZone {

	private Geofence safeZone;
	private MapStyle mapStyle;

	@Override
	public int hashCode() {
		return Objects.hash(safeZone, mapStyle);
	}

	public Geofence getSafeZone() {
		return safeZone;
	}

	public MapStyle getMapStyle() {
		return mapStyle;
	}

	public void setSafeZone(Geofence safeZone) {
		this.safeZone = safeZone;
	}

	public void setMapStyle(MapStyle mapStyle) {
		this.mapStyle = mapStyle;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		UISafeZone uiSafeZone = (UISafeZone) o;
		// The Geofence is compared with its own equals, but mapStyle is compared by reference with
		// ==.
		return Objects.equals(safeZone, uiSafeZone.safeZone) && mapStyle == uiSafeZone.mapStyle;
	}

	@Override
	public String toString() {
		return "UISafeZone{" +
			"safeZone=" + safeZone +
			", mapStyle=" + mapStyle +
			'}';
	}
}
