package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Geofence;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a JSON array of safe zones (geofences) into a HashMap keyed by id, like
 * DeviceListDeserializer does for devices.
 */
public class SafeZoneListDeserializer implements JsonDeserializer {

    public static final Type safeZoneListType = new TypeToken<List<Geofence>>(){}.getType();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HashMap<String, Geofence> safeZones = new HashMap<String, Geofence>();
        List<Geofence> safeZoneList = (List<Geofence>) context.deserialize(json, safeZoneListType);
        // Elements that deserialize to null are dropped; safe zones sharing an id collapse to the
        // later one.
        safeZoneList.removeAll(Collections.singletonList(null));
        for (Geofence safeZone : safeZoneList) {
            safeZones.put(safeZone.getId(), safeZone);
        }
        return safeZones;
    }
}
