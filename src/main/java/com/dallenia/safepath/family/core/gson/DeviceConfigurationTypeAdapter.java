/*
 * Converts the abstract DeviceConfiguration by choosing a concrete subclass from the device type.
 * Reading takes the enum from the JSON "type" field, and writing takes it from getType. The five
 * known DeviceType constants each map to one configuration class, whose fields the context then
 * reads or writes from the same object.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dallenia.safepath.family.core.data.model.DeviceConfiguration;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.FeaturePhoneConfiguration;
import com.dallenia.safepath.family.core.data.model.RouterConfiguration;
import com.dallenia.safepath.family.core.data.model.SmartPhoneConfiguration;
import com.dallenia.safepath.family.core.data.model.TrackerConfiguration;
import com.dallenia.safepath.family.core.data.model.WearableConfiguration;

import java.lang.reflect.Type;

public class DeviceConfigurationTypeAdapter implements JsonDeserializer<DeviceConfiguration>, JsonSerializer<DeviceConfiguration> {

    @Override
    public DeviceConfiguration deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // "type" is read through the context as a DeviceType, so a missing field, or a name the
        // enum adapter cannot match, gives null here.
        DeviceType deviceType = context.deserialize(jsonObject.get("type"), DeviceType.class);
        // A configuration without a usable type is dropped as null instead of failing the whole
        // parse.
        if (deviceType == null) {
            return null;
        }
        switch (deviceType) {
            case SmartPhone:
                return context.deserialize(jsonObject, SmartPhoneConfiguration.class);
            case Tracker:
                return context.deserialize(jsonObject, TrackerConfiguration.class);
            case Wearable:
                return context.deserialize(jsonObject, WearableConfiguration.class);
            case FeaturePhone:
                return context.deserialize(jsonObject, FeaturePhoneConfiguration.class);
            case Router:
                return context.deserialize(jsonObject, RouterConfiguration.class);
        }
        // This is reached only for a DeviceType constant outside the five cases above.
        return null;
    }

    @Override
    public JsonElement serialize(DeviceConfiguration deviceConfiguration, Type type, JsonSerializationContext context) {
        // A configuration must have a type before it is written: switching on a null enum throws.
        final DeviceType deviceType = deviceConfiguration.getType();
        switch (deviceType) {
            case SmartPhone:
                return context.serialize(deviceConfiguration, SmartPhoneConfiguration.class);
            case Tracker:
                return context.serialize(deviceConfiguration, TrackerConfiguration.class);
            case Wearable:
                return context.serialize(deviceConfiguration, WearableConfiguration.class);
            case FeaturePhone:
                return context.serialize(deviceConfiguration, FeaturePhoneConfiguration.class);
            case Router:
                return context.serialize(deviceConfiguration, RouterConfiguration.class);
        }
        // Any constant not listed above is written as no element at all.
        return null;
    }
}
