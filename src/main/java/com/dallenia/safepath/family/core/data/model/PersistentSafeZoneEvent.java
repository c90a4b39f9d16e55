/*
 * Stores one SafeZoneEvent as a Gson JSON string in a database row. The event constructor
 * serializes it, and toSafeZoneEvent parses it back, returning null when no JSON is stored.
 */
package com.dallenia.safepath.family.core.data.model;

import app.utils.ActivityUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.dallenia.safepath.family.core.data.model.notification.SafeZoneEvent;

public class PersistentSafeZoneEvent extends BaseModel {

	public long id;
	public String safeZoneEventJson;

	public SafeZoneEvent toSafeZoneEvent() {
		if (safeZoneEventJson == null) {
			return null;
		}
		return ActivityUtils.getGson().fromJson(safeZoneEventJson, SafeZoneEvent.class);
	}

	public PersistentSafeZoneEvent() {
	}

	public PersistentSafeZoneEvent(SafeZoneEvent event) {
		safeZoneEventJson = ActivityUtils.getGson().toJson(event);
	}
}
