/*
 * Turns a JSON value into a LogChunkDesc and accepts two shapes: a two-element array, or an object
 * with start and count keys. JSON null gives null, and any other shape, or a wrong element count,
 * ends in a JsonParseException.
 */
package com.talvario.sdk.internal.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a LogChunkDesc from either a pair [start, count] or an object {"start": .., "count": ..}.
 */
public class LogChunkDescDeserializer implements JsonDeserializer<LogChunkDesc> {

    @Override
    public LogChunkDesc deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            // Exactly two elements are needed; [10, 5] gives start 10 and count 5, while [10] or
            // [10, 5, 1] is rejected.
            if (array.size() != 2) {
                throw new JsonParseException("log chunk needs [start, count]: " + json);
            }
            return new LogChunkDesc(array.get(0).getAsLong(), array.get(1).getAsLong());
        }
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            // Keys other than start and count are ignored, so {"start": 3, "count": 7, "x": 1}
            // still yields start 3, count 7.
            if (!object.has("start") || !object.has("count")) {
                throw new JsonParseException("log chunk needs start and count: " + json);
            }
            return new LogChunkDesc(object.get("start").getAsLong(), object.get("count").getAsLong());
        }
        throw new JsonParseException("not a log chunk: " + json);
    }
}
