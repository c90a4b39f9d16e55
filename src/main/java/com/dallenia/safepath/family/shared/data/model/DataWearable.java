/*
 * Base class for wear payloads. Each subclass shown passes its own fixed type string, so dataType
 * names the kind of payload, next to a timestamp string.
 */
package com.dallenia.safepath.family.shared.data.model;

public class DataWearable {
    private String dataType;
    private String timestamp;

    public DataWearable(String type, String timestamp) {
        this.dataType = type;
        this.timestamp = timestamp;
    }

    public String getDataType() {
        return dataType;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
