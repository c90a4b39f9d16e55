/*
 * Converts a Locale to and from a JSON string that holds its language tag, and writes JSON null
 * when the Locale is null.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public class LocaleTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        Locale locale = (Locale) obj;
        // Example: a Locale for English in the United States is written as "en-US", and passing
        // that string back through deserialize gives an equal Locale.
        return locale != null ? new JsonPrimitive(locale.toLanguageTag()) : JsonNull.INSTANCE;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return Locale.forLanguageTag(jsonElement.getAsString());
    }
}
