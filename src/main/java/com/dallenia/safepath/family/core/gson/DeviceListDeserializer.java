/*
 * Reads a JSON array of devices into a HashMap keyed by each device's udid rather than into a
 * list. The array is first deserialized through the context as List of Device, which lets the
 * registered Device adapter handle each element. Null entries are then removed before the map is
 * built.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Device;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeviceListDeserializer implements JsonDeserializer {

    /**
     * This is the generic list type that the context is asked for, so each element goes through
     * the Device adapter.
     */
    public static final Type deviceListType = new TypeToken<List<Device>>(){}.getType();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HashMap<String, Device> devices = new HashMap<String, Device>();
        List<Device> deviceList = (List<Device>) context.deserialize(json, deviceListType);
        // This removes every null element, such as entries a Device adapter returned as null after
        // a parse error, so the loop below can call getUdid.
        deviceList.removeAll(Collections.singletonList(null));
        for (Device device : deviceList) {
            // Devices with the same udid collapse to the one that comes last in the array.
            devices.put(device.getUdid(), device);
        }
        return devices;
    }
}
