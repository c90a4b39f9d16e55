/*
 * Gson adapter that turns a JSON string holding a time-zone ID back into a java.util.TimeZone, the
 * reverse of TimeZoneSerializer.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.TimeZone;

/** Reads a TimeZone from its ID, e.g. "Europe/Berlin". */
public class TimeZoneDeserializer implements JsonDeserializer<TimeZone> {

    @Override
    public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // An ID that TimeZone does not know, such as a misspelt one, yields GMT rather than an
        // error.
        return TimeZone.getTimeZone(json.getAsString());
    }
}
