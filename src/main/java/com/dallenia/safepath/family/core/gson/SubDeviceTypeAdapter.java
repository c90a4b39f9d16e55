/*
 * Reads and writes sub-devices of several kinds through one entry point, choosing the concrete
 * class from the device type. Deserialize reads the "type" field first, then reads the same object
 * again as a TrackerSubDevice, WearableSubDevice or RouterSubDevice. Serialize picks the concrete
 * class from the object's getType(), so the fields of that subclass are written. Any other
 * DeviceType value gives null in both directions.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.RouterSubDevice;
import com.dallenia.safepath.family.core.data.model.SubDevice;
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;

import java.lang.reflect.Type;

public class SubDeviceTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        SubDevice subDevice;
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // If "type" is missing, the context returns null for it, and the switch on a null enum
        // throws NullPointerException.
        DeviceType deviceType = (DeviceType) jsonDeserializationContext.deserialize(asJsonObject.get("type"), DeviceType.class);
        switch (deviceType) {
            case Tracker:
                // Asking for the concrete class rather than SubDevice means that an adapter
                // registered only for SubDevice is not entered again. The subclass's own handling
                // fills the object.
                subDevice = (SubDevice) jsonDeserializationContext.deserialize(asJsonObject, TrackerSubDevice.class);
                break;
            case Wearable:
                subDevice = (SubDevice) jsonDeserializationContext.deserialize(asJsonObject, WearableSubDevice.class);
                break;
            case Router:
                subDevice = (SubDevice) jsonDeserializationContext.deserialize(asJsonObject, RouterSubDevice.class);
                break;
            default:
                subDevice = null;
                break;
        }
        return subDevice;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonElement jsonElement;
        SubDevice subDevice = (SubDevice) obj;
        DeviceType deviceType = subDevice.getType();
        switch (deviceType) {
            case Tracker:
                // Passing the concrete class as the type makes the context write that subclass's
                // fields, not just those declared on SubDevice. A null getType() throws
                // NullPointerException at the switch.
                jsonElement = jsonSerializationContext.serialize(subDevice, TrackerSubDevice.class);
                break;
            case Wearable:
                jsonElement = jsonSerializationContext.serialize(subDevice, WearableSubDevice.class);
                break;
            case Router:
                jsonElement = jsonSerializationContext.serialize(subDevice, RouterSubDevice.class);
                break;
            default:
                jsonElement = null;
                break;
        }
        return jsonElement;
    }
}
