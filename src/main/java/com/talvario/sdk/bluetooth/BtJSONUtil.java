package com.talvario.sdk.bluetooth;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads the bluetooth shim's JSON messages. A message names its kind in "type" (a BtMessageType
 * name); a BEACON message carries the scan result's fields by their Java names: "address" and
 * "name" of the device, "rssi", and "scanRecord" as Base64 bytes.
 */
public final class BtJSONUtil {

    private BtJSONUtil() {
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public static BtMessageType getTypeFromJson(JsonObject json) {
        String type = json == null ? null : getString(json, "type");
        if (type == null) {
            return BtMessageType.UNKNOWN;
        }
        try {
            return BtMessageType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return BtMessageType.UNKNOWN;
        }
    }

    public static CmtScanResult getScanResultFromJson(JsonObject json) {
        String record = getString(json, "scanRecord");
        byte[] bytes = record == null ? new byte[0] : Base64.decode(record, Base64.DEFAULT);
        JsonElement rssi = json.get("rssi");
        return new CmtScanResultMock(
                new CmtScanRecordMock(bytes),
                rssi == null || rssi.isJsonNull() ? 0 : rssi.getAsInt(),
                new CmtBluetoothDeviceMock(getString(json, "address"), getString(json, "name")));
    }
}
