package com.dallenia.safepath.family.core.data.model;

import b.b.a.a.a.b.h0.q;
import b.q.a.a.g.b_2;

import com.dallenia.safepath.family.core.data.model.notification.SafeZoneEvent;

/**
 * Stores a SafeZoneEvent as a JSON string in one text column.
 */
public class PersistentSafeZoneEvent extends b_2 {

	public long id;
	public String safeZoneEventJson;

	/**
	 * Returns null when no JSON is stored, otherwise the event parsed from safeZoneEventJson.
	 */
	public SafeZoneEvent toSafeZoneEvent() {
		if (safeZoneEventJson == null) {
			return null;
		}
		return q.N().d(safeZoneEventJson, SafeZoneEvent.class);
	}

	public PersistentSafeZoneEvent() {
	}

	/**
	 * id stays 0 here until an insert assigns one.
	 */
	public PersistentSafeZoneEvent(SafeZoneEvent event) {
		safeZoneEventJson = q.N().k(event);
	}
}
