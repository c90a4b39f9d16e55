/*
 * Maps an Android Location to and from a flat JSON object with the keys timestamp, latitude,
 * longitude, altitude, speed, bearing and accuracy. Serialize writes all seven from the Location's
 * getters, with the timestamp as a millisecond number. Deserialize builds a fresh Location and
 * sets a field only when its key is present and not null, so any field not set keeps the Location
 * default. The timestamp is read back through the context's Date deserialization, so how it is
 * parsed depends on the Date handling of the Gson instance in use.
 */
package com.dallenia.safepath.family.core.gson;

import android.location.Location;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import timber.log.Timber;

public class LocationTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Location location;
        // A JSON null gives a null Location instead of an empty one.
        if (jsonElement.isJsonNull()) {
            location = null;
        } else {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // The JSON carries no provider, so an empty provider string is given to the required
            // constructor argument.
            location = new Location("");
            // Only NullPointerException is caught. On that, the Location is returned with whatever
            // fields were set before the failure. Other exceptions propagate to the caller, such
            // as one from a value that is not a number.
            try {
                JsonElement jsonElement2 = asJsonObject.get("timestamp");
                if (!(jsonElement2 == null || jsonElement2.isJsonNull())) {
                    // If the context returns null for the timestamp, getTime throws the
                    // NullPointerException caught below, and none of the later fields are set.
                    location.setTime(((Date) jsonDeserializationContext.deserialize(jsonElement2.getAsJsonPrimitive(), Date.class)).getTime());
                }
                JsonElement jsonElement3 = asJsonObject.get("latitude");
                if (!(jsonElement3 == null || jsonElement3.isJsonNull())) {
                    location.setLatitude(jsonElement3.getAsDouble());
                }
                JsonElement jsonElement4 = asJsonObject.get("longitude");
                if (!(jsonElement4 == null || jsonElement4.isJsonNull())) {
                    location.setLongitude(jsonElement4.getAsDouble());
                }
                JsonElement jsonElement5 = asJsonObject.get("altitude");
                if (!(jsonElement5 == null || jsonElement5.isJsonNull())) {
                    location.setAltitude(jsonElement5.getAsDouble());
                }
                JsonElement jsonElement6 = asJsonObject.get("speed");
                if (!(jsonElement6 == null || jsonElement6.isJsonNull())) {
                    location.setSpeed(jsonElement6.getAsFloat());
                }
                JsonElement jsonElement7 = asJsonObject.get("bearing");
                if (!(jsonElement7 == null || jsonElement7.isJsonNull())) {
                    location.setBearing(jsonElement7.getAsFloat());
                }
                JsonElement jsonElement8 = asJsonObject.get("accuracy");
                if (jsonElement8 != null && !jsonElement8.isJsonNull()) {
                    location.setAccuracy(jsonElement8.getAsFloat());
                }
            } catch (NullPointerException e) {
                Timber.w("Failed to deserialize Location: %s", e.getMessage());
            }
        }
        return location;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        Location location = (Location) obj;
        JsonObject jsonObject = new JsonObject();
        // All seven fields are always written, even ones the Location never had set. For example,
        // an altitude that was never set is written as 0.0, and when read back it becomes a set
        // altitude of 0.0.
        jsonObject.addProperty("timestamp", Long.valueOf(location.getTime()));
        jsonObject.addProperty("latitude", Double.valueOf(location.getLatitude()));
        jsonObject.addProperty("longitude", Double.valueOf(location.getLongitude()));
        jsonObject.addProperty("altitude", Double.valueOf(location.getAltitude()));
        jsonObject.addProperty("speed", Float.valueOf(location.getSpeed()));
        jsonObject.addProperty("bearing", Float.valueOf(location.getBearing()));
        jsonObject.addProperty("accuracy", Float.valueOf(location.getAccuracy()));
        return jsonObject;
    }
}
