package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads an error code by name, ignoring case ("not_authorized" or "NOT_AUTHORIZED"); a name this
 * version does not know reads as UNKNOWN.
 */
public class AppServerErrorCodeDeserializer implements JsonDeserializer<AppServerErrorCode> {

    @Override
    public AppServerErrorCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        String name = json.getAsString().trim().toUpperCase(Locale.US);
        try {
            return AppServerErrorCode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return AppServerErrorCode.UNKNOWN;
        }
    }
}
