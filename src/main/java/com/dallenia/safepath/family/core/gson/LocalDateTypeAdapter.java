/*
 * Writes LocalDate as an ISO local date string, four-digit year, month and day joined by hyphens,
 * and reads it back the same way. JSON null and text that fails to parse both read as null; the
 * parse failure is logged rather than thrown. A null date is written as JSON null.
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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class LocalDateTypeAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public JsonElement serialize(LocalDate localDate, Type type, JsonSerializationContext context) {
        // A null date becomes JSON null, which deserialize maps back to null.
        return localDate != null ? new JsonPrimitive(localDate.format(DateTimeFormatter.ISO_LOCAL_DATE)) : JsonNull.INSTANCE;
    }

    @Override
    public LocalDate deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        LocalDate localDate = null;
        // JSON null is checked first because getAsString cannot be called on it.
        if (!json.isJsonNull()) {
            try {
                localDate = LocalDate.parse(json.getAsString(), DateTimeFormatter.ISO_LOCAL_DATE);
            } catch (DateTimeParseException e) {
                Timber.e(e, "Can't parse LocalDate");
            }
        }
        return localDate;
    }
}
