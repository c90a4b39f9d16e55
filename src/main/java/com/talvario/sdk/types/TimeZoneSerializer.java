/*
 * Gson adapter that writes a java.util.TimeZone as its ID string, so that TimeZoneDeserializer can
 * rebuild it.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TimeZone;

/** Writes a TimeZone as its ID, e.g. "Europe/Berlin". */
public class TimeZoneSerializer implements JsonSerializer<TimeZone> {

    @Override
    public JsonElement serialize(TimeZone src, Type typeOfSrc, JsonSerializationContext context) {
        // A null zone becomes JSON null; only the ID is written, not the offset or its rules.
        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getID());
    }
}
