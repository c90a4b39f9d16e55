/*
 * Reads a Device in two steps because its data field is abstract. After migrations run on the raw
 * tree, the delegate builds the Device from a copy without "data". The device's type then names
 * the DeviceData class used to parse the original "data". Any JsonParseException on the way is
 * logged and turned into a null device, so one bad entry does not stop the parse of a surrounding
 * list.
 */
package com.dallenia.safepath.family.core.gson;

import timber.log.Timber;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;

import java.lang.reflect.Type;

import app.migration.MigrationRunner;

public class DeviceTypeAdapter extends BaseTypeAdapter<Device> {

    public DeviceTypeAdapter(MigrationRunner versionSource, TypeAdapter<Device> delegate) {
        super(versionSource, delegate);
    }

    @Override
    public Device deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Migrations change the tree in place before either copy or lookup below, so both steps
        // see the migrated JSON.
        applyFixes(json);
        Device device;
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            // The abstract DeviceData cannot be built by the delegate: "data" is left out there
            // and parsed as the class that the device's type names.
            JsonObject withoutData = jsonObject.deepCopy();
            withoutData.remove("data");
            device = delegate.fromJsonTree(withoutData);
            // Without a type there is no DeviceData class to parse "data" into.
            if (device.getType() == null) {
                throw new JsonParseException("Missing or unknown device type");
            }
            final DeviceData data = context.deserialize(jsonObject.get("data"), device.getType().getDeviceDataClass());
            device.setData(data);
        } catch (JsonParseException e) {
            Timber.e(e);
            device = null;
        }
        return device;
    }
}
