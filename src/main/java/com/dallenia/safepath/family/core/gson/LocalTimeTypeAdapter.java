/*
 * Writes LocalTime as an ISO local time string and reads it back with the same formatter. Parsing
 * accepts the time with or without seconds, for example "08:30" or "08:30:15". JSON null and
 * unparseable text both read as null; the parse failure is logged rather than thrown. A null time
 * is written as JSON null.
 */
package com.dallenia.safepath.family.core.gson;

import timber.log.Timber;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class LocalTimeTypeAdapter implements JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {

    @Override
    public JsonElement serialize(LocalTime localTime, Type type, JsonSerializationContext context) {
        // A null time becomes JSON null, matching the null check in deserialize.
        return localTime != null ? new JsonPrimitive(localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)) : JsonNull.INSTANCE;
    }

    @Override
    public LocalTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        LocalTime localTime = null;
        // JSON null is checked first because getAsString cannot be called on it.
        if (!json.isJsonNull()) {
            try {
                localTime = LocalTime.parse(json.getAsString(), DateTimeFormatter.ISO_LOCAL_TIME);
            } catch (DateTimeParseException e) {
                Timber.e(e, "Can't parse LocalTime");
            }
        }
        return localTime;
    }
}
